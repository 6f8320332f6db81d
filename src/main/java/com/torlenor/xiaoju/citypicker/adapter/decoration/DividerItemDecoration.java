/*
 * Reserves a thin gap below every row and paints it grey, spanning the list's width inside its
 * padding.
 */
package com.torlenor.xiaoju.citypicker.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A hairline under each row of the city list.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight;

    public DividerItemDecoration(Context context) {
        mPaint.setColor(0xFFEEEEEE);
        // The cast applies to density before the division. Density 3.0 gives 1, 4.0 gives 2, and
        // 1.5 gives 0, which the max raises to 1.
        mHeight = Math.max(1, (int) context.getResources().getDisplayMetrics().density / 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This gap under each row is the space that onDraw paints.
        outRect.bottom = mHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line starts at the child's bottom, inside the space reserved by getItemOffsets.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
