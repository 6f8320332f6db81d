/*
 * Plays a full-screen, frame-by-frame gift animation by putting one decoded drawable per Handler
 * step into a single ImageView on the main thread. startAnim adds a fresh ImageView, resets the
 * frame counter and sends index 0. Each message draws its frame and schedules the next index 48 ms
 * later. Indexes 0 to 103 are shown, 104 frames, about 5 seconds. Then release hides the view,
 * removes the ImageView and empties the queue, and the action listener polls the next gift.
 */
package com.torlenor.xiaoju.videochat.gift;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

public class LiveViewForGiftPlane extends FrameLayout implements LiveGiftAnimListener {

    /**
     * Frame index shared by startAnim and the loop; reset to 0 on start and incremented before
     * each bound check.
     */
    private int drawableIndex;

    /**
     * Set true by startAnim and cleared by release; callers read it to see whether the animation
     * is still running.
     */
    private boolean isRunning = false;

    private ImageView ivBg;

    private LiveGiftActionListener mLiveGiftAction;

    private VideoGiftInfo mVideoGiftInfo;

    public LiveViewForGiftPlane(Context context) {
        super(context);
        init(context);
    }

    public LiveViewForGiftPlane(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveViewForGiftPlane(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Matches the parent and stays transparent, so only the frames are visible over underlying
        // content.
        this.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void setLiveGiftActionListener(LiveGiftActionListener mLiveGiftAction) {
        this.mLiveGiftAction = mLiveGiftAction;
    }

    /**
     * Tied to the main looper, so drawing and release happen on the UI thread; arg1 holds the
     * frame index to draw.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                // With no gift info nothing is drawn, though the next step is still scheduled.
                if (mVideoGiftInfo != null) {
                    int tIndex = msg.arg1;
                    // The name returned for this gift and frame is resolved as a drawable resource
                    // of this package.
                    String iconName = LiveGiftDataManager.get().getGiftName(mVideoGiftInfo.gift_name_en, tIndex);
                    int resId = getResources().getIdentifier(iconName, "drawable", getContext().getPackageName());
                    if (ivBg != null) {
                        ivBg.setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Scheduled outside the try, so a frame that throws is only logged and the loop
            // continues.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawableIndex++;
                    // Bound of 104 covers indexes 0 to 103; once frame 103 is drawn the index
                    // reaches 104 and the run ends.
                    if (drawableIndex < 104) {
                        Message msg = mHandler.obtainMessage();
                        msg.arg1 = drawableIndex;
                        mHandler.sendMessage(msg);
                    } else {
                        // Release runs before pollGift, so isRunning reads false and nothing is
                        // queued when the next gift starts.
                        release();
                        if (mLiveGiftAction != null) {
                            mLiveGiftAction.pollGift();
                        }
                    }
                }
            }, 48);
        }
    };

    @Override
    public void startAnim(VideoGiftInfo videoGiftInfo) {
        isRunning = true;
        mVideoGiftInfo = videoGiftInfo;

        // A fresh ImageView is added for every run, and release takes it out again.
        ivBg = new ImageView(getContext());
        ivBg.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ivBg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(ivBg);
        setVisibility(View.VISIBLE);

        drawableIndex = 0;
        // Discards any step still pending from an earlier run, so a single loop advances
        // drawableIndex.
        mHandler.removeCallbacksAndMessages(null);
        Message msg = mHandler.obtainMessage();
        msg.arg1 = drawableIndex;
        mHandler.sendMessage(msg);
    }

    @Override
    public void release() {
        setVisibility(GONE);
        if (ivBg != null) {
            ivBg.setBackgroundResource(0);
            removeView(ivBg);
        }
        isRunning = false;
        // Removing all callbacks ends the loop, whether release runs after the last frame or
        // earlier.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public String getAnimate() {
        return "plane";
    }
}
