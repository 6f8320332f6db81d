package com.torlenor.xiaoju.wxapi.listener;

/**
 * Single callback for WeChat results; the meaning of each error_code value is set by the caller
 * that invokes it.
 */
public interface IWxCallback {
    void callBack(int error_code, String message);
}
