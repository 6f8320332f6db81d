// Stand-in for the Fresco helper library's SingleImageControllerListener
// (com.facebook.fresco.helper.controller): when the image is set, the view is resized to the
// image's aspect ratio, as large as fits in the given maximum width and height.
package com.facebook.fresco.helper.controller;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class SingleImageControllerListener extends BaseControllerListener<ImageInfo> {

    private final SimpleDraweeView mDraweeView;
    private final int mMaxWidth;
    private final int mMaxHeight;

    public SingleImageControllerListener(SimpleDraweeView draweeView, int maxWidth, int maxHeight) {
        this.mDraweeView = draweeView;
        this.mMaxWidth = maxWidth;
        this.mMaxHeight = maxHeight;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        if (imageInfo == null || mDraweeView == null || imageInfo.getWidth() <= 0 || imageInfo.getHeight() <= 0) {
            return;
        }
        long w = imageInfo.getWidth();
        long h = imageInfo.getHeight();
        ViewGroup.LayoutParams lp = mDraweeView.getLayoutParams();
        if (lp == null) {
            return;
        }
        if (w * mMaxHeight >= h * mMaxWidth) {
            lp.width = mMaxWidth;
            lp.height = (int) (mMaxWidth * h / w);
        } else {
            lp.height = mMaxHeight;
            lp.width = (int) (mMaxHeight * w / h);
        }
        mDraweeView.setLayoutParams(lp);
    }
}
