/*
 * Plays a full-screen, frame-by-frame gift animation on the main thread by decoding one drawable
 * per step into a single ImageView. startAnim adds a fresh ImageView, resets the frame counter and
 * sends the first message. The Handler draws the frame named in arg1, then waits 1000 / 24 ms (41
 * ms with integer division) and sends the next index. Indexes 0 to 83 are shown, about 3.4 seconds
 * in all. After that, release hides the view and removes the ImageView, and the action listener is
 * asked to poll the next gift.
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

public class LiveViewForGiftLove1314 extends FrameLayout implements LiveGiftAnimListener{

    /**
     * Frame counter shared by startAnim and the Handler loop: startAnim resets it to 0, and each
     * delayed step increments it before checking the bound.
     */
    private int drawableIndex;

    /**
     * Set true in startAnim and false in release, so a caller can tell whether this gift is still
     * playing.
     */
    private boolean isRunning = false;

    private ImageView ivBg;

    private LiveGiftActionListener mLiveGiftAction;

    private VideoGiftInfo mVideoGiftInfo;

    public LiveViewForGiftLove1314(Context context) {
        super(context);
        init(context);
    }

    public LiveViewForGiftLove1314(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveViewForGiftLove1314(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Fills the parent with a transparent background, so only the decoded frames cover what
        // lies beneath.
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
     * Bound to the main looper, so frame swaps and release run on the UI thread; each message
     * carries the frame index in arg1.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                // Without gift info no frame is drawn, but the next step below is still scheduled.
                if (mVideoGiftInfo != null) {
                    int tIndex = msg.arg1;
                    // The name returned for the gift's English name and this frame index is then
                    // looked up as a drawable in this package.
                    String iconName = LiveGiftDataManager.get().getGiftName(mVideoGiftInfo.gift_name_en, tIndex);
                    int resId = getResources().getIdentifier(iconName, "drawable", getContext().getPackageName());
                    if (ivBg != null) {
                        ivBg.setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Posted outside the try, so a frame that fails to load only logs its exception and
            // the loop carries on.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawableIndex++;
                    // Bound of 84 covers indexes 0 to 83; after frame 83 is drawn the index
                    // becomes 84 and the run ends here.
                    if (drawableIndex < 84) {
                        Message msg = mHandler.obtainMessage();
                        msg.arg1 = drawableIndex;
                        mHandler.sendMessage(msg);
                    } else {
                        // release comes first, so isRunning is already false and the queue empty
                        // when the listener picks the next gift.
                        release();
                        if (mLiveGiftAction != null) {
                            mLiveGiftAction.pollGift();
                        }
                    }
                }
            }, 1000 / 24);
        }
    };

    @Override
    public void startAnim(VideoGiftInfo videoGiftInfo) {
        isRunning = true;
        mVideoGiftInfo = videoGiftInfo;

        // Each run adds a new ImageView, and release removes it again.
        ivBg = new ImageView(getContext());
        ivBg.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ivBg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(ivBg);
        setVisibility(View.VISIBLE);

        drawableIndex = 0;
        // Drops steps left over from an earlier run, so two loops never advance the shared
        // drawableIndex at once.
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
        // Removing every callback and message stops the frame loop, whether release is reached at
        // the last frame or called early.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public String getAnimate() {
        return "love_1314";
    }
}
