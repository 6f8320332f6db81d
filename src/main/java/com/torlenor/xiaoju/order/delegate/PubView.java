/*
 * View contract for a publishing screen: the view model pushes photos, a time picker, coupon
 * results and progress or close requests to it, typed by a PubInfo model.
 */
package com.torlenor.xiaoju.order.delegate;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.customer.model.UseCouponInfo;

import java.util.ArrayList;

public interface PubView<M extends PubInfo> extends MvvmBaseView<M> {
    void refreshPhotos(ArrayList<UpImgInfo> photos);
    void showTimeDialog(int beginHour,int beginMin,float duration, int selectIndex);
    void hideProgressDlg();
    void onUseCoupon(UseCouponInfo useCouponInfo);
    void closePage();
}
