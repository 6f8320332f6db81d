package com.torlenor.xiaoju.servicer.publish.manager;

import com.solnevel.beyond.view.BasePagingListView;
import com.torlenor.xiaoju.network.model.BaseInfo;

/**
 * View contract for one speedy list tab, adding a callback for a finished delete on top of paging.
 */
public interface SpeedyListView extends BasePagingListView<SpeedyListRequest> {

    void onDeleteDatingSuccess(BaseInfo info);
}
