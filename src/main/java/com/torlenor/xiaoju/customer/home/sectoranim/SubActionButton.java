/*
 * Built through Builder, which always hands the constructor layout params (wrap_content when none
 * were set), so the button arrives with a size FloatingActionMenu can read when it places it. The
 * content view fills the frame, and the activity is kept for finding its content view.
 */
package com.torlenor.xiaoju.customer.home.sectoranim;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * One button of the fan menu: a frame around a content view (the category icon), placed on the
 * menu's ring by FloatingActionMenu.
 */
public class SubActionButton extends FrameLayout {

    /**
     * Only used to reach the activity's window in getActivityContentView.
     */
    private final Activity mActivity;

    public SubActionButton(Activity activity, FrameLayout.LayoutParams layoutParams, Drawable background, View contentView) {
        super(activity);
        mActivity = activity;
        // placeRing reads this width and height first, before it falls back to measuring.
        setLayoutParams(layoutParams);
        // A null background leaves the frame's default background in place.
        if (background != null) {
            setBackground(background);
        }
        if (contentView != null) {
            addView(contentView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        setClickable(true);
    }

    /**
     * The activity's content view, where a button may have been put when no container was given.
     */
    public View getActivityContentView() {
        return mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /**
     * Takes the button out of the container it was put in.
     */
    public void detach(ViewGroup container) {
        // The actual parent is preferred; the given container is used only when the button has no
        // ViewGroup parent.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        } else if (container != null) {
            container.removeView(this);
        }
    }

    public static class Builder {
        private final Activity mActivity;
        private FrameLayout.LayoutParams mLayoutParams;
        private Drawable mBackground;
        private View mContentView;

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

        public Builder setContentView(View contentView) {
            mContentView = contentView;
            return this;
        }

        public SubActionButton build() {
            // Only width and height are copied, so margins and gravity from the given params are
            // dropped; placeRing sets its own margins anyway.
            FrameLayout.LayoutParams params = mLayoutParams == null
                    ? new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    : new FrameLayout.LayoutParams(mLayoutParams.width, mLayoutParams.height);
            return new SubActionButton(mActivity, params, mBackground, mContentView);
        }
    }
}
