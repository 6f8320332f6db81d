/*
 * Plays an AnimationDrawable by placing its frames into the image view one at a time instead of
 * running the drawable itself. run() advances the index, wraps at the frame count and reposts
 * itself after the new frame's duration. start and stop flip isRunning, and attach and detach
 * cancel or repost the pending step. A frame animation must be set before start, since start and
 * reset both read it.
 */
package com.torlenor.xiaoju.widgets;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class FrameImageView extends AppCompatImageView implements Runnable {

    /**
     * Created once when the class loads and shared by every instance; removeCallbacks(this) on it
     * cancels only this view's pending step.
     */
    private static Handler mHandler = new Handler();

    public int mCurrentIndex;
    private boolean isAttached, isRunning;
    private AnimationDrawable mDrawable;

    public FrameImageView(Context context) {
        super(context);
    }

    public FrameImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFrameAnimation(int id) {
        // The cast throws if the resource is not a frame animation.
        mDrawable = (AnimationDrawable) getResources().getDrawable(id);
        reset();
    }

    /**
     * 设置帧动画
     * @param drawable
     */
    public void setFrameAnimation(Drawable drawable) {

        mDrawable = (AnimationDrawable) drawable;
        reset();
    }

    public void start() {
        if (!isRunning) {
            isRunning = true;
            removeCallbacks(this);
            mHandler.postDelayed(this, mDrawable.getDuration(mCurrentIndex));
        }
    }

    public void stop() {
        if (isRunning) {
            isRunning = false;
            removeCallbacks(this);
            // Rewinds to the first frame so the next start plays from the beginning.
            reset();
        }
    }

    private void reset() {
        mCurrentIndex = 0;
        setImageDrawable(mDrawable.getFrame(mCurrentIndex));

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttached = true;
        if (isRunning) {
            mHandler.removeCallbacks(this);
            mHandler.postDelayed(this, mDrawable.getDuration(mCurrentIndex));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttached = false;
        mHandler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (!isRunning) {
            return;
        }
        mCurrentIndex++;
        // With four frames, index 3 steps to 4 and wraps to 0, so playback loops until stop.
        if (mCurrentIndex >= mDrawable.getNumberOfFrames()) {
            mCurrentIndex = 0;
        }
        setImageDrawable(mDrawable.getFrame(mCurrentIndex));

        mHandler.removeCallbacks(this);
        mHandler.postDelayed(this, mDrawable.getDuration(mCurrentIndex));
    }
}
