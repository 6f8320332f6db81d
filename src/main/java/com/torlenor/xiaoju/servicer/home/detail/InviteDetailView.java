/*
 * Callbacks the invitation detail screen offers its view model, beyond the base data-view
 * contract.
 */
package com.torlenor.xiaoju.servicer.home.detail;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.customer.model.UseCouponInfo;

public interface InviteDetailView extends MvvmBaseView<InviteDetailBlock> {
    void onUseCoupon(UseCouponInfo info);

    void cancelDating();
}
