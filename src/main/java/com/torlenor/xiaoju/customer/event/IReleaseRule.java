/*
 * Contract for a release screen: a show code read and written through a getter and setter, click
 * handlers that each receive the tapped View, and callbacks that return the chosen category,
 * address or time Bundle.
 */
package com.torlenor.xiaoju.customer.event;

import android.os.Bundle;
import android.view.View;

import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.model.DatingAddress;

public interface IReleaseRule {

    /**展示返回码*/
    int getShowCode();

    void setShowCode(int code);

    /**发布需求*/
    void onClickRelease(View view);
    /**价格说明*/
    void onClickPay(View view);
    /**要求*/
    void onClickRequire(View view);
    /**地点*/
    void onClickAddress(View view);
    /**分类选择*/
    void onClickTheme(View view);
    /**时间选择*/
    void onClickTime(View view);
    /***匿名选择*/
    void onClickAnonymous(View view);

    /**主题选择回调*/
    void onCallbackTheme(CategoryInfo info);
    /***地点选取回调*/
    void onCallBackAddress(DatingAddress result);
    /**时间设置回调*/
    void onCallBackTime(Bundle result);
}
