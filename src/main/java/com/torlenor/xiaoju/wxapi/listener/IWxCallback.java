package com.torlenor.xiaoju.wxapi.listener;

/**
 * Single callback for WeChat results: the type of the response and a JSON string holding its
 * error_code.
 */
public interface IWxCallback {
    void callBack(int type, String message);
}
