// Stand-in for the Fresco helper library's BitmapBlurHelper (com.facebook.fresco.helper.blur):
// blurs a mutable bitmap in place with the served Fresco's Java box blur.
package com.facebook.fresco.helper.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.facebook.imagepipeline.filter.IterativeBoxBlurFilter;

public final class BitmapBlurHelper {

    /** Fresco's box blur takes bitmaps up to this size per side and radii up to 25. */
    private static final int MAX_SIDE = 2048;
    private static final int MAX_RADIUS = 25;

    private BitmapBlurHelper() {
    }

    /**
     * Blurs the bitmap in place with the given radius in pixels. Larger radii run as several box
     * passes; bitmaps over 2048 px a side are blurred at a reduced size and drawn back.
     */
    public static void blur(Bitmap bitmap, int radius) {
        if (bitmap == null || radius <= 0 || !bitmap.isMutable()) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float scale = Math.min(1f, MAX_SIDE / (float) Math.max(w, h));
        Bitmap work = bitmap;
        if (scale < 1f) {
            work = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (w * scale)), Math.max(1, (int) (h * scale)), true);
            if (!work.isMutable()) {
                work = work.copy(Bitmap.Config.ARGB_8888, true);
            }
        }
        int r = Math.max(1, Math.round(radius * scale));
        int iterations = (r + MAX_RADIUS - 1) / MAX_RADIUS;
        IterativeBoxBlurFilter.boxBlurBitmapInPlace(work, iterations, Math.max(1, (r + iterations - 1) / iterations));
        if (work != bitmap) {
            new Canvas(bitmap).drawBitmap(work, null, new Rect(0, 0, w, h), new Paint(Paint.FILTER_BITMAP_FLAG));
            work.recycle();
        }
    }
}
