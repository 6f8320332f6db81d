/*
 * Draws a selection over a strip. Filled areas cover the excluded left and right parts, and a
 * stroked rectangle frames the chosen middle. mMargin is a fixed inset set once, while the left
 * and right margins move the edges and each change redraws. getCurrentWidth uses the same
 * arithmetic as onDraw.
 */
package com.torlenor.xiaoju.servicer.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.R;

/**
 * 选择框：两侧绘制阴影，中间绘制选中边框
 */
public class SelectionView extends View {

    private static final String TAG = "SelectionView";

    private Paint mPaint = new Paint();
    /**
     * Inset added on both sides; zero means it is not set yet, and drawing stays off.
     */
    private int mMargin;
    private int mLeftMargin;
    private int mRightMargin;
    private Paint mStokePaint;

    public SelectionView(Context context) {
        this(context, null);
    }

    public SelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(getResources().getColor(R.color.white_transpant));
        mPaint.setStyle(Paint.Style.FILL);
        mStokePaint = new Paint();
        mStokePaint.setColor(getResources().getColor(R.color.red_eb5c60));
        mStokePaint.setStyle(Paint.Style.STROKE);
        // The stroke width is in pixels, and the stroke is centered on the rectangle's edges.
        mStokePaint.setStrokeWidth(8);
    }

    public void setMargin(int margin) {
        // Only the first positive value is kept; later calls are ignored.
        if (mMargin == 0 && margin > 0) {
            this.mMargin = margin;
        }
    }

    public void setLeftMargin(int leftMargin) {
        this.mLeftMargin = leftMargin;
        invalidate();
    }

    /**
     * 设置右边间距
     */
    public void setRightMargin(int rightMargin) {
        this.mRightMargin = rightMargin;
        invalidate();
    }

    public int getCurrentWidth() {
        // Width between the frame's inner sides. For example, width 1000, left 100, right 50 and
        // margin 20 give 1000-100-50-40=810, a frame from 120 to 930.
        return getWidth() - mLeftMargin - mRightMargin - this.mMargin - this.mMargin;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        MLog.i(TAG, "mMargin: " + mMargin);

        // Until setMargin gives a positive value, only the superclass draws.
        if (this.mMargin > 0) {

            // The left fill spans 0 to mLeftMargin+mMargin and the right fill spans
            // width-mMargin-mRightMargin to width. The frame sits between them, inset 2 pixels at
            // the top and bottom.
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();

            MLog.i(TAG, "width: " + width);
            MLog.i(TAG, "height: " + height);

            // 左边阴影
            canvas.drawRect(0, 0, mLeftMargin + mMargin, height, mPaint);

            // 右边阴影
            canvas.drawRect(width - mMargin - mRightMargin, 0, width, height, mPaint);

            // 选中的框
            canvas.drawRect(mLeftMargin + mMargin,
                    2,
                    width - mRightMargin - mMargin,
                    height - 2,
                    mStokePaint);

            MLog.e(TAG, "left: " + (mLeftMargin + mMargin));
            MLog.e(TAG, "right: " + (width - mRightMargin - mMargin));
        }
    }
}
