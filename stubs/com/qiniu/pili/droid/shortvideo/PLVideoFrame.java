// Stand-in for the Qiniu short video SDK's PLVideoFrame: one video frame as a bitmap, with the
// rotation the video asks for.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;

public class PLVideoFrame {
    private final Bitmap mBitmap;
    private final int mRotation;

    PLVideoFrame(Bitmap bitmap, int rotation) {
        mBitmap = bitmap;
        mRotation = rotation;
    }

    public Bitmap toBitmap() {
        return mBitmap;
    }

    public int getRotation() {
        return mRotation;
    }
}
