/*
 * Fetches invitation details for the view and caches the first successful response in
 * mInviteDetailBlock, which both loadData and loadData2 read and write. The other methods send a
 * cancel request or a coupon lookup and hand the results to the view. Every network callback
 * checks isViewAttached before touching the view, so a response that arrives after the view
 * detaches only updates the cache.
 */
package com.torlenor.xiaoju.servicer.home.detail;

import android.text.TextUtils;

import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.customer.model.CouponBlock;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;

public class InviteDetailViewModel extends MvvmBaseViewModel<InviteDetailBlock, InviteDetailView> {

    /**
     * Last successfully loaded block; null until the first response, and never cleared here.
     */
    private InviteDetailBlock mInviteDetailBlock;

    /**
     * Without pullToRefresh a cached block is replayed with no request; otherwise, or when the
     * cache is empty, it fetches. Only the non-refresh path shows the loading state, so a refresh
     * keeps the current content on screen until the response arrives.
     */
    public void loadData(int speedyId, boolean pullToRefresh) {
        if (!pullToRefresh) {
            if (mInviteDetailBlock != null) {
                getView().setData(mInviteDetailBlock);
                return;
            } else {
                if (isViewAttached()) {
                    getView().showLoading(false);
                }
            }
        }

        Apis.getCoachSpeedyDetail(speedyId, new ResponseListener<InviteDetailBlock>() {
            @Override
            public void onResponse(InviteDetailBlock response) {
                mInviteDetailBlock = response;
                if (isViewAttached()) {
                    getView().setData(response);
                    getView().showContent();
                }
            }

            @Override
            public void onErrorResponse(Exception ex) {
                if (isViewAttached()) {
                    getView().showError(ex);
                }
            }
        });
    }

    /**
     * Same cache-first flow against the user's own speedy detail endpoint, but with no refresh
     * path: once any block is cached, from either method, it is returned without a request.
     */
    public void loadData2(int speedyId) {
        if (mInviteDetailBlock != null) {
            getView().setData(mInviteDetailBlock);
            return;
        } else {
            if (isViewAttached()) {
                getView().showLoading(false);
            }
        }

        Apis.getMySpeedyDetail(speedyId, new ResponseListener<InviteDetailBlock>() {
            @Override
            public void onResponse(InviteDetailBlock response) {
                mInviteDetailBlock = response;
                if (isViewAttached()) {
                    getView().setData(response);
                    getView().showContent();
                }
            }

            @Override
            public void onErrorResponse(Exception ex) {
                if (isViewAttached()) {
                    getView().showError(ex);
                }
            }
        });
    }

    /**
     * On success shows the server message if there is one, then tells the view through
     * cancelDating; on error it only shows a non-empty message.
     */
    public void cancelMySpeedyDetail(int speedyId) {
        Apis.cancelMySpeedyDetail(speedyId, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (isViewAttached()) {
                    if (!TextUtils.isEmpty(response.msg)) {
                        getView().showBannerTips(response.msg);
                    }
                    getView().cancelDating();
                }
            }

            @Override
            public void onErrorResponse(Exception ex) {
                if (isViewAttached() && !TextUtils.isEmpty(ex.getMessage())) {
                    getView().showBannerTips(ex.getMessage());
                }
            }
        });
    }

    /**
     * Looks up the coupon offer for a category and price string and passes its row, which may be
     * null, to onUseCoupon; a failed lookup is ignored, so the coupon line stays as it was.
     */
    public void getUseCoupon(int categoryId, String price, String source) {
        Apis.getUseCoupon(categoryId, price, source, new ResponseListener<CouponBlock>() {
            @Override
            public void onResponse(CouponBlock response) {
                if (isViewAttached()) {
                    getView().onUseCoupon(response.row);
                }
            }

            @Override
            public void onErrorResponse(Exception ex) {

            }
        });
    }
}
