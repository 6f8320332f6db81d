/*
 * Paging view for the servicer pool, with a callback when sending succeeds.
 */
package com.torlenor.xiaoju.vip.view;

import com.solnevel.beyond.view.BasePagingListView;
import com.torlenor.xiaoju.vip.model.ServicerPoolRequest;

public interface ServicerPoolView extends BasePagingListView<ServicerPoolRequest> {


    void onSendSuccess();
}
