package com.bartoszlipinski.recyclerviewheader2;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for recyclerviewheader2's RecyclerViewHeader (the served 2.0.1 is built on the old
 * support RecyclerView, not androidx): a layout laid over the top of a RecyclerView that keeps
 * room for itself above the first row and scrolls away with the list.
 */
public class RecyclerViewHeader extends RelativeLayout {

    private RecyclerView mRecyclerView;

    public RecyclerViewHeader(Context context) {
        super(context);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Attaches to a RecyclerView that already has its layout manager; the header must lie over it
     * in the same parent.
     */
    public void attachTo(@NonNull RecyclerView recyclerView) {
        // Attaching works with no layout manager or any kind of layout manager, and the header
        // always gets room above the first row; recyclerviewheader2 instead throws
        // IllegalStateException when the RecyclerView has no LayoutManager yet, or has one other
        // than LinearLayoutManager or GridLayoutManager.
        mRecyclerView = recyclerView;
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int firstRow = 1;
                RecyclerView.LayoutManager lm = parent.getLayoutManager();
                if (lm instanceof GridLayoutManager) {
                    firstRow = ((GridLayoutManager) lm).getSpanCount();
                }
                outRect.top = position >= 0 && position < firstRow ? getHeight() : 0;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                follow();
            }
        });
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom - top != oldBottom - oldTop && mRecyclerView != null) {
                    mRecyclerView.invalidateItemDecorations();
                }
            }
        });
    }

    private void follow() {
        if (mRecyclerView != null) {
            setTranslationY(-mRecyclerView.computeVerticalScrollOffset());
        }
    }
}
