/*
 * Plays a full-screen, frame-by-frame gift effect. startAnim adds a stretched ImageView and posts
 * frame 0 to a main-looper Handler. handleMessage gets the frame's drawable name from
 * LiveGiftDataManager using the gift's English name and the index, decodes it, shows it, and
 * schedules the next frame 40 ms later. After frame 227 the runnable calls release, which hides
 * the view, removes the image and cancels pending messages. pollGift then asks the action listener
 * for the next gift. isRunning is true from startAnim until release.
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

import androidx.core.content.ContextCompat;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

/**
 * 礼物特效：环球旅行
 */
public class LiveForGiftAroundTheWorld extends FrameLayout implements LiveGiftAnimListener {

    private boolean isRunning = false;
    private ImageView ivBg;
    private VideoGiftInfo mVideoGiftInfo;
    private LiveGiftActionListener mLiveGiftAction;
    /**
     * Index of the next frame. startAnim resets it and the posted runnable advances it.
     */
    private int drawableIndex;

    public LiveForGiftAroundTheWorld(Context context) {
        super(context);
        init(context);
    }

    public LiveForGiftAroundTheWorld(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveForGiftAroundTheWorld(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void setLiveGiftActionListener(LiveGiftActionListener listener) {
        this.mLiveGiftAction = listener;
    }

    @Override
    public void startAnim(final VideoGiftInfo info) {
        isRunning = true;
        mVideoGiftInfo = info;
        ivBg = new ImageView(getContext());
        ivBg.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ivBg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(ivBg);
        setVisibility(VISIBLE);
        drawableIndex = 0;
        // Drops frames still queued from an earlier run, so they cannot advance drawableIndex
        // alongside this one.
        mHandler.removeCallbacksAndMessages(null);
        Message message = mHandler.obtainMessage();
        message.arg1 = drawableIndex;
        mHandler.sendMessage(message);
    }

    @Override
    public void release() {
        setVisibility(GONE);
        if (ivBg != null) {
            ivBg.setBackgroundResource(0);
            removeView(ivBg);
        }
        isRunning = false;
        // Cancelling here also stops the chain when release is called from outside before the last
        // frame.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public String getAnimate() {
        return "around_the_world";
    }

    /**
     * Bound to the main looper, so frame decoding, view updates and release all run on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (mVideoGiftInfo != null) {
                    int position = msg.arg1;
                    String prefix = LiveGiftDataManager.get().getGiftName(mVideoGiftInfo.gift_name_en, position);
                    int resId = getResources().getIdentifier(prefix, "drawable", getContext().getPackageName());
                    if (ivBg != null) {
                        ivBg.setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The next frame is scheduled after the try block, so a failed lookup or decode is
            // only printed and the sequence goes on. The real interval is the decode time plus 40
            // ms.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawableIndex++;
                    // 228 frames (indexes 0 to 227) at 40 ms each last at least about 9.1 s.
                    if (drawableIndex < 228) {
                        Message m = mHandler.obtainMessage();
                        m.arg1 = drawableIndex;
                        mHandler.sendMessage(m);
                    } else {
                        release();
                        if (mLiveGiftAction != null) {
                            mLiveGiftAction.pollGift();
                        }
                    }
                }
            }, 40);
        }
    };
}
