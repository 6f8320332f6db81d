package com.torlenor.xiaoju.network.okhttp.listener;

import com.torlenor.xiaoju.network.model.CallbackInfo;

/**
 * Lets a caller take over a callback before the default handling runs.
 */
public interface CallbackInterceptor {
    /**
     * 拦截事件
     *
     * @param callbackInfo 回调信息
     * @return 是不是已经处理过了，外层不需要再处理
     */
    boolean intercept(CallbackInfo callbackInfo);
}
