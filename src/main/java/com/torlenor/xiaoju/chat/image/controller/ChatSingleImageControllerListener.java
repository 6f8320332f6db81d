/*
 * A Fresco controller listener. When the final image is set, it reads the decoded width and height
 * and rewrites the drawee view's layout params. The cap comes from the constructor, 152 dp by
 * default, and is converted to pixels with the view's context.
 */
package com.torlenor.xiaoju.chat.image.controller;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Sizes a chat image to the picture once it has loaded: its aspect ratio, the longer side at most
 * maxSize dp (the message may not have carried the picture's size).
 */
public class ChatSingleImageControllerListener extends BaseControllerListener<ImageInfo> {

    private final SimpleDraweeView draweeView;
    private final int maxSize;

    public ChatSingleImageControllerListener(SimpleDraweeView draweeView) {
        this(draweeView, 152);
    }

    protected ChatSingleImageControllerListener(SimpleDraweeView draweeView, int maxSize) {
        this.draweeView = draweeView;
        this.maxSize = maxSize;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        // With no size yet, or a zero side, the view keeps its current params and there is no
        // division by zero.
        if (imageInfo == null || draweeView == null || imageInfo.getWidth() <= 0 || imageInfo.getHeight() <= 0) {
            return;
        }
        int max = DensityUtil.dipToPixels(draweeView.getContext(), maxSize);
        int width = imageInfo.getWidth();
        int height = imageInfo.getHeight();
        ViewGroup.LayoutParams layoutParams = draweeView.getLayoutParams();
        // Example with a 300 px cap: 600×400 gives width 300 and height 400/600·300 = 200; 200×500
        // gives height 300 and width 120. A picture smaller than the cap keeps its own pixel size.
        if (width > height) {
            layoutParams.width = Math.min(width, max);
            layoutParams.height = (int) ((float) height / width * layoutParams.width);
        } else {
            layoutParams.height = Math.min(height, max);
            layoutParams.width = (int) ((float) width / height * layoutParams.height);
        }
        // The params are set again so the view lays out with the new size.
        draweeView.setLayoutParams(layoutParams);
    }
}
