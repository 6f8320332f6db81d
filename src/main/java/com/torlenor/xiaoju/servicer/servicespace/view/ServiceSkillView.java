/*
 * Declares the callbacks a skill-page view model drives. On top of what MvvmBaseView supplies,
 * such as setData, showContent, showError and banner tips, it adds calls for block results, wish
 * changes, fill confirmation, the Chong dialog, a video-chat callback and a price change.
 */
package com.torlenor.xiaoju.servicer.servicespace.view;

import android.os.Bundle;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.customer.model.FirstPayAlert;
import com.torlenor.xiaoju.customer.model.PriceChanged;
import com.torlenor.xiaoju.network.model.CallbackInfo;
import com.torlenor.xiaoju.servicer.model.ServicerSkillInfo;
import com.torlenor.xiaoju.servicer.wish.model.WishButton;

public interface ServiceSkillView extends MvvmBaseView<ServicerSkillInfo> {
    void backOperateOver(int code, String str); // 1 加黑 拉黑

    void changeWishSuccess(WishButton wishButton);

    void showFillConfirmDialog(Bundle data);

    void showChongDialog(FirstPayAlert firstPayAlert);

    void onCallVideoChat(CallbackInfo callback);

    void showPriceChangedDialog(PriceChanged priceChanged);
}
