/*
 * VideoView whose single taps toggle play and pause, with an optional listener that can claim the
 * tap first. Touches go to a GestureDetector, and once a tap is confirmed as single the listener's
 * onClick runs; only a false return, or no listener, leads to the toggle.
 */
package com.torlenor.xiaoju.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.VideoView;

import java.lang.ref.WeakReference;

public class FullScreenVideoView extends VideoView {
    private GestureDetector mGestureDetector;

    /**
     * Public; its onClick returning true suppresses the play/pause toggle.
     */
    public OnTouchEventListener mOnTouchEventListener;

    public FullScreenVideoView(Context context) {
        super(context);

        init();
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    protected void init() {
        mGestureDetector = new GestureDetector(getContext(), new VideoViewGestureListener(this));
    }

    public void setOnTouchEventListener(OnTouchEventListener listener) {
        mOnTouchEventListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Because onDown returns true, the detector reports the down as handled, so VideoView's
        // own handling does not see it and this view keeps receiving the rest of the gesture.
        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    private static class VideoViewGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Weak so the gesture listener does not keep the view reachable; once it is cleared, taps
         * are reported unhandled.
         */
        private final WeakReference<FullScreenVideoView> mView;

        public VideoViewGestureListener(FullScreenVideoView view) {
            mView = new WeakReference<FullScreenVideoView>(view);
        }

        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            FullScreenVideoView view = mView.get();
            if (view != null) {
                if (view.mOnTouchEventListener != null && view.mOnTouchEventListener.onClick()) {
                    return true;
                }

                if (view.isPlaying()) {
                    view.pause();
                } else {
                    view.start();
                }

                return true;
            }

            return false;
        }
    }

    public interface OnTouchEventListener {
        boolean onClick();
    }
}
