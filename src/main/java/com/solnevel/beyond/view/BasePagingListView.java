package com.solnevel.beyond.view;

import com.solnevel.beyond.model.BasePaginatedListRequest;

/**
 * The view of a list loaded page by page.
 */
public interface BasePagingListView<L extends BasePaginatedListRequest> extends BaseListView<L> {
}
