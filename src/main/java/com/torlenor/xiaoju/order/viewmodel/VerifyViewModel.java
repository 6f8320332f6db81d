/*
 * Backs the paged verify list, which refreshes on each visit. Its one action sends a
 * payment-verify request with an order number and a payment parameter; only a failure with a
 * non-empty message is passed on, as a banner event through RxBus.
 */
package com.torlenor.xiaoju.order.viewmodel;

import android.text.TextUtils;

import com.dating.rxbus.RxBus;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.viewmodel.BasePagingListViewModel;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.order.model.VerifyRequest;
import com.torlenor.xiaoju.order.view.VerifyView;

public class VerifyViewModel extends BasePagingListViewModel<VerifyRequest, VerifyView> {
    private static final String TAG = "VerifyViewModel";

    @Override
    public boolean needsToRefresh() {
        return true;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

    public void payOrder(String orderNo, String payParam) {
        Apis.payOrderVerify(new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (response != null) {
                    int ok = response.ok;
                }

            }

            @Override
            public void onErrorResponse(Exception e) {
                // Null exceptions and empty messages produce no banner.
                if (null != e && !TextUtils.isEmpty(e.getMessage())) {
                    RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, e.getMessage());
                }

            }
        }, orderNo,payParam);
    }
}
