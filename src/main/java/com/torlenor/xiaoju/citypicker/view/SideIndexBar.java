/*
 * Draws the fixed labels in equal rows over the view's height minus the navigation bar. Touches
 * map to rows with the same itemHeight, so drawing and hit-testing always agree. mCurrent is the
 * only shared state: it picks the highlighted label, stops repeat overlay and listener calls while
 * the finger stays in one row, and goes back to -1 on release.
 */
package com.torlenor.xiaoju.citypicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letters down the side of the city list ("定位", "热门", A-Z): touching one shows it in the
 * overlay text and tells the listener the section touched.
 */
public class SideIndexBar extends View {

    /**
     * The array order gives the position reported to the listener: the first two labels are 0 and
     * 1, so A is 2.
     */
    private static final String[] INDEX = {"定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String section, int position);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mNavigationBarHeight;
    /**
     * -1 means nothing is touched and no label is highlighted.
     */
    private int mCurrent = -1;
    private TextView mOverlay;
    private OnIndexTouchedChangedListener mListener;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @param height the system navigation bar's height, left free below the letters
     */
    public void setNavigationBarHeight(int height) {
        mNavigationBarHeight = height;
        invalidate();
    }

    public SideIndexBar setOverlayTextView(TextView overlay) {
        mOverlay = overlay;
        return this;
    }

    public void setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        // At least 1 px of height, so the row height is never zero or negative; e.g. 1120 px with
        // a 112 px bar gives 1008 / 28 = 36 px per row.
        return (float) Math.max(getHeight() - mNavigationBarHeight, 1) / INDEX.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        for (int i = 0; i < INDEX.length; i++) {
            mPaint.setColor(i == mCurrent ? 0xFFEB5C60 : 0xFF888CAB);
            // ascent is negative and larger than descent, so subtracting their mean moves the
            // baseline down by about half the text height, centring the label in its row.
            float y = h * i + h / 2f - (mPaint.ascent() + mPaint.descent()) / 2f;
            canvas.drawText(INDEX[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Clamped so a drag above the view or below the last row still picks the first or
                // last label; with 36 px rows, y = 100 gives 2, label A.
                int index = Math.max(0, Math.min(INDEX.length - 1, (int) (event.getY() / itemHeight())));
                if (index != mCurrent) {
                    mCurrent = index;
                    if (mOverlay != null) {
                        mOverlay.setVisibility(VISIBLE);
                        mOverlay.setText(INDEX[index]);
                    }
                    if (mListener != null) {
                        mListener.onIndexChanged(INDEX[index], index);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCurrent = -1;
                if (mOverlay != null) {
                    mOverlay.setVisibility(GONE);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
