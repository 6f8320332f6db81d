/*
 * Plays a GIF from a fixed resource, looped twice, as a gift effect. The view registers itself as
 * the GIF's animation listener. After the second loop completes, it waits 100 ms, releases itself
 * and calls pollGift on the listener so the next gift can play.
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
 * 礼物宝箱
 */
public class LiveViewForGiftChest extends GifImageView implements LiveGiftAnimListener, AnimationListener {
    private boolean isRunning = false;
    private GifDrawable mGifDrawable;
    private LiveGiftActionListener mLiveGiftAction;

    public LiveViewForGiftChest(Context context) {
        super(context);
    }

    public LiveViewForGiftChest(Context context, AttributeSet attrs) {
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
    public void startAnim(final VideoGiftInfo mVideoGiftInfo) {
        isRunning = true;
        setVisibility(VISIBLE);
        try {
            mGifDrawable = new GifDrawable(getResources(), R.drawable.meteor_shower);
            // Two loops: the library counts completed loops from 0, so onAnimationCompleted sees 0
            // and then 1.
            mGifDrawable.setLoopCount(2);
            setImageDrawable(mGifDrawable);
            mGifDrawable.addAnimationListener(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationCompleted(int loopNumber) {
        MLog.i("loopNumber = " + loopNumber);
        // 1 marks the last of the two loops; release then runs 100 ms after that loop completes.
        if (loopNumber == 1) {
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
        if (mGifDrawable != null) {
            // The listener is removed before stop and recycle, so no further completion reaches
            // this view. recycle frees the decoded GIF, and nulling the field makes the next
            // startAnim build a new drawable.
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
        return "chest";
    }
}
