/*
 * Spaces a grid so that gaps sit only between cells. Each cell gives up the same total width, so
 * the columns stay equal.
 */
package com.torlenor.xiaoju.citypicker.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: spacing between columns and between rows, none at the
 * outer edges.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mSpacing;

    public GridItemDecoration(int spanCount, int spacing) {
        mSpanCount = spanCount;
        mSpacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            // Views without an adapter position, such as ones being removed, get no offsets.
            return;
        }
        int column = position % mSpanCount;
        // With 3 columns and spacing 12, columns 0, 1 and 2 get left/right offsets 0/8, 4/4 and
        // 8/0. Every cell loses 8 pixels, and each gap between cells totals 12.
        outRect.left = column * mSpacing / mSpanCount;
        outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
        // Only rows after the first get a top gap, so the grid's top edge stays flush.
        if (position >= mSpanCount) {
            outRect.top = mSpacing;
        }
    }
}
