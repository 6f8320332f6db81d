/*
 * Issues the network requests behind a servicer's skill page and turns each response into calls on
 * the attached ServiceSkillView. Each method starts an asynchronous Apis call, and every view call
 * in its listener is guarded by isViewAttached, so a response that arrives after the view detaches
 * is not shown. The class holds no fields: loadSkill fills the page, while the block, grab and
 * order methods report through banners, dialogs or a video-chat callback.
 */
package com.torlenor.xiaoju.servicer.servicespace.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.dating.rxbus.RxBus;
import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.customer.model.GrabBackEntity;
import com.torlenor.xiaoju.customer.model.ReleaseBackEntity;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.model.ServicerSkillInfo;
import com.torlenor.xiaoju.servicer.servicespace.view.ServiceSkillView;
import com.torlenor.xiaoju.web.model.ParamUtils;

import java.util.HashMap;

public class ServiceSkillViewModel extends MvvmBaseViewModel<ServicerSkillInfo, ServiceSkillView> {

    public void loadSkill(String serviceId, String giftId) {
        // giftId goes through ParamUtils.bornPostParam to become the request's post parameter. On
        // success the view gets setData before showContent, so the content is in place when it
        // becomes visible. On failure the error state is shown.
        Apis.getServiceProfessionSkill(serviceId, ParamUtils.bornPostParam(giftId), new ResponseListener<ServicerSkillInfo>() {
            @Override
            public void onResponse(ServicerSkillInfo servicerSkillInfo) {
                if (isViewAttached()) {
                    getView().setData(servicerSkillInfo);
                    getView().showContent();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                if (isViewAttached()) {
                    getView().showError(e);
                }
            }
        });
    }

    public void addBlack(final String uid, String skillId) {
        Apis.addBlack(String.valueOf(uid), skillId, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo mainOriginEntity) {
                Bundle bundle = new Bundle();
                // Long.valueOf parses uid, so uid must be a numeric string. The event carries it
                // as a long under the key "uid".
                bundle.putLong("uid", Long.valueOf(uid));
                // The block notice is posted on RxBus before the attach check, so other
                // subscribers hear of the block even when this page is gone. cancelBlack posts no
                // matching event.
                RxBus.get().post(EventType.SERVICE_HOME_PAGE_ADD_BLACK_NOTICE, bundle);
                // The view hears of the block only when the server sent a non-empty msg. Code 1
                // marks a block.
                if (isViewAttached() && !TextUtils.isEmpty(mainOriginEntity.msg)) {
                    getView().backOperateOver(1, mainOriginEntity.msg);
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                if (isViewAttached()) {
                    getView().showBannerTips(e.getMessage());
                }
            }
        });
    }

    public void cancelBlack(final String uid, String skillId) {
        Apis.cancelBlack(String.valueOf(uid), skillId, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo mainOriginEntity) {
                // The view is told only when msg is non-empty. Code 0 marks a cancelled block.
                if (isViewAttached() && !TextUtils.isEmpty(mainOriginEntity.msg)) {
                    getView().backOperateOver(0, mainOriginEntity.msg);
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                if (isViewAttached()) {
                    getView().showBannerTips(e.getMessage());
                }
            }
        });
    }


    /**
     * 抢单
     */
    public void submitOnLineOrder(String orderSn, String strings) {
        // strings is wrapped in square brackets, so "12,34" is sent as "[12,34]". The third
        // argument is passed as null.
        Apis.submitOrder(orderSn, "[" + strings + "]", null, new ResponseListener<GrabBackEntity>() {
            @Override
            public void onResponse(GrabBackEntity bean) {
                // Only a response that carries a callback reaches the view. A success without one
                // shows nothing.
                if (bean.callback!=null&&isViewAttached()) {
                    getView().onCallVideoChat(bean.callback);
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                if (isViewAttached()) {
                    getView().showBannerTips(e.getMessage());
                }
            }
        });
    }

    public void addCreateOrder(String skillId, String uId, String price) {
        HashMap<String, String> map = new HashMap<>();
        map.put("_sid", skillId);
        map.put("coach_uid", uId);
        // category_id is fixed at 13 and coupon_id at 0 for every order built here. Only skill,
        // coach and price vary.
        map.put("category_id", String.valueOf(13));
        map.put("coupon_id", String.valueOf(0));
        map.put("price", price);
        Apis.payOrderAgain(new ResponseListener<ReleaseBackEntity>() {
            @Override
            public void onResponse(ReleaseBackEntity bean) {

                if(isViewAttached()){
                    // A first-pay alert takes precedence. The dialog is shown, and the return
                    // skips the callback and ok checks.
                    if (bean.first_pay_alert != null) {
                        getView().showChongDialog(bean.first_pay_alert);
                        return;
                    }

                    // The callback and ok checks are independent, so one response can both start a
                    // video chat and show a banner or the price dialog.
                    if (bean.callback != null) {
                        getView().onCallVideoChat(bean.callback);
                    }

                    // ok 0 shows the server msg as a banner, ok 2 opens the price dialog with
                    // price_changed, and any other value adds nothing.
                    if (bean.ok == 0) {
                        getView().showBannerTips(bean.msg);
                    } else if (bean.ok == 2) {
                        getView().showPriceChangedDialog(bean.price_changed);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                if (isViewAttached()) {
                    // Unlike the block and grab requests, a failure here goes to showErrorMessage,
                    // not showBannerTips.
                    getView().showErrorMessage(e);
                }
            }
        }, map);
    }

    public void reportUrl(String video_news) {
        // A null or empty URL does nothing. Otherwise Navigator opens the web page directly, with
        // no view involved.
        if (!TextUtils.isEmpty(video_news)) {
            Navigator.goToWebFragment(video_news);
        }
    }
}
