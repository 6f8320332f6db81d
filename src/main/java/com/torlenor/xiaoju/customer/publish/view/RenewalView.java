/*
 * View contract for OrderLongerInfo data, adding nothing beyond the base view.
 */
package com.torlenor.xiaoju.customer.publish.view;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.order.model.OrderLongerInfo;

public interface RenewalView extends MvvmBaseView<OrderLongerInfo> {
}
