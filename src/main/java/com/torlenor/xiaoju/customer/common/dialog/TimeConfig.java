/*
 * Plain holder of the time-picker settings, which SimpleTimeDialogFragment.createInstance copies
 * one by one into its arguments.
 */
package com.torlenor.xiaoju.customer.common.dialog;

public class TimeConfig {

    /**
     * 开始时间
     */
    public String beginTime;

    /**
     * 已选择的时间
     */
    public String selectedTime;

    /**
     * 最大天数
     */
    public int max_day;

    /**
     * 起始小时
     */
    public int limitStart;

    /**
     * 结束小时
     */
    public int limitEnd;

}
