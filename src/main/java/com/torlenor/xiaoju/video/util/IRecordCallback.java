package com.torlenor.xiaoju.video.util;

/**
 * 录制相关事件回调
 */
public interface IRecordCallback {

    /**
     * 录制时间
     *
     * @param millisecond
     * @return
     */
    long observeRecordTime(int millisecond);

}
