/*
 * Plain holder pairing a timestamp id with a frame bitmap and a display thumbnail.
 */
package com.torlenor.xiaoju.video.model;

import android.graphics.Bitmap;

public class ThumbnailPart {
    /**
     * 开始时间,时间戳形式
     */
    public long thumbnailId;

    /**
     * 当前帧图片
     */
    public Bitmap bitmap;

    /**
     * 显示的缩略图
     */
    public Bitmap mThumbnailBitmap;
}
