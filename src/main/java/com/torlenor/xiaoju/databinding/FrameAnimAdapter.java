/*
 * Static helpers that hand a drawable to a FrameImageView and start or stop its animation.
 */
package com.torlenor.xiaoju.databinding;

import android.graphics.drawable.Drawable;

import com.torlenor.xiaoju.widgets.FrameImageView;

public class FrameAnimAdapter {

    public static void setFrameAnimation(FrameImageView fiv, Drawable resId) {
        fiv.setFrameAnimation(resId);
    }

    public static void playFrameAnimation(FrameImageView fiv, boolean onOff) {
        // true calls start and false calls stop.
        if (onOff) {
            fiv.start();
        } else {
            fiv.stop();
        }
    }
}
