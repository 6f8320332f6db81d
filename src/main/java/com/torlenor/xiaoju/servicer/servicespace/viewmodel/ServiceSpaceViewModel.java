/*
 * Backs the servicer space page. It loads the page data and the gift config through Apis and
 * caches each in a field, so a repeat call without refresh can hand the cached copy straight to
 * ServiceSpaceView. Blocking, grabbing and ordering are one-shot requests whose results reach the
 * view as dialogs, banners or a video-chat callback. Every view call is guarded by isViewAttached,
 * but the caches are filled regardless, so a response that arrives while detached is still kept
 * for the next call. needReLoadGiftConfig reads the cached gift config to tell callers whether it
 * should be fetched again.
 */
package com.torlenor.xiaoju.servicer.servicespace.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.dating.rxbus.RxBus;
import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.chat.model.HomepageGiftConfig;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.customer.model.GrabBackEntity;
import com.torlenor.xiaoju.customer.model.ReleaseBackEntity;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo;
import com.torlenor.xiaoju.servicer.servicespace.view.ServiceSpaceView;

import java.util.HashMap;

public class ServiceSpaceViewModel extends MvvmBaseViewModel<ServicerSpaceInfo, ServiceSpaceView> {
    /**
     * Last page data received. It is replaced on each successful load, never cleared in this
     * class, and reused by getServiceSpaceInfo when no request is needed.
     */
    private ServicerSpaceInfo mServicerSpaceInfo;
    /**
     * Last gift config received. It is read by getGiftConfig's cache path and by
     * needReLoadGiftConfig.
     */
    private HomepageGiftConfig mGiftConfig;

    public void getServiceSpaceInfo(String servicerId, String skill, String giftId, boolean refresh) {
        // A request is sent when refresh is true, when nothing is cached yet, or when no view is
        // attached. Only a cached copy, refresh false and an attached view together skip the
        // network.
        if (refresh || mServicerSpaceInfo == null || !isViewAttached()) {
            Apis.getNewServiceSpaceInfo(new ResponseListener<ServicerSpaceInfo>() {
                @Override
                public void onResponse(ServicerSpaceInfo main) {
                    // Stored before the attach check, so data fetched while detached is cached for
                    // the next call.
                    mServicerSpaceInfo = main;
                    if (isViewAttached()) {
                        getView().setData(main);
                        getView().showContent();
                    }
                }

                @Override
                public void onErrorResponse(Exception e) {
                    if (isViewAttached()) {
                        getView().showError(e);
                    }
                }
            }, servicerId, skill, giftId);
        } else {
            // The cached path calls setData without showContent, so the view's loading or content
            // state is left as it was.
            if (isViewAttached())
                getView().setData(mServicerSpaceInfo);
        }
    }

    public void addCreateOrder(String servicerId, String uId, String price) {
        HashMap<String, String> map = new HashMap<>();
        map.put("_sid", servicerId);
        map.put("coach_uid", uId);
        // category_id is fixed at 13 and coupon_id at 0. Only the servicer id, coach uid and price
        // vary.
        map.put("category_id", String.valueOf(13));
        map.put("coupon_id", String.valueOf(0));
        map.put("price", price);
        Apis.payOrderAgain(new ResponseListener<ReleaseBackEntity>() {
            @Override
            public void onResponse(ReleaseBackEntity bean) {
                // A first-pay alert ends the handling. The dialog is shown if attached, and
                // callback and ok are not looked at.
                if (bean.first_pay_alert != null) {
                    if (isViewAttached())
                        getView().showChongDialog(bean.first_pay_alert);
                    return;
                }
                if (bean.callback != null) {
                    if (isViewAttached()) {
                        getView().onCallVideoChat(bean.callback);
                    }
                }
                // This check is independent of the callback check above. ok 0 shows msg as a
                // banner, ok 2 opens the price dialog, and other values add nothing.
                if (bean.ok == 0) {
                    if (isViewAttached()) {
                        getView().showBannerTips(bean.msg);
                    }
                } else if (bean.ok == 2) {
                    if (isViewAttached()) {
                        getView().showPriceChangedDialog(bean.price_changed);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                if (isViewAttached()) {
                    getView().showErrorMessage(e);
                }
            }
        }, map);
    }

    /**
     * 抢单
     */
    public void submitOnLineOrder(String orderSn, String strings) {
        // strings is wrapped in brackets, so "5,6" is sent as "[5,6]". Only a response carrying a
        // callback reaches the view.
        Apis.submitOrder(orderSn, "[" + strings + "]", null, new ResponseListener<GrabBackEntity>() {
            @Override
            public void onResponse(GrabBackEntity bean) {
                if (bean.callback != null && isViewAttached()) {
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

    public void addBlack(String uid, String skillId) {
        Apis.addBlack(String.valueOf(uid), skillId, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo mainOriginEntity) {
                Bundle bundle = new Bundle();
                // Long.valueOf parses uid, so uid must be numeric. The RxBus notice goes out
                // before the attach check, so it is posted even when the page is gone.
                bundle.putLong("uid", Long.valueOf(uid));
                RxBus.get().post(EventType.SERVICE_HOME_PAGE_ADD_BLACK_NOTICE, bundle);
                if (isViewAttached()) {
                    // msg is passed on even when it is empty or null. Code 1 marks a block.
                    getView().blackOperateOver(1, mainOriginEntity.msg);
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

    public void cancelBlack(String uid, String skillId) {
        Apis.cancelBlack(String.valueOf(uid), skillId, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo mainOriginEntity) {
                if (isViewAttached()) {
                    // Code 0 marks a cancelled block. No RxBus event is posted for it.
                    getView().blackOperateOver(0, mainOriginEntity.msg);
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

    public void reportUrl(String video_news) {
        if (!TextUtils.isEmpty(video_news)) {
            Navigator.goToWebFragment(video_news);
        }
    }

    public void getGiftConfig(String servicer_id, boolean refresh) {
        // The cached config is reused unless refresh is true, and the early return means no
        // request is made.
        if (mGiftConfig != null && !refresh) {
            if (isViewAttached()) {
                getView().setGiftData(mGiftConfig);
            }
            return;
        }
        Apis.getGiftConfig(servicer_id, new ResponseListener<HomepageGiftConfig>() {
            @Override
            public void onResponse(HomepageGiftConfig mainOriginEntity) {
                // Cached before the attach check, so a later call without refresh can reuse it.
                mGiftConfig = mainOriginEntity;
                if (isViewAttached())
                    getView().setGiftData(mainOriginEntity);
            }

            // A failed request leaves mGiftConfig as it was and tells the view nothing.
            @Override
            public void onErrorResponse(Exception e) {

            }
        });
    }

    public boolean needReLoadGiftConfig() {
        // Returns false when no config is cached or gift_info is null. Otherwise it returns true
        // only for is_chatted 0, so is_chatted 1 gives false.
        return mGiftConfig != null && mGiftConfig.gift_info != null && mGiftConfig.gift_info.is_chatted == 0;
    }
}
