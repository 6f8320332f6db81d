/*
 * Builds one tab per adapter page when a ViewPager is attached, and keeps the selected look in
 * step with the pager's page changes. Tabs are rebuilt only by setViewPager, so a changed page
 * count does not show until it is called again. A tab tap does not move the pager itself; the
 * listener has to do that.
 */
package com.torlenor.xiaoju.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs over a ViewPager, one per page titled with the page title: the selected tab's title is
 * larger and bold, each tab can show a red dot, and a tap is handed to the OnTabClickListener.
 */
public class ScaleTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    private static final float TEXT_SIZE = 16f;
    private static final float SELECTED_SCALE = 1.25f;

    /**
     * Parallel lists indexed by page position: mTitles holds the titles for styling and mDots
     * holds the red dots.
     */
    private final List<TextView> mTitles = new ArrayList<>();
    private final List<View> mDots = new ArrayList<>();
    private ViewPager mViewPager;
    private OnTabClickListener mListener;
    /**
     * Index of the tab drawn as selected. It is 0 until set, and if it points past the tabs, no
     * tab is highlighted.
     */
    private int mCurrent;

    public ScaleTabLayout(Context context) {
        this(context, null);
    }

    public ScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mListener = listener;
    }

    /**
     * Changes only how the tabs look; it does not move the pager.
     */
    public void setCurrentPagerPosition(int position) {
        mCurrent = position;
        updateSelection();
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaching from the earlier pager stops its page changes from restyling these tabs.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        buildTabs();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void buildTabs() {
        removeAllViews();
        mTitles.clear();
        mDots.clear();
        // A null adapter gives zero tabs, and a null page title shows as empty text.
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Copied into a final local so that each tap listener reports its own index.
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            tab.setPadding(dp(12), dp(6), dp(12), dp(6));
            TextView title = new TextView(getContext());
            CharSequence text = adapter.getPageTitle(i);
            title.setText(text == null ? "" : text);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
            title.setTextColor(Color.BLACK);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            View dot = new View(getContext());
            GradientDrawable red = new GradientDrawable();
            red.setShape(GradientDrawable.OVAL);
            // An opaque red oval in the tab's top-end corner, hidden until showDot is called.
            red.setColor(0xffff3b30);
            dot.setBackground(red);
            dot.setVisibility(GONE);
            tab.addView(dot, new FrameLayout.LayoutParams(dp(6), dp(6), Gravity.TOP | Gravity.END));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onTabClick(position);
                    }
                }
            });
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            mTitles.add(title);
            mDots.add(dot);
        }
        // Styles the new tabs from mCurrent as it stands, not from the pager's current item.
        updateSelection();
    }

    private void updateSelection() {
        for (int i = 0; i < mTitles.size(); i++) {
            TextView title = mTitles.get(i);
            boolean selected = i == mCurrent;
            // The selected title is bold, drawn 1.25 times larger and fully opaque; the others are
            // plain, normal size and 60% alpha. The enlargement is a view scale, so layout widths
            // do not change and a larger title can spill past its tab padding.
            title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            title.setScaleX(selected ? SELECTED_SCALE : 1f);
            title.setScaleY(selected ? SELECTED_SCALE : 1f);
            title.setAlpha(selected ? 1f : 0.6f);
        }
    }

    private void showDot(int position, boolean show) {
        // Positions beyond the last tab are ignored, so the left and right dots do nothing when
        // there are too few tabs.
        if (position < mDots.size()) {
            mDots.get(position).setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void showLeftRedDot(boolean show) {
        showDot(0, show);
    }

    /**
     * The right dot always belongs to the second tab, index 1, whatever the tab count.
     */
    public void showRightRedDot(boolean show) {
        showDot(1, show);
    }

    public void showRedDot(boolean show) {
        for (int i = 0; i < mDots.size(); i++) {
            showDot(i, show);
        }
    }

    /**
     * Not used: tab looks change only when a page is selected, not while the pager scrolls.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the highlighted tab in step when the user swipes.
        mCurrent = position;
        updateSelection();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
