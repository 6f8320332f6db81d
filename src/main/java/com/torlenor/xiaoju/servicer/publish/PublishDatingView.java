/*
 * Callbacks PublishDatingViewModel makes on the page: setData with the loaded ReleaseConfig, image
 * list changes, the end of publishing, progress and errors. The view model calls them only after
 * checking that the view is attached.
 */
package com.torlenor.xiaoju.servicer.publish;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.customer.model.FirstPayAlert;
import com.torlenor.xiaoju.customer.model.PriceChanged;
import com.torlenor.xiaoju.customer.model.ReleaseConfig;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.customer.model.UseCouponInfo;
import com.torlenor.xiaoju.network.model.CallbackInfo;
import com.torlenor.xiaoju.servicer.home.ServiceDatingInfo;

import java.util.ArrayList;

/**
 * View contract of the servicer's own offer page (发布约单), bound to the coach publish config.
 */
public interface PublishDatingView extends MvvmBaseView<ReleaseConfig> {
    /**
     * The cropped image is uploaded; the original is to follow.
     */
    void uploadOriginalImages();

    /**
     * Receives the view model's own list, including the trailing empty slot when fewer than three
     * images are held.
     */
    void updateImages(ArrayList<UpImgInfo> upImgInfoList);

    void onUseCoupon(UseCouponInfo couponInfo);

    /**
     * Called when publishing a video call offer returns a callback instead of finishing.
     */
    void onCallVideoChat(CallbackInfo callbackInfo);

    void showFirstPayDialog(FirstPayAlert firstPayAlert);

    void showPriceChangedDialog(PriceChanged priceChanged);

    /**
     * A publish request has ended (the page may be left again).
     */
    void onBackClickable();

    /**
     * A load has failed: the progress goes away.
     */
    void onCancelProgress();

    /**
     * The offer to publish again has loaded; the config comes next.
     */
    void onServiceDatingInfo(ServiceDatingInfo datingInfo);
}
