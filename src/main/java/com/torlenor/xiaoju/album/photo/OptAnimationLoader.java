/*
 * A static wrapper that hands the context and animation resource id to
 * AnimationUtils.loadAnimation, which inflates a new Animation each call.
 */
package com.torlenor.xiaoju.album.photo;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Loads a view animation from its resource (a check mark's pop, a loading spin).
 */
public class OptAnimationLoader {

    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
