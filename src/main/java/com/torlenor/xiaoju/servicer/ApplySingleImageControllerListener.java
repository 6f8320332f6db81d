/*
 * Fresco controller listener that, once the final image is set, sizes its view to the full display
 * width and to the display height minus 190 dp. The image's own dimensions are not used for this.
 */
package com.torlenor.xiaoju.servicer;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.facebook.imagepipeline.image.ImageInfo;

public class ApplySingleImageControllerListener extends BaseControllerListener<ImageInfo> {

    private final SimpleDraweeView draweeView;

    public ApplySingleImageControllerListener(SimpleDraweeView draweeView) {
        this.draweeView = draweeView;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        // Skips resizing when no image info arrives or no view was given.
        if (imageInfo == null || draweeView == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = draweeView.getLayoutParams();
        layoutParams.width = DensityUtil.getDisplayWidth(draweeView.getContext());
        layoutParams.height = DensityUtil.getDisplayHeight(draweeView.getContext()) - DensityUtil.dipToPixels(draweeView.getContext(), 190);
        // requestLayout makes the changed layout params take effect.
        draweeView.requestLayout();
    }
}
