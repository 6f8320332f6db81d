/*
 * Shared recording limits, countdown timing and output file paths for video recording; the path
 * strings are computed when the interface is first initialized, so the application instance must
 * already be available by then.
 */
package com.torlenor.xiaoju.video.util;

import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.utils.FileUtils;

/**
 * global settings
 */
public interface Config {

    /**
     * 录制速度
     */
    long RECORD_SPEED = 1;

    /**
     * 10s 最低时间
     */
    long DEFAULT_MIN_RECORD_DURATION = 10000;

    /**
     * 60s 最高时间
     */
    long MAX_RECORD_DURATION = 60000;

    /**
     * 最大录制时间
     */
    int RECORD_TIME_MAX = 60 * 1000;

    /**
     * 倒计时时间定义
     */
    int COUNT_TIME = 5 * 1000;

    /**
     * 倒计时间隔
     */
    int COUNT_SPACE_TIME = 1000;

    /**
     * Appends "record" straight onto the returned directory string, with no separator added here.
     */
    String VIDEO_STORAGE_DIR = FileUtils.getVideoDir(DatingApp.get()) + "record";

    String RECORD_FILE_PATH = VIDEO_STORAGE_DIR + "/record.mp4";

    String TRIM_FILE_PATH = VIDEO_STORAGE_DIR + "/trimmed.mp4";
}
