/*
 * List view contract over SpeedListRequest that also receives the GrabOrderResult from grabbing an
 * order.
 */
package com.torlenor.xiaoju.servicer.view;

import com.solnevel.beyond.view.BaseListView;
import com.torlenor.xiaoju.servicer.model.GrabOrderResult;
import com.torlenor.xiaoju.servicer.model.SpeedListRequest;

public interface SpeedListView extends BaseListView<SpeedListRequest> {
    void onGrabOrderResult(GrabOrderResult data);
}
