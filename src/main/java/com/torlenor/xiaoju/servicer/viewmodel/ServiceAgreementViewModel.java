/*
 * Fetches the service agreement, turns its image URLs into banner entries, then hands the
 * agreement to the view if one is attached.
 */
package com.torlenor.xiaoju.servicer.viewmodel;

import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.customer.model.BannerInfo;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.servicer.model.Agreement;
import com.torlenor.xiaoju.servicer.view.ServicerAgreementView;

import java.util.ArrayList;
import java.util.List;

public class ServiceAgreementViewModel extends MvvmBaseViewModel<Agreement, ServicerAgreementView> {

    /**
     * Null until the first successful response; rebuilt from scratch on each one, so banners from
     * two fetches never mix.
     */
    private ArrayList<BannerInfo> mBannerInfos;

    public void getPrepareApply() {
        Apis.getPrepareApply(new ResponseListener<Agreement>() {
            @Override
            public void onResponse(Agreement response) {

                mBannerInfos = new ArrayList<>();
                // Two URLs yield two BannerInfo entries in response order, each with type 1 and
                // img_path set to its URL.
                for (String s : response.img_url) {
                    BannerInfo bannerInfo = new BannerInfo();
                    bannerInfo.img_path = s;
                    bannerInfo.type = 1;
                    mBannerInfos.add(bannerInfo);
                }

                // The banners are built before this check, so getBanners has them even if the view
                // detached before the reply.
                if (isViewAttached()) {
                    getView().setData(response);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showBannerTips(error.getMessage());
                }
            }
        });
    }

    public List<BannerInfo> getBanners() {
        return mBannerInfos;
    }
}
