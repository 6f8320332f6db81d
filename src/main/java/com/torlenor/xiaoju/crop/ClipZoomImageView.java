/*
 * Shows a picture through a Matrix so it can be panned and pinch-zoomed under a fixed crop frame.
 * fit scales and centres the picture once the view has a size. The scale listener and onTouchEvent
 * then change mMatrix, and every change goes through keepFrameCovered, which pushes the picture
 * back until it fills the frame. mMinScale, set by fit, bounds every zoom step, and clip draws the
 * view and cuts the frame out.
 */
package com.torlenor.xiaoju.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture under the crop frame: it first fills the frame, then is moved with a finger and
 * zoomed with two, never leaving a gap inside the frame; {@link #clip()} returns the part inside
 * the frame (the frame is the width less the horizontal padding on each side, times the aspect
 * ratio high, centred).
 */
public class ClipZoomImageView extends AppCompatImageView {

    /**
     * Zoom limit as a multiple of mMinScale: with mMinScale 0.5 the picture can grow to scale 2.0.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix mMatrix = new Matrix();
    private final RectF mRect = new RectF();
    private final ScaleGestureDetector mScaleDetector;
    private float mHorizontalPadding;
    private float mAspectRatio = 1f;
    private float mMinScale;
    /**
     * Cleared for each new bitmap and set once fit has run, so later layout passes leave the
     * user's zoom and position alone.
     */
    private boolean mFitted;
    private float mLastX, mLastY;
    private int mLastPointerCount;

    public ClipZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The zoom is clamped so the scale stays between mMinScale and four times it. For
                // example, at mMinScale 0.5 and scale 1.8 a factor of 1.25 would give 2.25, so the
                // factor becomes 2.0 / 1.8, about 1.11.
                float scale = currentScale();
                float factor = detector.getScaleFactor();
                if (scale * factor < mMinScale) {
                    factor = mMinScale / scale;
                } else if (scale * factor > mMinScale * MAX_SCALE) {
                    factor = mMinScale * MAX_SCALE / scale;
                }
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                return true;
            }
        });
    }

    public void setHorizontalPadding(float horizontalPadding) {
        mHorizontalPadding = horizontalPadding;
    }

    public void setAspectRatio(float aspectRatio) {
        mAspectRatio = aspectRatio;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        mFitted = false;
        fit();
    }

    private RectF frame() {
        // For example, width 1080, padding 40 and ratio 1.5 give a frame 1000 wide and 1500 high,
        // centred vertically.
        float width = getWidth() - 2 * mHorizontalPadding;
        float height = width * mAspectRatio;
        float top = (getHeight() - height) / 2;
        return new RectF(mHorizontalPadding, top, mHorizontalPadding + width, top + height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fit();
    }

    private void fit() {
        Drawable d = getDrawable();
        // Nothing can be fitted until the view has been laid out and the drawable has a size;
        // onLayout calls back here for the first case.
        if (mFitted || d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        RectF frame = frame();
        float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
        // The larger of the two ratios makes the picture cover the frame in both directions. A
        // frame of 1000 by 1000 and a picture of 2000 by 1500 give max(0.5, 0.667), so the picture
        // becomes 1333 by 1000.
        mMinScale = Math.max(frame.width() / dw, frame.height() / dh);
        mMatrix.reset();
        mMatrix.postScale(mMinScale, mMinScale);
        mMatrix.postTranslate((getWidth() - dw * mMinScale) / 2, (getHeight() - dh * mMinScale) / 2);
        setImageMatrix(mMatrix);
        mFitted = true;
    }

    private float currentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        // The matrix only ever gets equal x and y scales plus translations, so the x scale is the
        // whole zoom.
        return values[Matrix.MSCALE_X];
    }

    private void keepFrameCovered() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(mRect);
        RectF frame = frame();
        float dx = 0, dy = 0;
        // Since the scale never falls below mMinScale, the picture is at least as large as the
        // frame, so moving one edge back to the frame cannot open a gap on the opposite side.
        if (mRect.left > frame.left) {
            dx = frame.left - mRect.left;
        } else if (mRect.right < frame.right) {
            dx = frame.right - mRect.right;
        }
        if (mRect.top > frame.top) {
            dy = frame.top - mRect.top;
        } else if (mRect.bottom < frame.bottom) {
            dy = frame.bottom - mRect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return false;
        }
        // The detector sees every event first, and the pan below follows the centre of all
        // fingers, so zooming and moving happen in the same gesture.
        mScaleDetector.onTouchEvent(event);
        float x = 0, y = 0;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= count;
        y /= count;
        // When a finger is added or lifted the centre jumps, so the last position is reset here to
        // keep that jump from moving the picture.
        if (count != mLastPointerCount) {
            mLastX = x;
            mLastY = y;
            mLastPointerCount = count;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mMatrix.postTranslate(x - mLastX, y - mLastY);
                keepFrameCovered();
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Forces a reset on the first event of the next gesture.
                mLastPointerCount = 0;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * @return the picture inside the frame, at screen resolution
     */
    public Bitmap clip() {
        if (getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // Renders the picture as it appears on screen, then cuts the frame out. The cut is kept
        // inside the view's bounds and at least one pixel each way, because createBitmap rejects a
        // zero size.
        draw(new Canvas(bitmap));
        RectF frame = frame();
        int left = Math.max(0, Math.round(frame.left));
        int top = Math.max(0, Math.round(frame.top));
        int width = Math.min(getWidth() - left, Math.round(frame.width()));
        int height = Math.min(getHeight() - top, Math.round(frame.height()));
        return Bitmap.createBitmap(bitmap, left, top, Math.max(width, 1), Math.max(height, 1));
    }
}
