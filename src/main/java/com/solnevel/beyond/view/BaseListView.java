package com.solnevel.beyond.view;

import com.solnevel.beyond.core.MvvmBaseView;
import com.solnevel.beyond.listener.OnRefreshCompleteListener;
import com.solnevel.beyond.model.BaseListRequest;

/**
 * The view of a list: setData hands it the list (the request that holds the rows) whenever the
 * rows changed.
 */
public interface BaseListView<L extends BaseListRequest> extends MvvmBaseView<L>, OnRefreshCompleteListener {
}
