/*
 * Adds paging to a list tab: the rows use BaseListPagingAdapter. A scroll listener, added after
 * the base setup, asks the list itself for more through loadNextPage whenever the last visible row
 * nears the end while scrolling down.
 */
package com.solnevel.beyond.tab;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseListAdapter;
import com.solnevel.beyond.adapter.BaseListPagingAdapter;
import com.solnevel.beyond.model.BasePaginatedListRequest;
import com.solnevel.beyond.model.TabData;
import com.solnevel.beyond.view.BasePagingListView;
import com.solnevel.beyond.viewmodel.BasePagingListViewModel;

/**
 * A list tab loaded page by page: the next page loads as the list is scrolled near its end (and
 * as the paging adapter shows its last rows); its footer tells loading, failure (tap to retry) or
 * the end.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BasePagingListTab<L extends BasePaginatedListRequest, V extends BasePagingListView<L>, VM extends BasePagingListViewModel<L, V>>
        extends BaseListTab<L, V, VM> implements BasePagingListView<L> {

    /**
     * Rows before the end at which scrolling loads the next page.
     */
    private static final int LOAD_MORE_OFFSET = 5;

    public BasePagingListTab(Context context, TabData tabData) {
        super(context, tabData);
    }

    @Override
    protected BaseListAdapter createAdapter(L list) {
        return new BaseListPagingAdapter(list);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Only downward scrolls over a non-empty list with a LinearLayoutManager or one of
                // its subclasses count.
                if (dy > 0 && mList != null && mList.size() > 0 && layoutManager instanceof LinearLayoutManager) {
                    int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    // With 30 rows the threshold is 30 - 1 - 5 = 24, so any of rows 24 to 29 in
                    // view asks for the next page. Every scroll event past the threshold calls
                    // loadNextPage again, so the list receives repeated calls.
                    if (last >= mList.size() - 1 - LOAD_MORE_OFFSET) {
                        mList.loadNextPage();
                    }
                }
            }
        });
    }
}
