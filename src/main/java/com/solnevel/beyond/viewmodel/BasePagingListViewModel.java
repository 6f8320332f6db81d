/*
 * Adds retrying a failed page to the list view model; the retry itself is left to the paginated
 * request.
 */
package com.solnevel.beyond.viewmodel;

import com.solnevel.beyond.model.BasePaginatedListRequest;
import com.solnevel.beyond.view.BasePagingListView;

/**
 * Drives a list loaded page by page; the next page loads as the rows near the end are shown.
 */
public abstract class BasePagingListViewModel<L extends BasePaginatedListRequest, V extends BasePagingListView<L>>
        extends BaseListViewModel<L, V> {

    /**
     * Loads the page that failed again.
     */
    public void retryLoadingItems() {
        // Does nothing until a list is set.
        if (mList != null) {
            mList.retryLoadItems();
        }
    }
}
