/*
 * Vertical news ticker that alternates two stacked rows, each showing a pair of HTML strings.
 * setData binds the first item and, for two or more items, starts an animator that slides the
 * first row up after a delay; its start callback calls loopToNext. loopToNext binds the next item
 * into the idle row, slides that row in, schedules its slide-out and posts itself again after the
 * same delay. mTweetView records the row last animated, and showFirstTweet reads it to pick which
 * row and text views bindTweet fills, so the rows swap on each step.
 */
package com.torlenor.xiaoju.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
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

public class NewsSwitchLayout extends FrameLayout {

    /**
     * Slide duration and the pause between items, in milliseconds.
     */
    private static final long DURATION = 300;
    private static final long START_DELAY = 3000;

    private View mTweetView;
    private RelativeLayout mTweetWrapper;
    private RelativeLayout mTweetWrapperNext;
    private TextView mTvContent;
    private TextView mTvContentNext;
    private TextView mTvContent2;
    private TextView mTvContentNext2;
    private TextView mCurrTvContent;
    private TextView mCurrTvContent2;

    /**
     * Slide distance in pixels, set from 40 dp in setupViews.
     */
    private int offset;
    /**
     * Index of the item last bound; -1 so the first nextTweet returns index 0.
     */
    private int next = -1;
    /**
     * Set once the loop starts and not cleared in this class, so a later setData with several
     * items only swaps the list the loop reads.
     */
    private boolean isShowing;

    private List<Pair<String, String>> tweets;

    private McLoopRunnable mcLoopRunnable;

    private McAnimatorListenerAdapter mcAnimatorListener;

    public NewsSwitchLayout(Context context) {
        super(context);
        setupViews(context);
        // Inflation from XML gets onFinishInflate from LayoutInflater; construction in code calls
        // it here so the child view fields are looked up.
        onFinishInflate();
    }

    public NewsSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    private void setupViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.news_switch_layout, this, true);
        offset = DensityUtil.dipToPixels(context, 40);

        mcLoopRunnable = new McLoopRunnable(this);
        mcAnimatorListener = new McAnimatorListenerAdapter(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTweetWrapper = findViewById(R.id.tweet_wrapper);
        mTweetWrapperNext = findViewById(R.id.tweet_wrapper_next);
        mTvContent = findViewById(R.id.tv_content);
        mTvContentNext = findViewById(R.id.tv_content_next);
        mTvContent2 = findViewById(R.id.tv_content2);
        mTvContentNext2 = findViewById(R.id.tv_content_next2);
    }

    public void setTextColor(@ColorRes int resId) {
        mTvContent.setTextColor(ContextCompat.getColor(getContext(), resId));
        mTvContentNext.setTextColor(ContextCompat.getColor(getContext(), resId));
        mTvContent2.setTextColor(ContextCompat.getColor(getContext(), resId));
        mTvContentNext2.setTextColor(ContextCompat.getColor(getContext(), resId));
    }

    public void setData(List<Pair<String, String>> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        this.tweets = data;
        // A single item is shown without animation; with more, the loop starts only if it isn't
        // running yet.
        if (this.tweets.size() > 1) {
            if (!isShowing) {
                bindTweet();
                startShow();
            }
        } else {
            bindTweet();
        }
    }

    /**
     * Cycles through the list, wrapping to index 0 after the last item. Because next keeps its
     * value across setData calls, a shorter new list whose size is below next also wraps to
     * index 0.
     */
    private Pair<String, String> nextTweet() {
        ++next;
        if (next >= tweets.size()) {
            next = 0;
        }
        return tweets.get(next);
    }

    private boolean showFirstTweet() {
        // Also true before any animation, while mTweetView is null, so the first bind goes into
        // the first row.
        return mTweetView != mTweetWrapper;
    }

    private void setTweetText(Pair<String, String> pair) {
        if (pair == null) return;
        if (mCurrTvContent != null) {
            // An empty or null string hides its text view instead of leaving blank space; the
            // second string is handled the same way below.
            if (!TextUtils.isEmpty(pair.first)) {
                mCurrTvContent.setVisibility(View.VISIBLE);
                final Spanned spanned;
                // FROM_HTML_MODE_LEGACY needs API 24; older versions use the one-argument parse.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    spanned = Html.fromHtml(pair.first, Html.FROM_HTML_MODE_LEGACY);
                } else {
                    spanned = Html.fromHtml(pair.first);
                }
                mCurrTvContent.setText(spanned);
            } else {
                mCurrTvContent.setVisibility(View.GONE);
            }
        }
        if (mCurrTvContent2 != null) {
            if (!TextUtils.isEmpty(pair.second)) {
                mCurrTvContent2.setVisibility(View.VISIBLE);
                final Spanned spanned;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    spanned = Html.fromHtml(pair.second, Html.FROM_HTML_MODE_LEGACY);
                } else {
                    spanned = Html.fromHtml(pair.second);
                }
                mCurrTvContent2.setText(spanned);
            } else {
                mCurrTvContent2.setVisibility(View.GONE);
            }
        }
    }

    private void bindTweet() {
        Pair<String, String> pair = nextTweet();
        if (showFirstTweet()) {
            mCurrTvContent = mTvContent;
            mCurrTvContent2 = mTvContent2;
            setTweetText(pair);
        } else {
            mCurrTvContent = mTvContentNext;
            mCurrTvContent2 = mTvContentNext2;
            setTweetText(pair);
            // The second row is made visible the first time it receives content.
            if (!mTweetWrapperNext.isShown()) {
                mTweetWrapperNext.setVisibility(View.VISIBLE);
            }
        }
    }

    private void startShow() {
        isShowing = true;
        // Setting mTweetView to the first row makes the next bindTweet fill the second row.
        mTweetView = mTweetWrapper;
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTweetView, "translationY", 0, -offset);
        animator.setDuration(DURATION);
        animator.setStartDelay(START_DELAY);
        animator.addListener(mcAnimatorListener);
        animator.start();
    }

    private void loopToNext() {
        bindTweet();
        // bindTweet has just filled the row opposite the previous mTweetView, and this picks that
        // same row to animate.
        mTweetView = showFirstTweet() ? mTweetWrapper : mTweetWrapperNext;
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mTweetView, "translationY", offset, 0);
        animator1.setDuration(DURATION);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mTweetView, "translationY", 0, -offset);
        animator2.setDuration(DURATION);
        animator2.setStartDelay(START_DELAY);

        AnimatorSet set = new AnimatorSet();
        // Both start together: animator1 slides the row in from below, and animator2 waits the
        // pause, then slides it up and out, in step with the loopToNext posted below.
        set.play(animator1).with(animator2);
        set.start();

        postDelayed(mcLoopRunnable, START_DELAY);
    }

    /**
     * Holds the layout weakly so a pending post does not keep it reachable; once the layout is
     * collected, run does nothing.
     */
    private static class McLoopRunnable implements Runnable {

        private final WeakReference<NewsSwitchLayout> mViewRef;

        private McLoopRunnable(NewsSwitchLayout mView) {
            this.mViewRef = new WeakReference<>(mView);
        }

        @Override
        public void run() {
            NewsSwitchLayout view = mViewRef.get();
            if (view != null) {
                view.loopToNext();
            }
        }
    }

    /**
     * Attached only to the first slide-out in startShow; its start begins the loop, which
     * McLoopRunnable then carries on.
     */
    private static class McAnimatorListenerAdapter extends AnimatorListenerAdapter {

        private final WeakReference<NewsSwitchLayout> mViewRef;

        private McAnimatorListenerAdapter(NewsSwitchLayout mView) {
            this.mViewRef = new WeakReference<>(mView);
        }

        @Override
        public void onAnimationStart(Animator animation) {
            NewsSwitchLayout view = mViewRef.get();
            if (view != null) {
                view.loopToNext();
            }
        }
    }
}
