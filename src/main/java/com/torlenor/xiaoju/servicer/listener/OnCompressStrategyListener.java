package com.torlenor.xiaoju.servicer.listener;

/**
 * 功能简述：视频压缩监听事件
 *
 */

public interface OnCompressStrategyListener {

    //进度更新
    void onCompressProgressUpdate(float inputProgress);

    //压缩成功回调
    void onCompressSaveVideoSuccess(String saveFileName);

    //压缩失败回调
    void onCompressSaveVideoFailed(String errorLog);

    //取消压缩
    void onCompressSaveVideoCanceled();

    //超出限制
    void onCompressVideoLimitSize();
}
