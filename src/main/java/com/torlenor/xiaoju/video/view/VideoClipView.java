/*
 * Implements a trim bar: two handle views sit over a thumbnail strip, and dragging either one
 * narrows or widens a highlighted selection whose edges are converted into a start and end time
 * within the video. A touch on a handle first records which handle has focus, then a
 * GestureDetector turns the drag into onLeftToRight or onRightToLeft, which move that handle by
 * changing its layout margin, mirror the margin into the SelectionView and recompute the times.
 * The selection can never be dragged narrower than the pixel width that matches the minimum
 * duration. The constructors only inflate and look up views; init(VideoTrimActivity) must be
 * called afterwards to set durations and widths and to start thumbnail loading.
 */
package com.torlenor.xiaoju.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.video.view.HorizontalScrollViewEx;
import com.torlenor.xiaoju.servicer.video.view.SelectionView;
import com.torlenor.xiaoju.utils.DeviceUtils;
import com.torlenor.xiaoju.video.VideoTrimActivity;

import java.lang.ref.WeakReference;

public class VideoClipView extends RelativeLayout implements HorizontalScrollViewEx.OnFlingListener {

    private static final String TAG = "VideoClipView";

    /**
     * Supplies the video duration, and in init(VideoTrimActivity) is also handed to the thumbnail
     * strip as its thumbnail factory and status listener.
     */
    VideoTrimActivity videoTrimActivity;


    /**
     * Called from both constructors; it only inflates the layout, attaches the shared touch
     * listener to both handles and caches their LayoutParams, so the drag methods can edit margins
     * in place without further lookups.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.video_clip_view, this);

        mSeekView = findViewById(R.id.video_seek_view);
        mSeekLeft = findViewById(R.id.video_selection_left);
        mSeekLeft.setOnTouchListener(mSeekOnTouchListener);

        mSeekRight = findViewById(R.id.video_selection_right);
        mSeekRight.setOnTouchListener(mSeekOnTouchListener);

        mVideoTrimSelection = (SelectionView) findViewById(R.id.video_trim_selection);
        mCutVideoThumbs = (VideoThumbnailView) findViewById(R.id.video_trim_thumbnails);
        // The gesture listener holds this view weakly and calls back into it on each scroll.
        mGestureDetector = new GestureDetector(getContext(), new VideoSelectionGestureListener(this));

        mSeekLeftLayoutParams = (LayoutParams) mSeekLeft.getLayoutParams();
        mSeekRightLayoutParams = (LayoutParams) mSeekRight.getLayoutParams();
    }

    /**
     * Must run after construction and before any drag, because it sets maxDuration, mWindowWidth
     * and mMinWidth, which the drag and time code depend on, and it resets both handles to the
     * full range.
     */
    public void init(VideoTrimActivity videoTrimActivity) {
        this.videoTrimActivity = videoTrimActivity;
        minDuration = 8000L;
        maxDuration = videoTrimActivity.getVideoDuration();

        // Usable track width in pixels: screen width minus 36dp; updateTimes subtracts 18dp from
        // handle positions to measure against this width.
        mWindowWidth = DeviceUtils.getScreenWidth(mContext) - DensityUtil.dipToPixels(mContext, 36);
        MLog.i(TAG, "mWindowWidth: " + mWindowWidth);
        // Pixel width of the shortest allowed selection, in long arithmetic. Example: a 1000 px
        // track, a duration of 40000 and a minimum of 8000 give 8000 * 1000 / 40000 = 200 px. A
        // video shorter than minDuration makes this wider than the track, and a zero duration
        // makes the division throw.
        mMinWidth = minDuration * mWindowWidth / maxDuration;
        mMaxWidth = mWindowWidth;
        MLog.i(TAG, "mMinWidth: " + mMinWidth);
        MLog.i(TAG, "mMaxWidth: " + mMaxWidth);
        mStartTime = 0;
        mEndTime = maxDuration;
        mVideoTrimSelection.setLeftMargin(0);
        mVideoTrimSelection.setRightMargin(0);
        // The left margin is changed on the cached params object in place, without a
        // setLayoutParams call; only the right handle's params are reapplied here.
        mSeekLeftLayoutParams.leftMargin = 0;
        mSeekRightLayoutParams.rightMargin = 0;
        mSeekRight.setLayoutParams(mSeekRightLayoutParams);

        MLog.i(TAG, "mSeekLeft.getWidth(): " + mSeekLeft.getWidth());

        MLog.i(TAG, "18dp: " + DeviceUtils.dipToPX(getContext(), 18));
        MLog.i(TAG, "42dp: " + DeviceUtils.dipToPX(getContext(), 42));

        // getWidth() is 0 until the handle has been laid out, so the selection margin is only set
        // when this runs after layout.
        if (mSeekLeft.getWidth() > 0) {
            int allDimen = mSeekLeft.getWidth();
            mVideoTrimSelection.setMargin(allDimen);
        }

        mVideoTrimSelection.invalidate();
        // The strip is sized to the same track width; prepareThumbs defers its work until the
        // strip's next global layout, so registering the status listener right after it still
        // catches the completion callback.
        mCutVideoThumbs.init(mWindowWidth);
        mCutVideoThumbs.prepareThumbs(videoTrimActivity);
        mCutVideoThumbs.setonStatusListener(videoTrimActivity);
    }

    @Override
    public void onFlingScrollChange() {

    }

    public interface OnSeekBarChangeListener {
        /**
         * 刷新进度
         */

        void onProgressChanged();

        /**
         * 停止刷新进度
         */
        void onProgressEnd();
    }

    private GestureDetector mGestureDetector;
    /**
     * maxDuration, mStartTime and mEndTime share the unit returned by getVideoDuration; the start
     * and end times begin as 0 and maxDuration.
     */
    protected long maxDuration;
    protected long mStartTime;
    protected long mEndTime;
    /**
     * Set on ACTION_DOWN on the matching handle and cleared on ACTION_UP; the drag methods act
     * only on the handle whose flag is set, checking the left one first.
     */
    private boolean mLeftFocus;
    private boolean mRightFocus;
    private View mSeekView;
    private View mSeekLeft;
    private View mSeekRight;
    private LayoutParams mSeekLeftLayoutParams;
    private LayoutParams mSeekRightLayoutParams;
    public SelectionView mVideoTrimSelection;
    private VideoThumbnailView mCutVideoThumbs;
    private Context mContext;
    /**
     * mWindowWidth is the track width in pixels; mMinWidth and mMaxWidth are pixel widths, with
     * mMaxWidth equal to the whole track.
     */
    protected int mWindowWidth;
    protected long minDuration;
    protected long mMinWidth;
    protected long mMaxWidth;

    public long getStartTime() {
        return mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public VideoClipView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public VideoClipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * Shared by both handles. ACTION_DOWN sets focus before the GestureDetector sees the event,
     * because onScroll needs to know which handle is being dragged. It always returns true so the
     * handle keeps receiving the rest of the gesture.
     */
    private View.OnTouchListener mSeekOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (v == mSeekLeft) {
                    mLeftFocus = true;
                    mSeekLeft.setPressed(true);
                } else if (v == mSeekRight) {
                    mRightFocus = true;
                    mSeekRight.setPressed(true);
                }
            }
            // onDown in the gesture listener returns true, so every ACTION_DOWN is consumed here
            // and the switch below never sees it.
            if (mGestureDetector != null && mGestureDetector.onTouchEvent(event)) {
                return true;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                // On release both focus flags are cleared, whichever handle was touched, and the
                // listener learns the drag has ended.
                case MotionEvent.ACTION_UP:
                    if (v == mSeekLeft) {
                        mSeekLeft.setPressed(false);
                    } else if (v == mSeekRight) {
                        mSeekRight.setPressed(false);
                    }
                    mLeftFocus = false;
                    mRightFocus = false;
                    if (mOnSeekBarChangeListener != null)
                        mOnSeekBarChangeListener.onProgressEnd();
                    break;
            }
            return true;
        }
    };

    /**
     * Holds the view through a WeakReference, so scrolls arriving after the view is collected are
     * ignored.
     */
    private static class VideoSelectionGestureListener extends GestureDetector.SimpleOnGestureListener {
        private final WeakReference<VideoClipView> mView;

        public VideoSelectionGestureListener(final VideoClipView selection) {
            mView = new WeakReference<VideoClipView>(selection);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            final float xCurrent2 = e2.getX();
            final float yCurrent2 = e2.getY();
            final float xFirst1 = e1.getX();
            final float yFirst1 = e1.getY();

            final float deltaX = xCurrent2 - xFirst1;
            final float deltaY = yCurrent2 - yFirst1;
            int offsetX = Math.abs((int) (deltaX));
            final VideoClipView spec = mView.get();
            if (spec != null) {
                if (xCurrent2 > xFirst1) {
                    spec.onLeftToRight(offsetX);
                } else {
                    spec.onRightToLeft(offsetX);
                }

                if (spec.mOnSeekBarChangeListener != null) {
                    spec.mOnSeekBarChangeListener.onProgressChanged();
                }
            }

            return super.onScroll(e1, e2, deltaX, deltaY);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    /**
     * Handles a drag toward the right: for the left handle it shrinks the selection from the left;
     * for the right handle it lets a pulled-in handle move back out.
     */
    private void onLeftToRight(long offsetX) {
        if (mLeftFocus) {
            if (mSeekLeftLayoutParams != null) {
                MLog.i(TAG, "distance: " + offsetX);
                MLog.i(TAG, "mMinWidth: " + mMinWidth);
                MLog.i(TAG, "mVideoTrimSelection.getCurrentWidth(): " + mVideoTrimSelection.getCurrentWidth());
                // Caps the move so the selection keeps at least mMinWidth. Example: current width
                // 300, mMinWidth 200 and a drag of 150 give an offset of 100.
                if (mVideoTrimSelection.getCurrentWidth() - offsetX < mMinWidth) { //确保选区不小于最小宽度
                    offsetX = mVideoTrimSelection.getCurrentWidth() - mMinWidth;
                }
                // If the selection is already at or below the minimum, the capped offset is zero
                // or negative and nothing moves.
                if (offsetX > 0) {
                    mSeekLeftLayoutParams.leftMargin += offsetX;
                    mVideoTrimSelection.setLeftMargin(mSeekLeftLayoutParams.leftMargin);
                    mSeekLeft.setLayoutParams(mSeekLeftLayoutParams);
                    MLog.e(TAG, "onLeftToRight mSeekLeft: " + mSeekLeftLayoutParams.leftMargin);
                    updateTimes();
                }
            }

        } else if (mRightFocus) {
            if (mSeekRightLayoutParams != null) {
                // A right margin of 0 means the right handle is at the track end and cannot move
                // further right.
                if (mSeekRightLayoutParams.rightMargin > 0) { ///意味着已经折叠了
                    ///确保已经折叠了的宽度不超过剩余宽度
                    if (mSeekRightLayoutParams.rightMargin - offsetX < 0) {
                        // Example: a right margin of 50 and a drag of 80 give an offset of 50, so
                        // the margin lands on 0 rather than going negative.
                        offsetX = mSeekRightLayoutParams.rightMargin;
                    }
                    if (offsetX != 0) {
                        mSeekRightLayoutParams.rightMargin -= offsetX;
                        mVideoTrimSelection.setRightMargin(mSeekRightLayoutParams.rightMargin);
                        mSeekRight.setLayoutParams(mSeekRightLayoutParams);
                        MLog.e(TAG, "onLeftToRight mSeekRight: " + mSeekRightLayoutParams.rightMargin);
                        updateTimes();
                    }
                }
            }
        }
    }

    /**
     * Turns handle positions into times: the begin fraction is the left handle's right edge and
     * the end fraction is the right handle's left edge, each minus the 18dp inset and divided by
     * the track width, then clamped. Example: a left edge 250 px into a 1000 px track gives 0.25,
     * so with a duration of 40000 the start is 10000.
     */
    private void updateTimes() {
        float beginpercent = ((mSeekLeft.getX() + mSeekLeft.getWidth() - DeviceUtils.dipToPX(mContext, 18)) * 1.0f) / mWindowWidth;
        float endpercent = ((mSeekRight.getX() - DeviceUtils.dipToPX(mContext, 18)) * 1.0f) / mWindowWidth;
        beginpercent = clamp(beginpercent);
        endpercent = clamp(endpercent);
        MLog.i(TAG, "begin percent: " + beginpercent + " end percent: " + endpercent);
        // The cast to long truncates any fractional part.
        mStartTime = (long) (maxDuration * beginpercent);
        mEndTime = (long) (maxDuration * endpercent);
        MLog.i(TAG, "new range: " + mStartTime + "-" + mEndTime);
    }

    /**
     * Keeps a fraction inside 0 to 1, so handle positions past either end of the track map to the
     * first or last moment.
     */
    private float clamp(float value) {
        if (value < 0)
            return 0;
        if (value > 1)
            return 1;
        return value;
    }

    /**
     * Mirrors onLeftToRight for a drag toward the left: the left handle can only move back toward
     * the track start, and the right handle pulls in while the minimum width allows.
     */
    private void onRightToLeft(long offsetX) {
        if (mLeftFocus) {
            if (mSeekLeftLayoutParams != null) {
                // A left margin of 0 means the left handle is already at the track start.
                if (mSeekLeftLayoutParams.leftMargin > 0) {
                    ///确保已经折叠了的宽度不超过剩余宽度
                    if (mSeekLeftLayoutParams.leftMargin - offsetX < 0) {
                        offsetX = mSeekLeftLayoutParams.leftMargin;
                    }
                    if (offsetX != 0) {
                        mSeekLeftLayoutParams.leftMargin -= offsetX;
                        mVideoTrimSelection.setLeftMargin(mSeekLeftLayoutParams.leftMargin);
                        mSeekLeft.setLayoutParams(mSeekLeftLayoutParams);
                        MLog.e(TAG, "onRightToLeft mSeekLeft: " + mSeekLeftLayoutParams.leftMargin);
                        updateTimes();
                    }
                }
            }
        } else if (mRightFocus) {
            if (mSeekRightLayoutParams != null) {
                // Same minimum-width cap as the left handle's rightward drag.
                if (mVideoTrimSelection.getCurrentWidth() - offsetX < mMinWidth) { //确保选区不小于最小宽度
                    offsetX = mVideoTrimSelection.getCurrentWidth() - mMinWidth;
                }
                if (offsetX > 0) {
                    mSeekRightLayoutParams.rightMargin += offsetX;
                    mVideoTrimSelection.setRightMargin(mSeekRightLayoutParams.rightMargin);
                    mSeekRight.setLayoutParams(mSeekRightLayoutParams);
                    MLog.e(TAG, "onRightToLeft mSeekRight: " + mSeekRightLayoutParams.rightMargin);
                    updateTimes();
                }
            }
        }
    }

    /**
     * Receives onProgressChanged while dragging and onProgressEnd on release; may be null.
     */
    protected OnSeekBarChangeListener mOnSeekBarChangeListener;

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.mOnSeekBarChangeListener = listener;
    }


}
