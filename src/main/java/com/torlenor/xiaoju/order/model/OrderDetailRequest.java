/*
 * Loads one order's detail by order number and flattens the reply into list items for a
 * BaseListRequest. The response and its reward list are kept in fields so callers can read them
 * after the load.
 */
package com.torlenor.xiaoju.order.model;

import android.net.Uri;

import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.model.BaseListRequest;
import com.torlenor.xiaoju.network.Apis;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailRequest extends BaseListRequest<OrderDetailInfoMode, IModel> {
    private String order_no;
    public OrderDetailInfoMode mOrderDetailInfo;
    private ArrayList<RewardInfo> rewardList;

    public OrderDetailRequest(String order_no) {
        this.order_no = order_no;
    }

    /**
     * Appends the path order/order_detail to a fixed base URI; makeRequest builds the actual call
     * through Apis.getOrderDetail.
     */
    @Override
    public String getUrl() {
        Uri baseUri = Uri.parse("https://api.example/");
        return Uri.withAppendedPath(baseUri, "order/order_detail").buildUpon().toString();
    }

    @Override
    protected IRequest makeRequest(String url) {
        return Apis.getOrderDetail(order_no, this);
    }

    /**
     * The response must be non-null, since it is read at once. Items come out in a fixed order:
     * the cell model for order_list, then extend_list, rate_list and service_comment, each only
     * when non-null. If order_list is null, the list is empty but the reward list is still stored.
     */
    @Override
    protected List<IModel> getItemsFromResponse(OrderDetailInfoMode response) {
        mOrderDetailInfo = response;
        rewardList = response.reward_list;
        List<IModel> itemsFromResponse = new ArrayList<>();
        OrderDetailInfo info = response.order_list;
        if (info != null) {
            itemsFromResponse.add(new OrderDetailCellModel(response.order_list));
            if (info.extend_list != null) {
                itemsFromResponse.add(info.extend_list);
            }
            if (info.rate_list != null) {
                itemsFromResponse.add(info.rate_list);
            }
            if (info.service_comment != null) {
                itemsFromResponse.add(info.service_comment);
            }
        }
        return itemsFromResponse;
    }

    public ArrayList<RewardInfo> getRewardList() {
        return rewardList;
    }
}
