/*
 * A plain holder with public fields and no behaviour. The four int limits stay 0 until they are
 * set.
 */
package com.torlenor.xiaoju.web.model;

/**
 * A start-time picker a page asks for: the current time, the limits, and the function told the
 * chosen time.
 */
public class WebTimeEditEntity {
    public String begin_time_all;
    public int max_begin_day;
    public int delay_seconds;
    public int min_begin_time;
    public int max_begin_time;
    public String successFunc;
}
