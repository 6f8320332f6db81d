/*
 * Callbacks the detail screen's cells fire for adding an evaluation, going back, sharing and
 * onYue.
 */
package com.torlenor.xiaoju.customer.carefullydating.view;

public interface CareDetailsEventHandler {
    void addEvaluate(); //添加评价

    void onActionBack(); //返回

    void onActionShare();//分享

    void onYue(); // 约

}
