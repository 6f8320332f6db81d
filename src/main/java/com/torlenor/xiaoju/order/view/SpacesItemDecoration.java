/*
 * Gives the item at the last adapter position a bottom offset of space pixels. Every other item
 * keeps the offsets set by super.
 */
package com.torlenor.xiaoju.order.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap below the last item, so the end of the list can scroll clear of the buttons laid
 * over the bottom of the page.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // With 10 items, only position 9 gets the gap.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.bottom = space;
        }
    }
}
