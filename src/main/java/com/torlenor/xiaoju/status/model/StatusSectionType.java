package com.torlenor.xiaoju.status.model;

/**
 * Layout types for a feed post, set in StatusInfo.showType.
 */
public interface StatusSectionType {
    /**
     * 多页图片 九宫格
     */
    int STATUS_TYPE_MULTIPLE_IMAGE_GRID = 3;
    /**
     * 多页图片 两张或四张图片 四宫格
     */
    int STATUS_TYPE_MULTIPLE_IMAGE_FOUR_GRID = 4;
    /**
     * 一页图片
     */
    int STATUS_TYPE_IMAGE = 2;
    /**
     * 视频
     */
    int STATUS_TYPE_VIDEO = 5;
    /**
     * 纯文字
     */
    int STATUS_TYPE_TXT = 1;
}
