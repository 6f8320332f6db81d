/*
 * Draws a full-width crop band: translucent fills above and below it, and a stroke around it. The
 * band's height is the aspect ratio times the width minus twice the horizontal padding, centred
 * vertically. Horizontal padding changes only that height, never the band's left or right edge.
 * Vertical padding is always derived in onDraw, because the setter does not store it.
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
import com.facebook.fresco.helper.utils.DensityUtil;

/**
 * Shades the areas above and below a centred band that spans the full width.
 */
public class ClipRectangleBorderView extends View {

    private static final String TAG = "ClipImageBorderView";

    private Paint mPaint, mBgPaint;

    private int mBorderColor = Color.parseColor("#FFFFFF");

    /**
     * A semi-transparent fill for the strips outside the band.
     */
    private int mBgColor = Color.parseColor("#7F181830");
    /**
     * Given in dp and converted to pixels in the constructor.
     */
    private int mBorderWidth = 2;


    private float mHorizontalPadding;
    private float mVerticalPadding;

    private float mAspectRatio;

    private Context mContext;

    public ClipRectangleBorderView(Context context) {
        this(context, null);
    }

    public ClipRectangleBorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipRectangleBorderView(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        mBorderWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, mBorderWidth,
                getResources().getDisplayMetrics());

        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MLog.i(TAG, "if onDraw mVerticalPadding: " + mVerticalPadding + "，mAspectRatio+" + mAspectRatio);
        // Zero triggers a one-time derivation from the aspect ratio and horizontal padding. The
        // frame is centred, with the same padding at the bottom.
        if (mVerticalPadding == 0) {
            // For example, width 1080, padding 30, ratio 0.5 and height 1920 give a band (1080 -
            // 60) * 0.5 = 510 high and an inset of (1920 - 510) / 2 = 705.
            mVerticalPadding = (getHeight() - (getWidth() - 2 * mHorizontalPadding) * mAspectRatio) / 2;
        }


        // Both paints are set up on every draw before use.
        mPaint.setColor(mBorderColor);
        mPaint.setStrokeWidth(mBorderWidth);
        mPaint.setStyle(Paint.Style.STROKE);


        mBgPaint.setColor(mBgColor);
        mBgPaint.setStyle(Paint.Style.FILL);


        MLog.i(TAG, "onDraw mVerticalPadding: " + mVerticalPadding);

        // The bottom edge mirrors the top edge, so the band keeps the aspect-ratio height.
        float bottom = getHeight() - mVerticalPadding;

        // The shaded strips are drawn before the stroke, so the band outline stays on top.
        canvas.drawRect(0, 0, getWidth(), mVerticalPadding, mBgPaint);
        canvas.drawRect(0, bottom, getWidth(), getHeight(), mBgPaint);

        canvas.drawRect(0, mVerticalPadding, getWidth(), bottom, mPaint);
    }

    public void setHorizontalPadding(float mHorizontalPadding) {
        this.mHorizontalPadding = mHorizontalPadding;
    }

    /**
     * Only logs the value; the field keeps its derived value from onDraw.
     */
    public void setVerticalPadding(float mVerticalPadding) {
        MLog.i(TAG, "setVerticalPadding mVerticalPadding: " + mVerticalPadding);
    }

    public void setAspectRatio(float mAspectRatio) {
        this.mAspectRatio = mAspectRatio;
    }

}
