/*
 * View contract bound to CarefullyConfig data, adding callbacks that receive a CancelAlert when
 * publishing is confined and the coupon to use.
 */
package com.torlenor.xiaoju.customer.publish.view;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.customer.home.model.CarefullyConfig;
import com.torlenor.xiaoju.customer.model.CancelAlert;
import com.torlenor.xiaoju.customer.model.UseCouponInfo;

public interface PublishCarefullyView extends MvvmBaseView<CarefullyConfig> {
    void onConfinePublish(CancelAlert cancelAlert);
    void onUseCoupon(UseCouponInfo couponInfo);
}
