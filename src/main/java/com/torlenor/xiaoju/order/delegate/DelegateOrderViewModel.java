/*
 * Loads the delegate-order configuration for a set of coaches and submits a delegate order built
 * from a ReleaseInfo. loadData turns the coaches into a uid list with bornCoachUids, caches
 * speedy_data from a successful reply and passes the reply to the view. addDemand flattens the
 * form into string parameters and hands them to submitOrderDelegate. Every callback returns early
 * when no view is attached.
 */
package com.torlenor.xiaoju.order.delegate;

import android.text.TextUtils;

import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.customer.model.ReleaseInfo;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.network.okhttp.utils.HttpRespondCode;
import com.torlenor.xiaoju.order.model.DelegateOrderInfo;
import com.torlenor.xiaoju.order.view.DelegateOrderView;
import com.torlenor.xiaoju.vip.model.ServicerPoolInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class DelegateOrderViewModel extends DelegateBaseViewModel<DelegateOrderInfo, DelegateOrderView> {
    /**
     * Builds a bracketed, comma-separated list of coach_uid values with no spaces, so uids 12 and
     * 34 give "[12,34]" and an empty list gives "[]"; the comma is skipped after the last element.
     */
    public String bornCoachUids(ArrayList<ServicerPoolInfo> coaches) {
        StringBuilder buffer = new StringBuilder();
        buffer.append("[");
        for (int i = 0; i < coaches.size(); i++) {
            buffer.append(coaches.get(i).coach_uid);
            if (i != coaches.size() - 1) {
                buffer.append(",");
            }
        }
        buffer.append("]");
        return buffer.toString();
    }

    public void loadData(ArrayList<ServicerPoolInfo> coaches, String forUid) {
        Apis.getOrderConfigDelegate(bornCoachUids(coaches), forUid, new ResponseListener<DelegateOrderInfo>() {
            @Override
            public void onResponse(DelegateOrderInfo response) {
                // A reply counts as success only when it is non-null and ok equals
                // HttpRespondCode.OK; anything else is a rejection that closes the page.
                if (response != null && response.ok == HttpRespondCode.OK) {
                    // speedy_data is stored before the attachment check, so it is kept even if the
                    // view is already gone.
                    speedy_data = response.speedy_data;
                    if (!isViewAttached()) return;

                    getView().setData(response);
                } else {
                    if (!isViewAttached()) return;
                    // The server message is shown only when one is present; the page closes either
                    // way.
                    if (response != null && !TextUtils.isEmpty(response.msg)) {
                        getView().showBannerTips(response.msg);
                    }
                    getView().closePage();
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                // A failed request only shows the exception message and leaves the page open,
                // unlike a rejected reply, which closes it.
                if (!isViewAttached()) return;
                getView().showBannerTips(exception.getMessage());
            }
        });
    }

    /**
     * Every value is sent as a string; coachUids is passed through as given, in the form
     * bornCoachUids produces.
     */
    public void addDemand(String forUid, String coachUids, ReleaseInfo info) {
        HashMap<String, String> params = new HashMap<>();
        params.put("for_uid", forUid);
        params.put("coach_uids", coachUids);

        // Type 1 sends the chosen category; type 2 sends category 0 plus the free-text want_to;
        // any other type sends neither category_id nor is_drink.
        if (info.categoryInfo.type == 1) {
            params.put("category_id", String.valueOf(info.categoryInfo.category_id));
            params.put("is_drink", String.valueOf(info.categoryInfo.is_drink));
        }else if (info.categoryInfo.type == 2) {
            params.put("category_id", String.valueOf(0));
            params.put("is_drink", String.valueOf(info.categoryInfo.is_drink));
            params.put("want_to", info.categoryInfo.want_to);
        }

        String category_desc = info.categoryInfo.category_desc;
        if (!TextUtils.isEmpty(category_desc)) {
            params.put("want_desc",category_desc);
        }

        // The image paths come from getImages(); the key is left out when the string is empty.
        String images = getImages();
        if (!TextUtils.isEmpty(images)) {
            params.put("img_path",images);
        }

        if (info != null && info.address != null) {
            if (!TextUtils.isEmpty(info.address.provName)) {
                params.put("prov_name", info.address.provName);
            }
            if (!TextUtils.isEmpty(info.address.cityName)) {
                params.put("city_name", info.address.cityName);
            }
            // Unlike the optional address fields around them, the three gym fields are always put
            // once an address exists, even if empty.
            params.put("gym_id", info.address.gymId);
            params.put("gym_name", info.address.gymName);
            params.put("gym_from", String.valueOf(info.address.gymFrom));
            if (!TextUtils.isEmpty(info.address.longLat)) {
                params.put("long_lat", info.address.longLat);
            }
            if (!TextUtils.isEmpty(info.address.address)) {
                params.put("addr", info.address.address);
            }
            if (!TextUtils.isEmpty(info.address.addressRemarks)) {
                params.put("addr_desc", info.address.addressRemarks);
            }
        }
        params.put("begin_time", info.beginTime);
        params.put("duration", info.duration);
        params.put("price", info.price);
        submitOrderDelegate(params);
    }

    public void submitOrderDelegate(HashMap<String, String> params) {
        Apis.createOrderDelegate(new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                // Any delivered response closes the page; only the error callback keeps it open
                // and shows the exception.
                if (!isViewAttached()) return;
                getView().closePage();
            }

            @Override
            public void onErrorResponse(Exception exception) {
                if (!isViewAttached()) return;
                getView().showErrorMessage(exception);
            }
        }, params);
    }
}
