// Stand-in for the flexible divider library's HorizontalDividerItemDecoration
// (com.yqritc.recyclerviewflexibledivider): horizontal lines below the items of a vertical list or
// grid, inset by the left and right margins.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    private final int mLeftMargin;
    private final int mRightMargin;

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        mLeftMargin = builder.mLeftMargin;
        mRightMargin = builder.mRightMargin;
    }

    @Override
    protected void setItemOffsets(Rect outRect, int size) {
        // The room always goes below the item here, even in a reversed layout; the library puts it
        // above the item there.
        outRect.set(0, 0, 0, size);
    }

    @Override
    protected Rect getDividerBound(RecyclerView parent, View child, int size) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int top = child.getBottom() + lp.bottomMargin + (int) child.getTranslationY();
        return new Rect(child.getLeft() + mLeftMargin, top, child.getRight() - mRightMargin, top + size);
    }

    @Override
    protected boolean isLast(int position, int itemCount, GridLayoutManager grid) {
        if (grid == null) {
            return position == itemCount - 1;
        }
        GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
        int spans = grid.getSpanCount();
        return lookup.getSpanGroupIndex(position, spans) == lookup.getSpanGroupIndex(itemCount - 1, spans);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        int mLeftMargin;
        int mRightMargin;

        public Builder(Context context) {
            super(context);
        }

        /** Insets of the line from the item's left and right edges, in pixels. */
        public Builder margin(int leftMargin, int rightMargin) {
            mLeftMargin = leftMargin;
            mRightMargin = rightMargin;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
