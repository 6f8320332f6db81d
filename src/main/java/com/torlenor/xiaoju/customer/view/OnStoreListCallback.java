/*
 * Item-click listener over generic IModel items that also lets the list request scrolling to a
 * position, report a history click and pass filter data.
 */
package com.torlenor.xiaoju.customer.view;

import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.torlenor.xiaoju.customer.common.model.StoreInfo;

import java.util.HashMap;

public interface OnStoreListCallback extends OnItemClickListener3<IModel> {

    void smoothMoveToPosition(int position);

    void onHistoryClicked(StoreInfo storeInfo);

    void setFilterPostData(HashMap<String, String> filterPostData);
}
