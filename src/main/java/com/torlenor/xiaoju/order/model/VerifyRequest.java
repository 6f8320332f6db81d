/*
 * Fetches the confirmation data for one order and flattens it into two list items for the paging
 * base class. The first item is a VerifyUsers built from the pay flag and user list, and the
 * second is the order detail. getNextPageUrl returns null and isNextRequestEnabled always returns
 * false, so no further page is requested after the first response.
 */
package com.torlenor.xiaoju.order.model;

import android.net.Uri;

import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.model.BasePaginatedListRequest;
import com.torlenor.xiaoju.network.Apis;

import java.util.ArrayList;
import java.util.List;

public class VerifyRequest extends BasePaginatedListRequest<VerifyInfo, IModel> {

    private String order_id;

    public VerifyRequest(String id) {
        this.order_id = id;
    }

    public String getUrl() {
        Uri uri = Uri.parse("https://api.sample-host.example/");
        uri = Uri.withAppendedPath(uri, "vip/entrust_order_confirm");
        return uri.buildUpon().toString();
    }

    @Override
    protected IRequest makeRequest(String url) {
        // The request comes from Apis, built from this object and the stored order_id.
        IRequest request = Apis.getOrderConfigVerify(this, order_id);
        return request;
    }

    @Override
    protected List<IModel> getItemsFromResponse(VerifyInfo response) {
        // The order of the list is fixed: index 0 holds the users and pay flag, and index 1 holds
        // the order detail.
        List<IModel> models = new ArrayList<>();
        VerifyUsers verifyUsers = new VerifyUsers();
        verifyUsers.user_list = response.user_list;
        verifyUsers.show_pay = response.show_pay;
        models.add(verifyUsers);
        models.add(response.order_detail);
        return models;
    }

    /**
     * Returns the whole last response kept by the base class, not a list.
     */
    public VerifyInfo getOrderDetailInfoList() {
        return mLastResponse;
    }

    @Override
    protected String getNextPageUrl() {
        return null;
    }

    @Override
    protected boolean isNextRequestEnabled(List<IModel> models) {
        return false;
    }
}
