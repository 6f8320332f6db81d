// Stand-in for the flexible divider library's FlexibleDividerDecoration
// (com.yqritc.recyclerviewflexibledivider): the base of the item decorations that leave room for and
// draw a divider of the given colour and size (per position) after each item, the last one only
// when asked.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_SIZE = 2;

    public interface SizeProvider {
        /** Divider thickness in pixels after the item at this position. */
        int dividerSize(int position, RecyclerView parent);
    }

    private final Paint mPaint = new Paint();
    private final SizeProvider mSizeProvider;
    private final boolean mShowLastDivider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        // With no colour set, the paint stays at colour 0 (fully transparent), so the divider
        // takes room but shows nothing. The library instead falls back to the theme's
        // android:listDivider drawable when no paint, colour or drawable is given.
        mPaint.setColor(builder.mColor);
        mSizeProvider = builder.mSizeProvider;
        mShowLastDivider = builder.mShowLastDivider;
    }

    /** Leaves room for a divider of this size after the item. */
    protected abstract void setItemOffsets(Rect outRect, int size);

    /** Where the divider of this size after the child is drawn. */
    protected abstract Rect getDividerBound(RecyclerView parent, View child, int size);

    /** Whether the item ends its row (horizontal dividers) or its column run (vertical ones). */
    protected abstract boolean isLast(int position, int itemCount, GridLayoutManager grid);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasDivider(position, parent)) {
            setItemOffsets(outRect, size(position, parent));
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (hasDivider(position, parent)) {
                c.drawRect(getDividerBound(parent, child, size(position, parent)), mPaint);
            }
        }
    }

    private boolean hasDivider(int position, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return false;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return mShowLastDivider || !isLast(position, adapter.getItemCount(),
                lm instanceof GridLayoutManager ? (GridLayoutManager) lm : null);
    }

    private int size(int position, RecyclerView parent) {
        return mSizeProvider != null ? mSizeProvider.dividerSize(position, parent) : DEFAULT_SIZE;
    }

    /**
     * This Builder offers only colour, size and last-divider settings, while the library's builder
     * also takes paint, drawable and visibility providers.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {

        final Context mContext;
        int mColor;
        SizeProvider mSizeProvider;
        boolean mShowLastDivider;

        public Builder(Context context) {
            mContext = context;
        }

        public T colorResId(int colorId) {
            mColor = ContextCompat.getColor(mContext, colorId);
            return (T) this;
        }

        public T sizeProvider(SizeProvider provider) {
            mSizeProvider = provider;
            return (T) this;
        }

        public T showLastDivider() {
            mShowLastDivider = true;
            return (T) this;
        }
    }
}
