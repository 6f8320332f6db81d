/*
 * Callback whose single method reports a cancelled medal purchase.
 */
package com.torlenor.xiaoju.servicer.listener;

/**
 * 功能简述：购买勋章 监听事件
 *
 */

public interface OnBuyMedalListener {
    void onBuyMedalCancel();
}
