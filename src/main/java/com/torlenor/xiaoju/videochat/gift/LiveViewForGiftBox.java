/*
 * Plays a treasure-box gift animation from a layout that is inflated again on every start.
 * startAnim sizes that layout to the screen, places it just past the right edge and loads the gift
 * image. It then chains property animators in one AnimatorSet: an instant tilt, a slide in, a
 * shake, and finally the lid, gift and stars moving together. When the set ends, the view tears
 * itself down through release and asks the listener for the next gift with pollGift. release
 * removes the child that setupViews adds, so each start begins from an empty container.
 */
package com.torlenor.xiaoju.videochat.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anbetter.log.MLog;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.ImageLoader;
import com.facebook.imagepipeline.image.ImageInfo;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

/**
 * 宝箱
 */
public class LiveViewForGiftBox extends FrameLayout implements LiveGiftAnimListener {
    private ViewGroup mRootView;
    private View mBoxTop;
    private SimpleDraweeView mGift;
    private View mStarRoot;
    private ImageView mStar1;
    private ImageView mStar2;
    /**
     * Screen size in pixels, filled by setupViews and read by enter and openGift so that every
     * distance scales to the display.
     */
    private Point mWindowPoint = new Point();
    private LiveGiftActionListener mLiveGiftAction;
    private boolean isRunning = false;
    private AnimatorSet mAnimatorSet;

    public LiveViewForGiftBox(@NonNull Context context) {
        super(context);
    }

    public LiveViewForGiftBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs the context to be an Activity, because the display size is read through its window
     * manager; the root is given the full screen width and height.
     */
    private void setupViews() {
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getSize(mWindowPoint);
        LayoutParams layoutParams = new LayoutParams(mWindowPoint.x, mWindowPoint.y);
        mRootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.box_layout, null);
        mBoxTop = mRootView.findViewById(R.id.box_top);
        mGift = (SimpleDraweeView) mRootView.findViewById(R.id.gift);
        mStarRoot = mRootView.findViewById(R.id.star);
        mStar1 = (ImageView) mRootView.findViewById(R.id.star1);
        mStar2 = (ImageView) mRootView.findViewById(R.id.star2);
        // A left margin equal to the screen width puts the root's left edge on the screen's right
        // edge, so it starts fully off-screen; on a 1080-pixel-wide screen the margin is 1080, and
        // enter later slides it by -1080.
        layoutParams.leftMargin = mWindowPoint.x;
        layoutParams.topMargin = 0;
        addView(mRootView, layoutParams);
    }

    @Override
    public void setLiveGiftActionListener(LiveGiftActionListener listener) {
        mLiveGiftAction = listener;
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void startAnim(VideoGiftInfo videoGiftInfo) {
        setVisibility(VISIBLE);
        setupViews();

        // The image load runs alongside the animation, and the callback adds nothing beyond the
        // default, so the animator start below does not wait on it.
        ImageLoader.loadImage(mGift, videoGiftInfo.gift_url, new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
            }
        });

        // A new set for each start; the private startAnim fills it and starts it.
        mAnimatorSet = new AnimatorSet();
        isRunning = true;
        startAnim();
    }

    /**
     * Order: init (0 ms) runs first, then enter (1000 ms), then shake (500 ms). Once shake ends,
     * the six openGift animators and both star fades start together, so a run takes about 0 + 1000
     * + 500 + 1500 = 3000 ms, with the star fades as the longest final step.
     */
    private void startAnim() {
        ObjectAnimator init = init();
        ObjectAnimator enter = enter();
        ObjectAnimator shake = shake();
        mAnimatorSet.play(enter).after(init).before(shake);

        ObjectAnimator[] animArrays = openGift();
        Animator animator = changeStar1Color();
        Animator animator2 = changeStar2Color();
        // Indexes 0 to 5 are chained here, matching the six entries openGift fills.
        mAnimatorSet.play(animArrays[0]).after(shake).with(animArrays[1]).with(animArrays[2])
                .with(animArrays[3]).with(animArrays[4]).with(animArrays[5])
                .with(animator).with(animator2);

        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // release removes this set's listeners before it could call end, so this callback
                // is not entered again; pollGift then hands control back to fetch the next gift.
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
        mAnimatorSet.start();
    }

    private Animator changeStar1Color() {
        // Star 1 flickers over 1500 ms and finishes at alpha 0, so it ends hidden.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mStar1, "alpha", new float[]{1.0f, 0.1f, 1.0f, 0.5f, 0f}).setDuration(1500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The star container is made visible only when the star step starts, which is
                // after the shake.
                mStarRoot.setVisibility(VISIBLE);
            }
        });
        return animator;
    }

    private Animator changeStar2Color() {
        // Star 2 runs a roughly opposite pattern, rising from 0 and ending at full alpha, so the
        // two stars alternate while the lid opens.
        return ObjectAnimator.ofFloat(mStar2, "alpha", new float[]{0, 0.2f, 1.0f, 0.5f, 1.0f}).setDuration(1500);
    }

    /**
     * 宝箱进场动画，从右边飞入
     */
    private ObjectAnimator enter() {
        // Ending at minus the screen width cancels the leftMargin set in setupViews, so the box
        // lands at the screen's left edge.
        float startX = mRootView.getTranslationX();
        ObjectAnimator translationX = ObjectAnimator.ofFloat(mRootView, "translationX", new float[]{startX, -mWindowPoint.x});
        translationX.setDuration(1000);
        translationX.setInterpolator(new AccelerateDecelerateInterpolator());
        return translationX;
    }

    /**
     * 宝箱震动
     */
    private ObjectAnimator shake() {
        // Starts at 15 degrees to match the tilt that init leaves, then swings back through 0 with
        // two smaller 4-degree bounces.
        return ObjectAnimator.ofFloat(mRootView, "rotation", new float[]{15, 0, 4, 0, 4, 0}).setDuration(500);
    }

    private ObjectAnimator init() {
        // Zero duration makes this an instant tilt to 15 degrees, so the box slides in already
        // tilted.
        return ObjectAnimator.ofFloat(mRootView, "rotation", new float[]{0, 15}).setDuration(0);
    }

    /**
     * 开启礼物
     */
    private ObjectAnimator[] openGift() {
        ObjectAnimator[] animArrays = new ObjectAnimator[6];
        float startX = mBoxTop.getTranslationX();
        float startY = mBoxTop.getTranslationY();
        float startOY = mGift.getTranslationY();
        // Distances use int arithmetic before becoming floats. On a 1080x1920 screen the lid moves
        // 1080*3/4 = 810 px right and 1920/7, truncated to 274 px, up while turning 135 degrees;
        // the gift rises 1920/5 = 384 px while scaling from 0.7 to 1.5.
        animArrays[0] = ObjectAnimator.ofFloat(mBoxTop, "translationX", new float[]{startX, mWindowPoint.x * 3 / 4}).setDuration(1000);
        animArrays[1] = ObjectAnimator.ofFloat(mBoxTop, "translationY", new float[]{startY, -mWindowPoint.y / 7}).setDuration(1000);
        animArrays[2] = ObjectAnimator.ofFloat(mBoxTop, "rotation", new float[]{0, 135}).setDuration(1000);
        animArrays[3] = ObjectAnimator.ofFloat(mGift, "scaleX", new float[]{0.7f, 1.5f}).setDuration(1000);
        animArrays[4] = ObjectAnimator.ofFloat(mGift, "scaleY", new float[]{0.7f, 1.5f}).setDuration(1000);
        animArrays[5] = ObjectAnimator.ofFloat(mGift, "translationY", new float[]{startOY, -mWindowPoint.y / 5}).setDuration(1000);
        return animArrays;
    }

    @Override
    public void release() {
        // Cleared first, so callers see the view as free even if the teardown below throws.
        isRunning = false;
        if (mAnimatorSet != null) {
            // Listeners are removed before end(), because end() fires onAnimationEnd, which would
            // call release and pollGift again.
            mAnimatorSet.removeAllListeners();
            if (mAnimatorSet.isRunning()) {
                mAnimatorSet.end();
            }
        }
        try {
            if (mBoxTop != null) {
                mBoxTop.clearAnimation();
            }
            if (mGift != null) {
                mGift.clearAnimation();
            }
            if (mStar1 != null) {
                mStar1.clearAnimation();
            }
            if (mStar2 != null) {
                mStar2.clearAnimation();
            }
            if (mStarRoot != null) {
                mStarRoot.clearAnimation();
            }
            if (mRootView != null) {
                mRootView.clearAnimation();
            }
            // Dropping the inflated root means the next startAnim has to rebuild it, which it does
            // through setupViews.
            removeAllViews();
            setVisibility(GONE);
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e("移除BOX动画异常", e.toString());
        }
    }

    @Override
    public String getAnimate() {
        // Fixed tag that tells callers of the interface which animation type this is.
        return "box";
    }
}
