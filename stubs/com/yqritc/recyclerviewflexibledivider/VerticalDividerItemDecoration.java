// Stand-in for the flexible divider library's VerticalDividerItemDecoration
// (com.yqritc.recyclerviewflexibledivider): vertical lines right of the items of a horizontal list,
// or between the columns of a grid.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void setItemOffsets(Rect outRect, int size) {
        // The room always goes to the right here, even in a reversed layout; the library puts it
        // on the left there.
        outRect.set(0, 0, size, 0);
    }

    @Override
    protected Rect getDividerBound(RecyclerView parent, View child, int size) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left = child.getRight() + lp.rightMargin + (int) child.getTranslationX();
        return new Rect(left, child.getTop(), left + size, child.getBottom());
    }

    @Override
    protected boolean isLast(int position, int itemCount, GridLayoutManager grid) {
        if (grid == null) {
            return position == itemCount - 1;
        }
        GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
        int spans = grid.getSpanCount();
        return lookup.getSpanIndex(position, spans) + lookup.getSpanSize(position) >= spans;
    }

    /**
     * This Builder has no margin(top, bottom) as the library's has, so vertical lines always span
     * the item's full height.
     */
    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
