/*
 * View contract that AgainOrderViewModel calls back into for a repeat order. Its callbacks cover
 * redrawing the image grid after an original upload, starting the original upload after a crop
 * upload, coupon lookups, video-call, first-pay and price-change replies, and re-enabling back.
 */
package com.torlenor.xiaoju.customer.publish.view;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.customer.model.AgainData;
import com.torlenor.xiaoju.customer.model.FirstPayAlert;
import com.torlenor.xiaoju.customer.model.PriceChanged;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.customer.model.UseCouponInfo;
import com.torlenor.xiaoju.network.model.CallbackInfo;

import java.util.ArrayList;

public interface AgainOrderView extends MvvmBaseView<AgainData> {
    void uploadOriginalImages();
    void updateImages(ArrayList<UpImgInfo> upImgInfoList);
    void onUseCoupon(UseCouponInfo couponInfo);
    void onCallVideoChat(CallbackInfo callbackInfo);
    void showFirstPayDialog(FirstPayAlert firstPayAlert);
    void showPriceChangedDialog(PriceChanged priceChanged);
    void onBackClickable();
}
