/*
 * View contract for the publish screen, bound to ReleaseConfig data. It adds callbacks for image
 * upload steps and redraws, the coupon to use, and first-pay dialogs in online and offline
 * variants. It also covers rocket list loading (with an isAll flag) and its error, confined
 * publishing, online order results, the two cancel-time notices, professional data and dismissing
 * the progress dialog.
 */
package com.torlenor.xiaoju.customer.publish.view;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.customer.model.CancelAlert;
import com.torlenor.xiaoju.customer.model.FirstPayAlert;
import com.torlenor.xiaoju.customer.model.ForMoneyBlock;
import com.torlenor.xiaoju.customer.model.ReleaseConfig;
import com.torlenor.xiaoju.customer.model.RocketList;
import com.torlenor.xiaoju.customer.model.TopProfessionalData;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.customer.model.UseCouponInfo;

import java.util.ArrayList;

public interface PublishView extends MvvmBaseView<ReleaseConfig> {
    void uploadOriginalImages();
    void updateImages(ArrayList<UpImgInfo> upImgInfoList);
    void onUseCoupon(UseCouponInfo couponInfo);
    void showFirstPayDialog(FirstPayAlert firstPayAlert);
    void showFirstPayOffLineDialog(FirstPayAlert firstPayAlert);
    void setRocketData(RocketList rocketList, boolean isAll);
    void setRocketError();
    void onConfinePublish(CancelAlert cancelAlert);
    void onPublishOnLineOrderResult(ForMoneyBlock forMoneyBlock);
    void publishOnLineOrder();
    void showCancelLastTime();
    void showOnLineCancelLastTime();
    void setProfessionData(TopProfessionalData data);
    void dismissProgressDialog();
}
