/*
 * Plays the kiss GIF resource as a gift effect, with the view itself registered as the GIF's
 * animation listener. When the first loop completes, it waits 100 ms, hides and frees the drawable
 * in release, then calls pollGift on the listener so the next gift can play.
 */
package com.torlenor.xiaoju.videochat.gift;

import android.content.Context;
import android.util.AttributeSet;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

import java.io.IOException;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 一个吻
 */
public class LiveViewForGiftKiss extends GifImageView implements LiveGiftAnimListener, AnimationListener {
    private boolean isRunning = false;
    private GifDrawable mGifDrawable;
    private LiveGiftActionListener mLiveGiftAction;

    public LiveViewForGiftKiss(Context context) {
        super(context);
    }

    public LiveViewForGiftKiss(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        isRunning = true;
        setVisibility(VISIBLE);
        try {
            // No loop count is set here, so the GIF's own loop setting applies; the completion
            // handling below ends the run after the first loop either way.
            mGifDrawable = new GifDrawable(getResources(), R.drawable.kiss);
            setImageDrawable(mGifDrawable);
            mGifDrawable.addAnimationListener(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationCompleted(int loopNumber) {
        MLog.i("loopNumber = " + loopNumber);
        // The library numbers completed loops from 0, so 0 is the first completed loop.
        if (loopNumber == 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    release();
                    if (mLiveGiftAction != null) {
                        mLiveGiftAction.pollGift();
                    }
                }
            }, 100);
        }
    }

    @Override
    public void release() {
        isRunning = false;
        setVisibility(GONE);
        setImageDrawable(null);
        // Removing the listener before stop and recycle keeps further callbacks away from this
        // view, and clearing the field lets the next startAnim create a fresh drawable.
        if (mGifDrawable != null) {
            mGifDrawable.removeAnimationListener(this);
            mGifDrawable.stop();
            if (!mGifDrawable.isRecycled()) {
                mGifDrawable.recycle();
            }
            mGifDrawable = null;
        }
    }

    @Override
    public String getAnimate() {
        return "kiss";
    }
}
