/*
 * Plays the through-cloud rocket gift by swapping bitmap frames in a full-screen ImageView that
 * startAnim adds. A main-looper Handler shows the frame for each message's index, looked up from
 * the gift's English name. A delayed Runnable then bumps the shared drawableIndex and sends the
 * next message. Once the frame count is reached, release hides the view and cancels pending work,
 * and pollGift on the action listener hands control back to the gift queue.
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

public class LiveForGiftThroughCloudRocket extends FrameLayout implements LiveGiftAnimListener {
    private VideoGiftInfo mVideoGiftInfo;
    private boolean isRunning = false;
    private int drawableIndex;
    private ImageView ivBg;
    private LiveGiftActionListener mLiveGiftAction;

    public LiveForGiftThroughCloudRocket(Context context) {
        super(context);
        init(context);
    }

    public LiveForGiftThroughCloudRocket(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveForGiftThroughCloudRocket(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
    public void setLiveGiftActionListener(LiveGiftActionListener action) {
        this.mLiveGiftAction = action;
    }

    @Override
    public void startAnim(VideoGiftInfo videoGiftInfo) {
        // Marked running before the first frame so that queue checks treat this view as busy right
        // away.
        isRunning = true;
        this.mVideoGiftInfo = videoGiftInfo;
        // A new child ImageView is added per run and taken out in release, so repeated gifts do
        // not share a frame view.
        ivBg = new ImageView(getContext());
        ivBg.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ivBg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(ivBg);

        setVisibility(VISIBLE);
        drawableIndex = 0;
        // Clears leftover messages and Runnables from any earlier run before frame 0 is sent, so
        // two frame loops never advance drawableIndex together.
        mHandler.removeCallbacksAndMessages(null);
        Message message = mHandler.obtainMessage();
        message.arg1 = drawableIndex;
        mHandler.sendMessage(message);
    }

    @Override
    public String getAnimate() {
        return LiveGift.LIVE_GIFT_ANIMATE_THROUGH_CLOUD_ROCKET;
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (mVideoGiftInfo != null) {
                    int idx = msg.arg1;
                    String drawableName = LiveGiftDataManager.get().getGiftName(mVideoGiftInfo.gift_name_en, idx);
                    // The frame name is resolved to a drawable id in this package, and an unknown
                    // name yields 0. Failures while resolving or decoding are printed and the loop
                    // still continues.
                    int drawable = getResources().getIdentifier(drawableName,
                            "drawable", getContext().getPackageName());
                    if (ivBg != null) {
                        ivBg.setImageBitmap(BitmapFactory.decodeResource(getResources(), drawable));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Scheduled even when the frame failed, so a missing image only leaves the previous
            // frame on screen. Each step waits 84 ms, roughly 12 frames per second.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawableIndex++;
                    // Indices 0 through 98 play, 99 frames, so one run takes at least 99 × 84 =
                    // 8316 ms.
                    if (drawableIndex < 99) {
                        Message message = mHandler.obtainMessage();
                        message.arg1 = drawableIndex;
                        mHandler.sendMessage(message);
                    } else {
                        // Releasing first clears isRunning; otherwise the manager's pollGift would
                        // see this view as busy and re-queue the next gift instead of starting it.
                        release();
                        if (mLiveGiftAction != null) {
                            mLiveGiftAction.pollGift();
                        }
                    }
                }
            }, 84);
        }
    };

    @Override
    public void release() {
        // Hides the view, removes the frame view and cancels all queued messages, ending the frame
        // loop at whatever index it had reached.
        setVisibility(GONE);
        if (ivBg != null) {
            ivBg.setBackgroundResource(0);
            removeView(ivBg);
        }
        isRunning = false;
        mHandler.removeCallbacksAndMessages(null);
    }
}
