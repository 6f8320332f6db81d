/*
 * Plays the spacewalk gift as a full-screen, frame-by-frame animation. startAnim adds a stretched
 * ImageView and sends the first message to a main-looper Handler, and each message shows one
 * bitmap frame. A frame is looked up from the gift's English name and its frame index, and a
 * delayed Runnable advances the shared drawableIndex and sends the next message. After the last
 * frame, release hides the view and clears pending messages, then the action listener's pollGift
 * lets the queue start the next gift.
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

public class LiveForGiftSpacewalk extends FrameLayout implements LiveGiftAnimListener {
    private VideoGiftInfo mVideoGiftInfo;
    private boolean isRunning = false;
    private int drawableIndex;
    private ImageView ivBg;
    private LiveGiftActionListener mLiveGiftAction;

    public LiveForGiftSpacewalk(Context context) {
        super(context);
        init(context);
    }

    public LiveForGiftSpacewalk(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveForGiftSpacewalk(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        // Set first so that a manager checking isRunning sees this view as busy from the moment
        // the animation starts.
        isRunning = true;
        this.mVideoGiftInfo = videoGiftInfo;
        // Each start creates a new ImageView, which release removes again, so every run draws into
        // its own child view.
        ivBg = new ImageView(getContext());
        ivBg.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ivBg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(ivBg);

        setVisibility(VISIBLE);
        drawableIndex = 0;
        // Drops any frames or delayed steps still queued from an earlier run, so only the new
        // sequence advances drawableIndex.
        mHandler.removeCallbacksAndMessages(null);
        Message message = mHandler.obtainMessage();
        message.arg1 = drawableIndex;
        mHandler.sendMessage(message);
    }

    @Override
    public String getAnimate() {
        return LiveGift.LIVE_GIFT_ANIMATE_SPACEWALK;
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (mVideoGiftInfo != null) {
                    int idx = msg.arg1;
                    String drawableName = LiveGiftDataManager.get().getGiftName(mVideoGiftInfo.gift_name_en, idx);
                    // getIdentifier turns the frame name into a drawable id in this app's package
                    // and returns 0 for an unknown name. Any exception from the lookup or the
                    // decoding is only printed, so the animation keeps stepping.
                    int drawable = getResources().getIdentifier(drawableName,
                            "drawable", getContext().getPackageName());
                    if (ivBg != null) {
                        ivBg.setImageBitmap(BitmapFactory.decodeResource(getResources(), drawable));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The next step is scheduled whether or not this frame loaded. 1000 / 23 is integer
            // division, so the delay is 43 ms, about 23 frames per second.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawableIndex++;
                    // Frames 0 through 186 are shown, 187 in all, so at 43 ms each a run lasts at
                    // least about 8 seconds.
                    if (drawableIndex < 187) {
                        Message message = mHandler.obtainMessage();
                        message.arg1 = drawableIndex;
                        mHandler.sendMessage(message);
                    } else {
                        // release must come before pollGift because the manager will not start a
                        // gift while any view reports isRunning. Polling first would put the next
                        // gift back at the head of the queue.
                        release();
                        if (mLiveGiftAction != null) {
                            mLiveGiftAction.pollGift();
                        }
                    }
                }
            }, 1000 / 23);
        }
    };

    @Override
    public void release() {
        // Hides the view, detaches the frame view and clears every pending message, which also
        // stops the loop partway through a sequence.
        setVisibility(GONE);
        if (ivBg != null) {
            ivBg.setBackgroundResource(0);
            removeView(ivBg);
        }
        isRunning = false;
        mHandler.removeCallbacksAndMessages(null);
    }
}
