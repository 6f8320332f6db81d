/*
 * Spaces a grid so the outer edges get the same gap as the spaces between cells. Each cell gives
 * up the same total width, so the columns stay equal.
 */
package com.torlenor.xiaoju.citypicker.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps around the cells of a grid, the outer edges included: spacing at the left and right of
 * each row, between the columns, above the first row and below each row.
 */
public class GridItemDecoration2 extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mSpacing;

    public GridItemDecoration2(int spanCount, int spacing) {
        mSpanCount = spanCount;
        mSpacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % mSpanCount;
        // With 3 columns and spacing 12, columns 0, 1 and 2 get left/right offsets 12/4, 8/8 and
        // 4/12. Both edges get 12, each gap between cells totals 12, and every cell loses 16.
        outRect.left = mSpacing - column * mSpacing / mSpanCount;
        outRect.right = (column + 1) * mSpacing / mSpanCount;
        // The top gap goes on the first row only, and every row gets a bottom gap, so each row is
        // separated by exactly one spacing.
        if (position < mSpanCount) {
            outRect.top = mSpacing;
        }
        outRect.bottom = mSpacing;
    }
}
