package com.torlenor.xiaoju.video.util;

import android.graphics.Bitmap;

/**
 * Source of video thumbnails; ids passed to getThumbnailImage are positions within
 * getVideoDuration.
 */
public interface IThumbnailFactory {

    long getVideoDuration();

    /**
     * 抽取id位置的缩略图
     *
     * @param id              缩略图的位置
     * @param width           缩略图宽度.与 param 2 共同决定缩略图大小
     * @param height          高度
     * @return
     */
    Bitmap getThumbnailImage(long id, int width, int height);

    /**
     * 只获取缩略图中framebitmap部分
     *
     * @param bitmap 目标bitmap
     */
    void drawFrameBitmap(Bitmap bitmap);

    /**
     * bitmap的旋转角度
     */
    int getBitmapRotation();
}
