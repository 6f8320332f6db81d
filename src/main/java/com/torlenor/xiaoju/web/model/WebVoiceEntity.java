/*
 * A plain holder with public fields. The int limits maxTime and minTime stay 0 until they are set.
 */
package com.torlenor.xiaoju.web.model;

/**
 * A voice a page asks to record (length limits in seconds) and where the recording is uploaded.
 */
public class WebVoiceEntity {
    public int maxTime;
    public int minTime;
    public String url;
    public String postData;
    public String successFunc;
    public String errorFunc;
}
