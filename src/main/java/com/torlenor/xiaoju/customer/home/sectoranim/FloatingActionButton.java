/*
 * Built through Builder, which keeps the optional settings and passes them all to the constructor.
 * The constructor applies the layout params and background, centres the content view inside, and
 * makes the frame clickable, so FloatingActionMenu can put its open and close listener on it.
 */
package com.torlenor.xiaoju.customer.home.sectoranim;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The fan menu's main button: a frame with its content (the "+" image) in the middle. The menu's
 * ring is centred on it.
 */
public class FloatingActionButton extends FrameLayout {

    /**
     * Kept for getContentView, which returns null when no content was given.
     */
    private View mContentView;

    public FloatingActionButton(Activity activity, FrameLayout.LayoutParams layoutParams, Drawable background,
                                View contentView, FrameLayout.LayoutParams contentParams) {
        super(activity);
        if (layoutParams != null) {
            setLayoutParams(layoutParams);
        }
        // Calls this class's Drawable overload below, not View's resource-id version; a null
        // background leaves the frame without one.
        setBackgroundResource(background);
        mContentView = contentView;
        if (contentView != null) {
            // Only width and height are copied from contentParams, so its gravity and margins are
            // dropped and the content is always centred.
            FrameLayout.LayoutParams params = contentParams == null
                    ? new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    : new FrameLayout.LayoutParams(contentParams.width, contentParams.height);
            params.gravity = Gravity.CENTER;
            addView(contentView, params);
        }
        setClickable(true);
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * Sets the drawable behind the content (the open or closed look).
     */
    public void setBackgroundResource(Drawable drawable) {
        setBackground(drawable);
    }

    /**
     * Takes the button out of its parent.
     */
    public void detach() {
        // Does nothing when the button is not in a ViewGroup.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Every setting is optional, and anything not set reaches the constructor as null.
     */
    public static class Builder {
        private final Activity mActivity;
        private FrameLayout.LayoutParams mLayoutParams;
        private Drawable mBackground;
        private View mContentView;
        private FrameLayout.LayoutParams mContentParams;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setLayoutParams(FrameLayout.LayoutParams params) {
            mLayoutParams = params;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable background) {
            mBackground = background;
            return this;
        }

        public Builder setContentView(View contentView, FrameLayout.LayoutParams params) {
            mContentView = contentView;
            mContentParams = params;
            return this;
        }

        public FloatingActionButton build() {
            return new FloatingActionButton(mActivity, mLayoutParams, mBackground, mContentView, mContentParams);
        }
    }
}
