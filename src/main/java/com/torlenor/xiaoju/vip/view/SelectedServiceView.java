/*
 * List view for selected services, with a callback when sending succeeds.
 */
package com.torlenor.xiaoju.vip.view;

import com.solnevel.beyond.view.BaseListView;
import com.torlenor.xiaoju.vip.model.SelectedServiceRequest;

public interface SelectedServiceView extends BaseListView<SelectedServiceRequest> {


    void sendSuccess();
}
