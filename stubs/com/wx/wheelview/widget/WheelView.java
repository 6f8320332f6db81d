// Stand-in for the wheel view library's WheelView (com.wx.wheelview.widget): a vertical picker that
// shows wheelSize rows of its data with the selected row in the middle, scrolls and flings by touch,
// snaps to a row, and reports the selected position and item to its listener (posted, so a
// selection made while setting up reaches a listener set afterwards).
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {

    public enum Skin {
        /** Lines above and below the selected row. */
        Holo
    }

    /** Colours and text sizes (sp); the border width is in dp. */
    public static class WheelViewStyle {
        public int holoBorderWidth = 1;
        public int holoBorderColor = Color.GRAY;
        public int textColor = Color.GRAY;
        public int selectedTextColor = Color.BLACK;
        public int textSize = 16;
        public int selectedTextSize = 16;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    protected int mWheelSize = 3;
    protected int mItemH;
    protected int mCurrentPosition;
    protected Paint mTextPaint;

    protected String mExtraText;
    protected int mExtraTextColor;
    protected int mExtraTextSize;
    protected int mExtraMargin;

    protected String mBeforeText;
    protected int mBeforeTextColor;
    protected int mBeforeTextSize;
    protected int mBeforeMargin;

    private WheelViewStyle mStyle;
    private Skin mSkin;
    private ArrayWheelAdapter<T> mAdapter;
    private List<T> mList = new ArrayList<>();
    private OnWheelItemSelectedListener<T> mListener;

    /** Scroll offset in pixels; row i is in the middle at offset i * mItemH. */
    private int mOffset;
    private OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private float mLastY;
    private float mDownY;
    private boolean mFlinging;
    private final Runnable mNotify = new Runnable() {
        @Override
        public void run() {
            if (mListener != null && !mList.isEmpty()) {
                mListener.onItemSelected(mCurrentPosition, mList.get(mCurrentPosition));
            }
        }
    };

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, WheelViewStyle style) {
        super(context);
        mStyle = style;
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        if (mStyle == null) {
            mStyle = new WheelViewStyle();
        }
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mScroller = new OverScroller(getContext());
        updateItemHeight();
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        mAdapter = adapter;
        invalidate();
    }

    /** Rows shown at once (odd). */
    public void setWheelSize(int wheelSize) {
        // An even size is accepted here, unlike the real library, which throws for it.
        mWheelSize = wheelSize;
        requestLayout();
        invalidate();
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style == null ? new WheelViewStyle() : style;
        updateItemHeight();
        requestLayout();
        invalidate();
    }

    /** Sets the data, keeping the selected position where it still fits. */
    public void setWheelData(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        select(mCurrentPosition);
    }

    /** Sets the data and selects its first row. */
    public void resetDataFromTop(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        select(0);
    }

    public void setSelection(int position) {
        select(position);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        mListener = listener;
    }

    /** Text drawn right of the selected row's centre, e.g. a unit; size and margin in px. */
    public void setExtraText(String text, int textColor, int textSize, int margin) {
        mExtraText = text;
        mExtraTextColor = textColor;
        mExtraTextSize = textSize;
        mExtraMargin = margin;
        invalidate();
    }

    /** Text drawn left of the selected row's centre, e.g. a title; size and margin in px. */
    public void setExtraTitle(String text, int textColor, int textSize, int margin) {
        mBeforeText = text;
        mBeforeTextColor = textColor;
        mBeforeTextSize = textSize;
        mBeforeMargin = margin;
        invalidate();
    }

    public T getSelectionItem() {
        return mList.isEmpty() ? null : mList.get(mCurrentPosition);
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /** Number of items in the data. */
    public int getWheelCount() {
        return mList.size();
    }

    public int getCount() {
        return mList.size();
    }

    private void select(int position) {
        mScroller.forceFinished(true);
        mFlinging = false;
        mCurrentPosition = Math.max(0, Math.min(position, mList.size() - 1));
        mOffset = mCurrentPosition * mItemH;
        invalidate();
        notifySelected();
    }

    private void notifySelected() {
        removeCallbacks(mNotify);
        post(mNotify);
    }

    private void updateItemHeight() {
        float px = sp(Math.max(mStyle.textSize, mStyle.selectedTextSize));
        mItemH = (int) (px * 2.2f);
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mItemH * mWheelSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float middleTop = (getHeight() - mItemH) / 2f;
        int nearest = Math.round(mOffset / (float) Math.max(1, mItemH));
        int half = mWheelSize / 2 + 1;
        for (int i = nearest - half; i <= nearest + half; i++) {
            if (i < 0 || i >= mList.size()) {
                continue;
            }
            boolean selected = i == nearest;
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setColor(selected ? mStyle.selectedTextColor : mStyle.textColor);
            mTextPaint.setTextSize(sp(selected ? mStyle.selectedTextSize : mStyle.textSize));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float rowTop = middleTop + i * mItemH - mOffset;
            float baseline = rowTop + (mItemH - fm.bottom - fm.top) / 2f;
            T item = mList.get(i);
            canvas.drawText(mAdapter != null ? mAdapter.getText(item) : String.valueOf(item), centerX, baseline, mTextPaint);
        }
        if (mSkin == Skin.Holo) {
            Paint line = new Paint();
            line.setColor(mStyle.holoBorderColor);
            line.setStrokeWidth(Math.max(1f, mStyle.holoBorderWidth * getResources().getDisplayMetrics().density));
            canvas.drawLine(0, middleTop, getWidth(), middleTop, line);
            canvas.drawLine(0, middleTop + mItemH, getWidth(), middleTop + mItemH, line);
        }
        onSelectItemDraw(canvas);
    }

    /** Draws the extra text and title beside the selected (middle) row. */
    protected void onSelectItemDraw(Canvas canvas) {
        Rect row = new Rect(0, mWheelSize / 2 * mItemH, getWidth(), (mWheelSize / 2 + 1) * mItemH);
        if (!TextUtils.isEmpty(mExtraText)) {
            drawBeside(canvas, row, mExtraText, mExtraTextSize, mExtraTextColor, row.centerX() + mExtraMargin);
        }
        if (!TextUtils.isEmpty(mBeforeText)) {
            drawBeside(canvas, row, mBeforeText, mBeforeTextSize, mBeforeTextColor, row.centerX() - mBeforeMargin);
        }
    }

    private void drawBeside(Canvas canvas, Rect row, String text, int textSize, int color, float x) {
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(color);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fm = mTextPaint.getFontMetricsInt();
        canvas.drawText(text, x, (row.bottom + row.top - fm.bottom - fm.top) / 2f, mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mList.isEmpty() || mItemH <= 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mFlinging = false;
                mLastY = mDownY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset = clampOffset(mOffset + (int) (mLastY - event.getY()));
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(event.getY() - mDownY) < mItemH / 4f) {
                    // A tap scrolls the tapped row to the middle.
                    int row = (int) Math.floor((event.getY() - (getHeight() - mItemH) / 2f) / mItemH);
                    snapTo(Math.round(mOffset / (float) mItemH) + row);
                } else if (Math.abs(velocity) > 500) {
                    mFlinging = true;
                    mScroller.fling(0, mOffset, 0, -velocity, 0, 0, 0, (mList.size() - 1) * mItemH);
                    invalidate();
                } else {
                    snapTo(Math.round(mOffset / (float) mItemH));
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mOffset = mScroller.getCurrY();
            invalidate();
            return;
        }
        if (mFlinging) {
            mFlinging = false;
            snapTo(Math.round(mOffset / (float) mItemH));
        }
    }

    private void snapTo(int position) {
        int target = Math.max(0, Math.min(position, mList.size() - 1));
        mScroller.startScroll(0, mOffset, 0, target * mItemH - mOffset, 200);
        invalidate();
        if (target != mCurrentPosition) {
            mCurrentPosition = target;
            notifySelected();
        }
    }

    private int clampOffset(int offset) {
        return Math.max(-mItemH / 2, Math.min(offset, (mList.size() - 1) * mItemH + mItemH / 2));
    }
}
