/*
 * Flow-layout ViewGroup that places children left to right and wraps to a new row when the running
 * width would exceed the available width. onMeasure gives each child fixed padding, measures it
 * unconstrained, and counts rows to get its height. onLayout repeats the same wrapping arithmetic
 * on the measured sizes to place each child. Each row's height is taken from the child being
 * placed, so row positions assume that all children have the same height.
 */
package com.torlenor.xiaoju.customer.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TagLayout extends ViewGroup {

    /**
     * Raw pixel values, which setPadding and the layout arithmetic use without density scaling.
     */
    private static final int PADDING_HOR = 20;
    private static final int SIDE_MARGIN = 2;
    private static final int PADDING_VERTICAL = 22;
    private static final int TEXT_MARGIN = 15;


    public TagLayout(Context context) {
        super(context);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int i;
        int count = getChildCount();
        int w = r - l;
        // height starts at TEXT_MARGIN but is overwritten for every child, so the starting value
        // affects nothing when there are children.
        int width = 0, height = TEXT_MARGIN;
        int row = 1;
        for (i = 0; i < count; i++) {
            View child = getChildAt(i);
            int childW = child.getMeasuredWidth();
            int childH = child.getMeasuredHeight();
            width += childW + TEXT_MARGIN;
            // Example with w=300 and children 100 wide and 40 high. Child 0 gives width 115 and
            // sits at x 0. Child 1 gives width 230 and sits at x 130. Child 2 would reach 345, so
            // width resets to 100, row becomes 2, and it sits at x 0 spanning y 70 to 110.
            if (width > w) {
                width = childW;
                row++;
            }
            height = row * (childH + TEXT_MARGIN);

            if (i == 0)
                child.layout(width - childW - TEXT_MARGIN, height - childH, width - TEXT_MARGIN, height);
            else
                child.layout(width - childW, height - childH, width, height);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childWidth = 0;
        int childHeight = 0;
        // Example: a spec size of 720 gives 716. That value is reported as the measured width
        // whatever the spec mode.
        int width = MeasureSpec.getSize(widthMeasureSpec) - SIDE_MARGIN * 2;
        int lineWidth = 0;
        int height = 0;
        int row = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setPadding(PADDING_HOR, PADDING_VERTICAL, PADDING_HOR, PADDING_VERTICAL);
            // measure(0, 0) passes UNSPECIFIED specs of size 0, so each child takes its natural
            // size after the padding set just above.
            child.measure(0, 0);
            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();
            lineWidth += childWidth + TEXT_MARGIN;
            if (lineWidth > width) {
                row = row + 1;
                lineWidth = childWidth;
            }
            // With no children, height stays 0. Otherwise it is the row count times (last child's
            // height + TEXT_MARGIN), for example 3 rows of 40-pixel children give 165.
            height = row * (childHeight + TEXT_MARGIN);
        }
        setMeasuredDimension(width, height);
    }

}
