/*
 * Declares the callbacks ServiceSpaceViewModel drives for the servicer space page. Beyond what
 * MvvmBaseView supplies, such as setData, showContent and banner tips, it receives block results,
 * wish changes, order outcomes such as the Chong dialog, a video-chat callback or a price change,
 * and the homepage gift config.
 */
package com.torlenor.xiaoju.servicer.servicespace.view;

import android.os.Bundle;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.chat.model.HomepageGiftConfig;
import com.torlenor.xiaoju.customer.model.FirstPayAlert;
import com.torlenor.xiaoju.customer.model.PriceChanged;
import com.torlenor.xiaoju.network.model.CallbackInfo;
import com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo;
import com.torlenor.xiaoju.servicer.wish.model.WishButton;

public interface ServiceSpaceView extends MvvmBaseView<ServicerSpaceInfo> {

    void blackOperateOver(int code, String str);//1表示拉黑 0 表示取消拉黑

    void showFillConfirmDialog(Bundle data);

    void changeWishSuccess(WishButton wishButton);

    void showChongDialog(FirstPayAlert first_pay_alert);

    void onCallVideoChat(CallbackInfo callback);

    /**
     * Receives either a freshly fetched config or the copy cached in ServiceSpaceViewModel, so it
     * can be called more than once with the same object.
     */
    void setGiftData(HomepageGiftConfig mGiftConfig);

    void showPriceChangedDialog(PriceChanged priceChanged);
}
