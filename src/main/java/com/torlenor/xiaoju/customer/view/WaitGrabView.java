/*
 * View contract bound to SpeedyGrabBlock that is also an OnRefreshCompleteListener, with callbacks
 * for cancelling the wait, starting a video chat, paying another servicer, applying a coupon or
 * failing to, and cancelling a selected user.
 */
package com.torlenor.xiaoju.customer.view;

import com.solnevel.beyond.core.MvvmBaseView;
import com.solnevel.beyond.listener.OnRefreshCompleteListener;
import com.torlenor.xiaoju.customer.model.CouponBlock;
import com.torlenor.xiaoju.customer.model.SpeedyGrabBlock;
import com.torlenor.xiaoju.network.model.CallbackInfo;

public interface WaitGrabView extends MvvmBaseView<SpeedyGrabBlock>, OnRefreshCompleteListener {

    void cancelWaitGrab();

    void onCallVideoChat(CallbackInfo callbackInfo);

    void payOtherServicers(String servicerId);

    void onUseCoupon(CouponBlock coupon);

    void onUseCouponFail();

    void cancelSelectedUser(String userId);
}
