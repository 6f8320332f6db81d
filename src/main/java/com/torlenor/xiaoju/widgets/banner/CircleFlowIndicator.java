/*
 * Registered with a ViewFlow, it hears about scrolling and page switches and keeps one fractional
 * offset from either. Drawing lays the dots out as a centred row and paints the filled dot at that
 * offset. The filled dot therefore slides between dots while the flow scrolls.
 */
package com.torlenor.xiaoju.widgets.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.torlenor.xiaoju.widgets.banner.listener.FlowIndicator;

/**
 * A row of dots under a ViewFlow, one per page; the filled dot follows the flow as it scrolls.
 */
public class CircleFlowIndicator extends View implements FlowIndicator {

    private final Paint mInactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpacing;
    private ViewFlow mViewFlow;
    /**
     * Position of the active dot in pages, fractional while scrolling; 1.5 sits midway between the
     * second and third dots.
     */
    private float mOffset;

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mSpacing = 6 * density;
        mInactivePaint.setColor(0x80ffffff);
        mActivePaint.setColor(0xffffffff);
    }

    private int count() {
        return mViewFlow == null ? 0 : mViewFlow.getViewsCount();
    }

    @Override
    public void setViewFlow(ViewFlow view) {
        mViewFlow = view;
        requestLayout();
        invalidate();
    }

    @Override
    public void onScrolled(int h, int v, int oldh, int oldv) {
        if (mViewFlow != null && mViewFlow.getWidth() > 0) {
            // The horizontal scroll divided by the flow's width: h = 540 in a 360 px flow gives
            // 1.5. This is skipped while the flow has no width, which also avoids dividing by
            // zero.
            mOffset = h / (float) mViewFlow.getWidth();
            invalidate();
        }
    }

    @Override
    public void onSwitched(View view, int position) {
        mOffset = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height fits one dot with one spacing above and below plus padding, while the width takes
        // whatever the parent offers.
        int wanted = (int) (2 * mRadius + 2 * mSpacing + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        // Nothing is drawn when there are no pages or just one.
        if (count <= 1) {
            return;
        }
        float step = 2 * mRadius + mSpacing;
        // Centres the row. At density 1 the step is 12, so four dots span 4 * 12 - 6 = 42 px, and
        // in a 100 px view the first centre lands at (100 - 42) / 2 + 3 = 32.
        float left = (getWidth() - (count * step - mSpacing)) / 2f + mRadius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, cy, mRadius, mInactivePaint);
        }
        canvas.drawCircle(left + mOffset * step, cy, mRadius, mActivePaint);
    }
}
