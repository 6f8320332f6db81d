// Stand-in for the Fresco helper library's ImageLoader (com.facebook.fresco.helper): shorthand
// loads into a SimpleDraweeView, carried out by Phoenix on the served Fresco.
package com.facebook.fresco.helper;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.BasePostprocessor;

public final class ImageLoader {

    private ImageLoader() {
    }

    public static void loadImage(SimpleDraweeView view, String url) {
        Phoenix.with(view).load(url);
    }

    public static void loadImage(SimpleDraweeView view, String url, ControllerListener<ImageInfo> listener) {
        Phoenix.with(view).setControllerListener(listener).load(url);
    }

    /** Decodes at about reqWidth x reqHeight and runs the postprocessor on the bitmap. */
    public static void loadImage(SimpleDraweeView view, String url, int reqWidth, int reqHeight,
                                 BasePostprocessor processor) {
        Phoenix.with(view).setWidth(reqWidth).setHeight(reqHeight).setBasePostprocessor(processor).load(url);
    }
}
