/*
 * Paging list view for CollectListRequest, plus a callback fired after an item's removal request
 * succeeds.
 */
package com.torlenor.xiaoju.collect;

import com.solnevel.beyond.view.BasePagingListView;
import com.torlenor.xiaoju.servicer.wish.model.WishItem;

public interface CollectListView extends BasePagingListView<CollectListRequest> {
    /**
     * 取消收藏成功
     */
    void onDeleteSuccess(WishItem data);
}
