/*
 * Rotates a list of strings through two stacked wrappers, sliding one up out of view while the
 * other slides in from below. setData stores the list and, for more than one item, binds the first
 * string and calls startShow, whose animator listener runs loopToNext. From then on loopToNext
 * reposts itself through McLoopRunnable every START_DELAY milliseconds. The shared cursor next and
 * the field mTweetView decide which string comes next and which wrapper receives it, so the two
 * wrappers alternate each round. Child views are looked up in onFinishInflate, which must run
 * before setTextColor or setData.
 */
package com.torlenor.xiaoju.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class SwitchLayout extends FrameLayout {
    private static final long DURATION = 300L;
    /**
     * Pause before each slide-out and also the repost interval of the loop, in milliseconds.
     */
    private static final long START_DELAY = 3000L;

    /**
     * Slide distance, which setupViews sets to 20dp converted to pixels.
     */
    private int      offset;
    private McLoopRunnable mcLoopRunnable;
    private McAnimatorListenerAdapter mcAnimatorListener;

    private List<String> tweets;

    private boolean isShowing;
    /**
     * Index of the last string handed out; starting at -1 makes the first nextTweet call return
     * index 0.
     */
    private int next = -1;

    /**
     * Wrapper currently animated; it stays null until startShow, which makes showFirstTweet true
     * for the first bind.
     */
    private View        mTweetView;
    private RelativeLayout mTweetWrapper;
    private RelativeLayout mTweetWrapperNext;
    private TextView    mTvContent;
    private TextView    mTvContentNext;


    public SwitchLayout(Context context) {
        super(context);
        setupViews(context);
        // The framework calls onFinishInflate only after XML inflation, so this constructor calls
        // it itself; otherwise the child view fields stay null.
        onFinishInflate();
    }

    public SwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    @SuppressWarnings("ConstantConditions")
    private void setupViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.switch_layout, this, true);
        offset = DensityUtil.dipToPixels(context, 20);
        mcLoopRunnable = new McLoopRunnable(this);
        mcAnimatorListener = new McAnimatorListenerAdapter(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTweetWrapper = (RelativeLayout) findViewById(R.id.tweet_wrapper);
        mTweetWrapperNext = (RelativeLayout) findViewById(R.id.tweet_wrapper_next);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvContentNext = (TextView) findViewById(R.id.tv_content_next);
    }

    public void setTextColor(@ColorRes int color) {
        mTvContent.setTextColor(ContextCompat.getColor(getContext(), color));
        mTvContentNext.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setData(List<String> tweets) {
        // Null or empty lists are ignored, and a single item is bound once with no animation.
        if (tweets == null || tweets.size() == 0) {
            return;
        }
        this.tweets = tweets;
        if (this.tweets.size() > 1) {
            // While a loop is already running only the list is swapped; the cursor carries on, and
            // nextTweet wraps it to 0 if the new list is shorter.
            if (!isShowing) {
                bindTweet();
                startShow();
            }
        } else {
            bindTweet();
        }
    }

    private String nextTweet() {
        ++this.next;
        // With three items the cursor runs 0, 1, 2, then wraps back to 0.
        if (this.next >= this.tweets.size()) {
            this.next = 0;
        }
        return this.tweets.get(this.next);
    }

    private boolean showFirstTweet() {
        // Also true before any animation, when mTweetView is null.
        return this.mTweetView != this.mTweetWrapper;
    }

    private void setTweetText( TextView view,  String text) {
        // A null or empty string leaves the previous text in place.
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    private void bindTweet() {
        String text = nextTweet();
        if (showFirstTweet()) {
            setTweetText(this.mTvContent, text);
        } else {
            setTweetText(this.mTvContentNext, text);
            // The second wrapper is revealed the first time it receives text.
            if (!this.mTweetWrapperNext.isShown()) {
                this.mTweetWrapperNext.setVisibility(View.VISIBLE);
            }
        }
    }

    private void startShow() {
        this.isShowing = true;
        this.mTweetView = this.mTweetWrapper;
        // The first wrapper slides up by offset after the START_DELAY pause; the listener then
        // calls loopToNext from onAnimationStart.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.mTweetView, "translationY", new float[]{0.0F, -this.offset});
        animator.setDuration(DURATION);
        animator.setStartDelay(START_DELAY);
        animator.addListener(this.mcAnimatorListener);
        animator.start();
    }

    // Slides the other wrapper in from below, then out upwards, and schedules the next round.
    private void loopToNext() {
        bindTweet();
        // showFirstTweet still reads the old mTweetView here, as bindTweet did, so the wrapper
        // that just got text becomes the animated one: after startShow, mTweetView is
        // mTweetWrapper, so text goes to mTvContentNext and mTweetView becomes mTweetWrapperNext.
        this.mTweetView = showFirstTweet() ? this.mTweetWrapper : this.mTweetWrapperNext;
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mTweetView, "translationY", new float[]{offset, 0});
        animator1.setDuration(DURATION);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mTweetView, "translationY", new float[]{0, -offset});
        animator2.setDuration(DURATION);
        animator2.setStartDelay(START_DELAY);
        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators start together; animator2's delay makes the view enter over DURATION,
        // rest, then leave after START_DELAY.
        animatorSet.play(animator1).with(animator2);
        animatorSet.start();
        // Later rounds are driven by this post, since only startShow's animator carries the
        // listener.
        this.postDelayed(mcLoopRunnable, START_DELAY);
    }

    private static class McLoopRunnable implements Runnable {

        /**
         * With a weak reference the view can be collected while a pending post still holds this
         * runnable; run then does nothing.
         */
        private final WeakReference<SwitchLayout> mViewRef;

        private McLoopRunnable(SwitchLayout view) {
            mViewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            SwitchLayout theView = mViewRef.get();
            if (theView != null) {
                theView.loopToNext();
            }
        }

    }

    private static class McAnimatorListenerAdapter extends AnimatorListenerAdapter {

        /**
         * Same weak reference as in McLoopRunnable, so the animator does not keep the view alive.
         */
        private final WeakReference<SwitchLayout> mViewRef;

        private McAnimatorListenerAdapter(SwitchLayout view) {
            mViewRef = new WeakReference<>(view);
        }

        @Override
        public void onAnimationStart( Animator animation) {
            SwitchLayout theView = mViewRef.get();
            if (theView != null) {
                theView.loopToNext();
            }
        }

    }
}
