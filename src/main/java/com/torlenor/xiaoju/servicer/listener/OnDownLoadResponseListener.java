/*
 * Download callback: receives the finished file path or the failure.
 */
package com.torlenor.xiaoju.servicer.listener;

public interface OnDownLoadResponseListener {

    //下载完成
    void completeDownLoad(String path);


    /**
     * 错误异常
     *
     */
    void onError(Exception exception);
}
