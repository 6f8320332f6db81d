/*
 * Builds one TextView per tab inside the inner TabStrip and keeps two kinds of state. The selected
 * index styles the titles through updateTabs, and the strip's position and offset place the
 * indicator. onPageScrolled moves the indicator and scrolls the row to keep the current tab
 * centred, while onPageSelected restyles at once. The stored scroll state decides whether a
 * selection also snaps the indicator.
 */
package com.solnevel.beyond.widgets.viewpagertab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solnevel.beyond.model.TabData;

import java.util.List;

/**
 * The titles of a view pager's tabs in a row that scrolls sideways, with a line under the
 * selected one that follows the pager as it scrolls. Feed it the pager's
 * onPageScrolled/onPageSelected/onPageScrollStateChanged; taps on a title go to the
 * {@link OnNavTabItemClickListener}.
 */
public class NavTabContainer extends HorizontalScrollView {

    private final TabStrip mTabStrip;
    private OnNavTabItemClickListener mOnItemClickListener;
    /**
     * Sizes are in sp and both default to 14, so until setTabTextSizes is called the selected tab
     * differs only by colour.
     */
    private int mNormalTextSize = 14;
    private int mSelectedTextSize = 14;
    private int mNormalTextColor = Color.GRAY;
    private int mSelectedTextColor = Color.BLACK;
    private int mTextLeftPadding;
    private int mTextRightPadding;
    /**
     * The index styled as selected; it can differ from the indicator's position while a swipe is
     * still settling.
     */
    private int mSelectedPosition;

    public NavTabContainer(Context context) {
        this(context, null);
    }

    public NavTabContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTextLeftPadding = mTextRightPadding = dp(12);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * @param normal   text size in sp of the other tabs
     * @param selected text size in sp of the selected tab
     */
    public void setTabTextSizes(int normal, int selected) {
        mNormalTextSize = normal;
        mSelectedTextSize = selected;
        updateTabs();
    }

    public void setTabTextColors(int normal, int selected) {
        mNormalTextColor = normal;
        mSelectedTextColor = selected;
        updateTabs();
    }

    public void setSelectedIndicatorColor(int color) {
        // The paint lives in the strip, which draws with it; invalidate makes the new colour show
        // at once.
        mTabStrip.mIndicatorPaint.setColor(color);
        mTabStrip.invalidate();
    }

    /**
     * @param padding in px, left of each title
     */
    public void setTabTextLeftPadding(int padding) {
        mTextLeftPadding = padding;
        updateTabs();
    }

    /**
     * @param padding in px, right of each title
     */
    public void setTabTextRightPadding(int padding) {
        mTextRightPadding = padding;
        updateTabs();
    }

    public void setOnItemClickListener(OnNavTabItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Makes one title per tab (TabData.title), selecting selectedPosition.
     */
    public void setData(List<TabData> tabs, int selectedPosition) {
        // Old titles are removed first; a null list leaves the row empty but still sets the
        // selected position.
        mTabStrip.removeAllViews();
        if (tabs != null) {
            for (int i = 0; i < tabs.size(); i++) {
                final int position = i;
                TextView tab = new TextView(getContext());
                tab.setGravity(Gravity.CENTER);
                tab.setSingleLine();
                tab.setText(tabs.get(i).title);
                tab.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at tap time, so it may be set before or after
                        // setData.
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onNavTabItemClick(v, position);
                        }
                    }
                });
                mTabStrip.addView(tab, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        mSelectedPosition = selectedPosition;
        // A position past the last title is kept as it is; no indicator is drawn then, because no
        // child sits there.
        mTabStrip.setOffset(selectedPosition, 0f);
        updateTabs();
    }

    public void onPageScrolled(int position, float positionOffset) {
        mTabStrip.setOffset(position, positionOffset);
        View tab = mTabStrip.getChildAt(position);
        if (tab != null) {
            // x runs from this tab's left edge at offset 0 to the point that centres the next tab
            // at offset 1, which is half of both widths further on. With left 200, width 100, next
            // 140, offset 0.5 and a row 400 wide, x = 260 and the row scrolls to 260 - 150 = 110.
            int next = position + 1 < mTabStrip.getChildCount() ? mTabStrip.getChildAt(position + 1).getWidth() : 0;
            int x = tab.getLeft() + (int) ((tab.getWidth() + next) / 2f * positionOffset);
            // Subtracting half the free space centres the tab. HorizontalScrollView clamps the
            // result, so the first and last tabs stop at the row's ends.
            scrollTo(x - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    public void onPageSelected(int position) {
        mSelectedPosition = position;
        // During a drag or settle, onPageScrolled drives the indicator, and snapping here would
        // make it jump.
        if (mTabStrip.mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            mTabStrip.setOffset(position, 0f);
        }
        updateTabs();
    }

    public void onPageScrollStateChanged(int state) {
        mTabStrip.mScrollState = state;
    }

    private void updateTabs() {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            TextView tab = (TextView) mTabStrip.getChildAt(i);
            boolean selected = i == mSelectedPosition;
            tab.setSelected(selected);
            tab.setTextColor(selected ? mSelectedTextColor : mNormalTextColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? mSelectedTextSize : mNormalTextSize);
            tab.setPadding(mTextLeftPadding, 0, mTextRightPadding, 0);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The row of titles; it draws the indicator under the tab at the current offset.
     */
    private class TabStrip extends LinearLayout {

        final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int mScrollState;
        private int mPosition;
        private float mOffset;

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
            mIndicatorPaint.setColor(Color.RED);
        }

        void setOffset(int position, float offset) {
            mPosition = position;
            mOffset = offset;
            invalidate();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            View tab = getChildAt(mPosition);
            if (tab == null) {
                return;
            }
            // The line spans the title's text area, which is the tab minus its paddings, and
            // slides toward the next tab by mOffset. Tabs at 0..100 and 100..240 with 12 px
            // paddings go from 12..88 to 62..158 at offset 0.5.
            float left = tab.getLeft() + mTextLeftPadding;
            float right = tab.getRight() - mTextRightPadding;
            View next = getChildAt(mPosition + 1);
            if (next != null && mOffset > 0f) {
                left += (next.getLeft() + mTextLeftPadding - left) * mOffset;
                right += (next.getRight() - mTextRightPadding - right) * mOffset;
            }
            // Drawn after the children, as a 2 dp band along the strip's bottom edge.
            canvas.drawRect(left, getHeight() - dp(2), right, getHeight(), mIndicatorPaint);
        }
    }
}
