/*
 * Draws a crop frame over an image. A stroked rectangle is inset by the horizontal padding, and
 * its vertical inset comes from the aspect ratio when none has been set. In square mode it also
 * shades the strips above and below the square. The owning layout calls the setters before the
 * view is drawn.
 */
package com.torlenor.xiaoju.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.anbetter.log.MLog;

public class ClipImageBorderView extends View {

    private static final String TAG = "ClipImageBorderView";

    private Paint mPaint;

    private int mBorderColor = Color.parseColor("#FFFFFF");
    /**
     * Given in dp and converted to pixels in the constructor.
     */
    private int mBorderWidth = 1;

    private float mHorizontalPadding;
    private float mVerticalPadding;
    private boolean mIsSquare = false;

    private float mAspectRatio;


    public ClipImageBorderView(Context context) {
        this(context, null);
    }

    public ClipImageBorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageBorderView(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Converts the dp width to pixels; at density 3 a width of 1 becomes 3 px. The cast
        // truncates any fraction.
        mBorderWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, mBorderWidth,
                getResources().getDisplayMetrics());

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MLog.i(TAG, "if onDraw mVerticalPadding: " + mVerticalPadding);
        // Zero means not set, so the inset is derived and kept. For example, width 1080, padding
        // 40, ratio 1 and height 1920 give a frame 1000 high and an inset of (1920 - 1000) / 2 =
        // 460. Once nonzero it is not recomputed when the size changes.
        if (mVerticalPadding == 0) {
            mVerticalPadding = (getHeight() - (getWidth() - 2 * mHorizontalPadding) * mAspectRatio) / 2;
        }


        // Colour and style are reset on every draw because the square branch leaves the paint in
        // fill mode with the shade colour.
        mPaint.setColor(mBorderColor);
        mPaint.setStrokeWidth(mBorderWidth);
        mPaint.setStyle(Paint.Style.STROKE);

        MLog.i(TAG, "onDraw mVerticalPadding: " + mVerticalPadding);
        // The square frame uses the padded width as its height, and the
        // areas above and below it are shaded.
        if (mIsSquare) {
            // The square's height is the padded width whatever the aspect ratio, so it matches the
            // derived inset only when the ratio is 1.
            canvas.drawRect(mHorizontalPadding, mVerticalPadding,
                    getWidth() - mHorizontalPadding, mVerticalPadding + getWidth() - 2 * mHorizontalPadding, mPaint);

            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.parseColor("#99313131"));

            // Shaded strips span only between the horizontal paddings, not the full view width.
            canvas.drawRect(mHorizontalPadding, 0,
                    getWidth() - mHorizontalPadding, mVerticalPadding, mPaint);

            canvas.drawRect(mHorizontalPadding, mVerticalPadding + getWidth() - 2 * mHorizontalPadding,
                    getWidth() - mHorizontalPadding, getHeight(), mPaint);
        } else {
            // The bottom edge mirrors the top inset, so the frame stays vertically centred.
            canvas.drawRect(mHorizontalPadding, mVerticalPadding,
                    getWidth() - mHorizontalPadding, getHeight()
                            - mVerticalPadding, mPaint);
        }
    }

    public void setHorizontalPadding(float mHorizontalPadding) {
        this.mHorizontalPadding = mHorizontalPadding;
    }

    /**
     * A nonzero value here bypasses the derivation in onDraw.
     */
    public void setVerticalPadding(float mVerticalPadding) {
        MLog.i(TAG, "setVerticalPadding mVerticalPadding: " + mVerticalPadding);
        this.mVerticalPadding = mVerticalPadding;
    }

    /**
     * Square mode can only be switched on; nothing turns it off.
     */
    public void setIsSquareEnable() {
        mIsSquare = true;
    }

    public void setAspectRatio(float mAspectRatio) {
        this.mAspectRatio = mAspectRatio;
    }

}
