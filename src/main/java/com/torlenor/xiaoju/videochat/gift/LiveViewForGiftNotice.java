/*
 * Shows a gift notice banner that slides in from the left, pauses, then fades out, and afterwards
 * hands control back to the action listener. startAnim inflates the gift_notice layout at the
 * display size, fills in the description and charm texts, adds the layout to this view and calls
 * show. show chains two ObjectAnimators on the inflated root in one AnimatorSet: a one-second
 * slide from minus the display width to 0, then, after a two-second delay, a one-second fade to
 * transparent. That is about four seconds in all. When the set ends, release detaches the root and
 * drops the set's listeners, and pollGift is called.
 */
package com.torlenor.xiaoju.videochat.gift;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

public class LiveViewForGiftNotice extends FrameLayout implements LiveGiftAnimListener {

    /**
     * Container of the notice inside the inflated layout; show makes it visible once the animation
     * starts.
     */
    private LinearLayout mLayoutNotice;

    private TextView mTextDesc;

    private TextView mTextCharm;

    /**
     * Reused to receive the display size, which becomes the width and height of the inflated root.
     */
    private Point mWindowPoint = new Point();

    /**
     * Created anew in each startAnim; show only runs when it is non-null, so startAnim must come
     * first.
     */
    private AnimatorSet mAnimatorSet;

    /**
     * Inflated root that both animators move and fade; release removes it from this view.
     */
    private ViewGroup mRootView;

    private LiveGiftActionListener mLiveGiftAction;

    private boolean isRunning = false;

    public LiveViewForGiftNotice(Context context) {
        super(context);
    }

    public LiveViewForGiftNotice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLiveGiftActionListener(LiveGiftActionListener mLiveGiftAction) {
        this.mLiveGiftAction = mLiveGiftAction;
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void startAnim(VideoGiftInfo vgi) {
        ((Activity)getContext()).getWindowManager().getDefaultDisplay().getSize(mWindowPoint);
        LayoutParams params = new LayoutParams(mWindowPoint.x, mWindowPoint.y);
        mRootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.gift_notice, null);
        mLayoutNotice = mRootView.findViewById(R.id.ll_gift_notice);
        mTextDesc = mRootView.findViewById(R.id.text_desc);
        // A bracketed part of gift_value is shown without its brackets and coloured instead.
        if (vgi.gift_value.contains("[")) {
            String gift_value = vgi.gift_value;
            int startIndex = gift_value.indexOf("[");
            int endIndex = gift_value.indexOf("]");
            gift_value = gift_value.replace("[", "");
            gift_value = gift_value.replace("]", "");
            // startIndex is raised to at least 1.
            if(startIndex < 1) startIndex = 1;
            SpannableString spanText = new SpannableString(gift_value);
            // Once '[' is removed, the bracketed text runs from startIndex to endIndex - 1,
            // exclusive. For "sent [Rose] now", '[' is at 5 and ']' at 10, so the span covers 5 to
            // 9, "Rose" in "sent Rose now". A missing ']' gives -1, and empty or reversed brackets
            // fail this check, so no colour is applied.
            if (endIndex - 1 > startIndex) {
                spanText.setSpan(new ForegroundColorSpan(0xffffe456), startIndex, endIndex - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTextDesc.setText(spanText);
        } else {
            mTextDesc.setText(vgi.gift_value);
        }
        mTextCharm = mRootView.findViewById(R.id.text_charm);
        mTextCharm.setText(vgi.add_price);

        mAnimatorSet = new AnimatorSet();
        // Added with the display-size params taken above, so the banner is laid out across the
        // full screen.
        addView(mRootView, params);
        setVisibility(View.VISIBLE);
        isRunning = true;
        show();
    }

    public void show() {
        ObjectAnimator animatorOne = animaStepOne();
        ObjectAnimator animatorTwo = animaStepTwo();
        if (mAnimatorSet != null) {
            // The fade starts only after the slide ends, and its own 2000 ms start delay adds a
            // pause in between.
            mAnimatorSet.playSequentially(animatorOne, animatorTwo);
            mAnimatorSet.start();
            mLayoutNotice.setVisibility(VISIBLE);
            mAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Release comes before pollGift, so isRunning is already false and the banner
                    // is gone when the next gift is chosen.
                    release();
                    if (mLiveGiftAction != null) {
                        mLiveGiftAction.pollGift();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    private ObjectAnimator animaStepOne() {
        // Starts one full display width to the left, off screen, and ends at its laid-out
        // position.
        ObjectAnimator noticeFadeInAnim = ObjectAnimator.ofFloat(mRootView, "translationX", -DensityUtil.getDisplayWidth(getContext()), 0);
        noticeFadeInAnim.setDuration(1000);
        noticeFadeInAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        return noticeFadeInAnim;
    }

    private ObjectAnimator animaStepTwo() {
        // Fades from fully opaque to fully transparent.
        ObjectAnimator noticeFadeInAnim = ObjectAnimator.ofFloat(mRootView, "alpha", 1, 0);
        noticeFadeInAnim.setDuration(1000);
        noticeFadeInAnim.setStartDelay(2000);
        noticeFadeInAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        return noticeFadeInAnim;
    }

    @Override
    public void release() {
        isRunning = false;
        setVisibility(GONE);
        if (mAnimatorSet != null) {
            // Dropping the listeners stops this set from calling release and pollGift again after
            // it has been released.
            mAnimatorSet.removeAllListeners();
        }
        if (mRootView != null) {
            removeView(mRootView);
        }
    }

    @Override
    public String getAnimate() {
        return "notice";
    }
}
