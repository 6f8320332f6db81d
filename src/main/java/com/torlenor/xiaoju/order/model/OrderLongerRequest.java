/*
 * Fetches the single result for one order number from speedy/extend_order and exposes it both as a
 * one-cell list and through getOrderLongerInfo. There is only one page.
 */
package com.torlenor.xiaoju.order.model;

import android.net.Uri;

import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.model.BasePaginatedListRequest;
import com.torlenor.xiaoju.network.Apis;

import java.util.ArrayList;
import java.util.List;

public class OrderLongerRequest extends BasePaginatedListRequest<OrderLongerInfo, IModel> {

    public String order_no;

    public OrderLongerInfo getOrderLongerInfo() {
        return mLastResponse;
    }

    public OrderLongerRequest(String order_no) {
        this.order_no = order_no;
    }


    @Override
    public String getUrl() {
        return Uri.withAppendedPath(Uri.parse("https://mapi.orders.example/"), "speedy/extend_order").buildUpon()
                .toString();
    }

    @Override
    protected IRequest makeRequest(String url) {
        // The url from getUrl is not passed on; the call gets this object and order_no.
        return Apis.getOrderLonger(
                this,
                order_no
        );
    }

    @Override
    protected List<IModel> getItemsFromResponse(OrderLongerInfo response) {
        // A null response, or one carrying a callback, yields null instead of a list.
        if (response == null || response.callback != null) {
            return null;
        }
        List<IModel> list = new ArrayList<>();
        list.add(new OrderLongerCellModel(response));
        return list;
    }

    @Override
    protected String getNextPageUrl() {
        // Null here means there is no next page URL.
        return null;
    }
}
