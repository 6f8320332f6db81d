/*
 * Plays a full-screen frame animation for the "blue_lover" gift, driven by a main-looper Handler.
 * startAnim adds a fresh ImageView and sends frame 0. Each handled message draws the frame that
 * LiveGiftDataManager names for the gift's English name and index, then schedules the next frame.
 * After the last frame the view releases itself and calls pollGift on its action listener. release
 * can also be called from outside to hide the view and drop any pending frame.
 */
package com.torlenor.xiaoju.videochat.gift;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

public class LiveViewForGiftBlueLover extends FrameLayout implements LiveGiftAnimListener {

    private LiveGiftActionListener mLiveGiftAction;

    private VideoGiftInfo mVideoGiftInfo;

    private boolean isRunning = false;
    private ImageView ivBg;
    /**
     * Counter advanced by the scheduled Runnable. The frame actually drawn comes from msg.arg1,
     * which is copied from this field when each message is built.
     */
    private int drawableIndex;

    public LiveViewForGiftBlueLover(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LiveViewForGiftBlueLover(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveViewForGiftBlueLover(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Fills the parent with a transparent background, so the frames overlay whatever lies
        // underneath.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));

    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void setLiveGiftActionListener(LiveGiftActionListener liveGiftAction) {
        mLiveGiftAction = liveGiftAction;
    }

    @Override
    public void startAnim(VideoGiftInfo videoGiftInfo) {
        // Stays true from here until release, including for the whole 60-frame run.
        isRunning = true;
        mVideoGiftInfo = videoGiftInfo;
        ivBg = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ivBg.setLayoutParams(layoutParams);
        ivBg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(ivBg);
        setVisibility(View.VISIBLE);

        drawableIndex = 0;
        // Clears any chain left from an earlier run, so two chains never advance drawableIndex at
        // the same time.
        mHandler.removeCallbacksAndMessages(null);
        Message message = mHandler.obtainMessage();
        message.arg1 = drawableIndex;
        mHandler.sendMessage(message);
    }

    @Override
    public void release() {
        setVisibility(View.GONE);
        if (ivBg != null) {
            ivBg.setBackgroundResource(0);
            removeView(ivBg);
        }
        isRunning = false;
        // Removing callbacks cancels the pending Runnable, so a release in mid-run stops the chain
        // without calling pollGift.
        mHandler.removeCallbacksAndMessages(null);
    }

    // Shows one animation frame per message and schedules the next one every 50 ms, 60 frames in total.
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            try {
                if (mVideoGiftInfo != null) {
                    int drawableIndex = msg.arg1;

                    String imageName = LiveGiftDataManager.get().getGiftName(mVideoGiftInfo.gift_name_en, drawableIndex);
                    // Drawables are looked up by name at runtime. Any exception from the name
                    // lookup or the decode is printed, and the frame chain still continues.
                    int resID = getResources().getIdentifier(imageName, "drawable", getContext().getPackageName());

                    if (ivBg != null) {
                        ivBg.setImageBitmap(BitmapFactory.decodeResource(getResources(), resID));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawableIndex++;
                    // Worked example: frames 0 to 59 are shown, one every 50 ms, so the last frame
                    // is drawn at about 2950 ms. When the index then reaches 60, release and
                    // pollGift follow at about 3000 ms after startAnim.
                    if (drawableIndex < 60) {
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

    @Override
    public String getAnimate() {
        // Matches the "blue_lover" key in LiveGiftLayoutManager.initAnimate.
        return "blue_lover";
    }
}
