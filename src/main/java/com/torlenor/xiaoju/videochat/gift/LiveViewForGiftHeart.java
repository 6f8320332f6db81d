/*
 * Plays a gift as a frame sequence with a repeated tail, driven by a main-thread Handler. Each
 * message draws one frame chosen by index, and 60 ms later the next index is sent. After frame 21
 * the index jumps back so frames 3 to 21 repeat. A pass counter stops the run once frame 21 has
 * been shown four times, and ending calls release and then pollGift on the listener.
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

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

/**
 * 爱心
 */
public class LiveViewForGiftHeart extends FrameLayout implements LiveGiftAnimListener {
    private boolean isRunning = false;
    private LiveGiftActionListener mLiveGiftAction;
    private VideoGiftInfo mVideoGiftInfo;
    private ImageView ivBg;
    private int drawableIndex;
    /**
     * Counts how many times frame 21 has been reached; the run ends once this reaches 4.
     */
    private int mCount;
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (mVideoGiftInfo != null) {
                    int index = msg.arg1;
                    // Frame names come from LiveGiftDataManager for the gift's English name and
                    // index, and are resolved to drawable ids at run time. A failed frame is
                    // printed and skipped, but the next one is still scheduled.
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
                    if (mCount < 4) {
                        drawableIndex++;
                        if (drawableIndex < 22) {
                            Message message = mHandler.obtainMessage();
                            message.arg1 = drawableIndex;
                            // Trace: frame 21 is sent, the index is reset to 2 and mCount rises,
                            // so the next tick increments to 3 and shows frame 3. The run shows 0
                            // to 21 once, then 3 to 21 three more times: 22 + 3 x 19 = 79 frames,
                            // about 4.7 s at 60 ms each.
                            if (drawableIndex == 21) {
                                drawableIndex = 2;
                                mCount++;
                            }
                            message.arg2 = mCount;
                            mHandler.sendMessage(message);
                        }
                    } else {
                        // Reached on the tick after the fourth frame 21, when mCount is 4.
                        MLog.e("==>mCount = " + mCount);
                        release();
                        if (mLiveGiftAction != null) {
                            mLiveGiftAction.pollGift();
                        }
                    }
                }
            }, 60);
        }
    };

    public LiveViewForGiftHeart(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LiveViewForGiftHeart(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveViewForGiftHeart(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        ivBg = new ImageView(this.getContext());
        this.ivBg.setLayoutParams(
                new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        this.ivBg.setScaleType(ImageView.ScaleType.FIT_XY);
        this.addView(ivBg);
        this.setVisibility(VISIBLE);
        // Both counters reset here, so a restart plays the full sequence from frame 0.
        mCount = 0;
        drawableIndex = 0;
        // Clearing old messages keeps a previous run's chain from running alongside this one.
        mHandler.removeCallbacksAndMessages(null);
        Message message = mHandler.obtainMessage();
        message.arg1 = drawableIndex;
        message.arg2 = mCount;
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
        // Clearing all handler work stops the delayed chain, so no later frame or pollGift follows
        // release.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public String getAnimate() {
        return "heart";
    }
}
