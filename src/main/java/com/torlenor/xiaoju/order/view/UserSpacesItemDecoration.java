/*
 * Adds a fixed gap above each RecyclerView item: the superclass first zeroes all offsets, then
 * only the top offset is set to the given space.
 */
package com.torlenor.xiaoju.order.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class UserSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public UserSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

            outRect.top = space;

    }
}
