/*
 * Plays a gift as a frame-by-frame image sequence on the main thread. startAnim adds a full-size
 * ImageView and sends frame 0 to a Handler. Each message draws one frame looked up by name, then
 * schedules the next frame 50 ms later until 64 frames (0 to 63) have been shown, about 3.2 s plus
 * decode time. After the last frame it calls release and asks the listener for the next gift
 * through pollGift.
 */
package com.torlenor.xiaoju.videochat.gift;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

/**
 * 汽车，逐帧播放
 */
public class LiveViewForGiftCar extends FrameLayout implements LiveGiftAnimListener {
    private boolean isRunning = false;
    private LiveGiftActionListener mLiveGiftAction;
    private VideoGiftInfo mVideoGiftInfo;
    private ImageView ivBg;
    private int drawableIndex;
    /**
     * Runs on the main looper, so it may update ivBg directly; msg.arg1 carries the frame index.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (mVideoGiftInfo != null) {
                    int index = msg.arg1;
                    // The frame's drawable name comes from LiveGiftDataManager for this gift's
                    // English name and index, and is resolved to a resource id at run time. If
                    // lookup or decode fails, the error is printed and the frame is skipped, while
                    // the timing chain below still continues.
                    String name = LiveGiftDataManager.get().getGiftName(mVideoGiftInfo.gift_name_en, index);
                    int resId = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
                    if (ivBg != null) {
                        ivBg.setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawableIndex++;
                    // Indexes 0 to 63 are shown; reaching 64 ends the run instead of sending
                    // another message.
                    if (drawableIndex < 64) {
                        Message message = mHandler.obtainMessage();
                        message.arg1 = drawableIndex;
                        mHandler.sendMessage(message);
                    } else {
                        release();
                        if (mLiveGiftAction != null) {
                            mLiveGiftAction.pollGift();
                        }
                    }
                }
            }, 50);
        }
    };

    public LiveViewForGiftCar(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LiveViewForGiftCar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveViewForGiftCar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void setLiveGiftActionListener(LiveGiftActionListener listener) {
        mLiveGiftAction = listener;
    }

    @Override
    public void startAnim(VideoGiftInfo mVideoGiftInfo) {
        isRunning = true;
        this.mVideoGiftInfo = mVideoGiftInfo;
        // A new ImageView for each start; release removes it, so repeated starts do not stack
        // children.
        ivBg = new ImageView(this.getContext());
        this.ivBg.setLayoutParams(
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
        this.ivBg.setScaleType(ImageView.ScaleType.FIT_XY);
        this.addView(ivBg);
        this.setVisibility(VISIBLE);
        drawableIndex = 0;
        // Pending messages from an earlier run are cleared, so two frame chains never interleave.
        mHandler.removeCallbacksAndMessages(null);
        Message message = mHandler.obtainMessage();
        message.arg1 = drawableIndex;
        mHandler.sendMessage(message);
    }

    @Override
    public void release() {
        this.setVisibility(GONE);
        if (ivBg != null) {
            ivBg.setBackgroundResource(0);
            removeView(ivBg);
        }
        isRunning = false;
        // Removing all callbacks and messages stops the delayed frame chain, so no frame is drawn
        // after release.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public String getAnimate() {
        return "car";
    }
}
