/*
 * Loads the order list page by page for one tab. Each page URL carries only a page number and the
 * tab type, and the request also sends the user-type, service-publish and category filters and a
 * begin_time cursor. Each response updates the cursor, the bad-comment prompt and the reward list,
 * and turns orders into list cells. Paging continues while the last response reports has_more
 * equal to 1. Pull-to-refresh restarts from page 1 with an empty cursor.
 */
package com.torlenor.xiaoju.order.model;

import android.net.Uri;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.model.BasePaginatedListRequest;
import com.solnevel.beyond.model.TabData;
import com.torlenor.xiaoju.network.Apis;

import java.util.ArrayList;
import java.util.List;

public class OrderListRequest extends BasePaginatedListRequest<OrderListInfo, OrderListCellModel> {

    private static final String TAG = OrderListRequest.class.getSimpleName();
    private int type;
    private int userType;
    private int servicePublish;
    /**
     * Page counter shared by getUrl and getNextPageUrl. getUrl sets it back to 1, and each
     * getNextPageUrl call adds 1 before building its URL, so after getUrl the following pages are
     * 2, 3 and so on.
     */
    private int pageCount = 1;
    /**
     * Cursor copied from every response and sent with the next request; pull-to-refresh clears it
     * to an empty string.
     */
    private String begin_time;
    private UserBadComment userBadComment;
    /**
     * Set with emptyMessage only when a response has no orders and carries an emptyPageConfig
     * callback. Otherwise both keep the value they last held.
     */
    public String emptyImageUrl;
    public String emptyMessage;
    private ArrayList<RewardInfo> rewardList;
    private int categoryType;

    public OrderListRequest(TabData tab) {
        this.type = tab.type;
        userType = tab.param.getInt("userType");
        servicePublish = tab.param.getInt("servicePublish", 0);
        categoryType = tab.param.getInt("categoryType", 0);
        setLoadOffset(3);
    }

    /**
     * The new filters take effect on the next makeRequest, because the URL itself holds only page
     * and type.
     */
    public void setParameter(int userType, int servicePublish, int categoryType) {
        this.userType = userType;
        this.servicePublish = servicePublish;
        this.categoryType = categoryType;
    }


    @Override
    public String getUrl() {
        pageCount = 1;
        return Uri.withAppendedPath(Uri.parse("https://mapi.orders.example/"), "order/order_list").buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount))
                .appendQueryParameter("type", String.valueOf(type))
                .toString();
    }

    @Override
    protected String getNextPageUrl() {
        pageCount++;
        // Same URL as getUrl apart from the page. For example, after getUrl and two calls here
        // with type 2, the query is page=3&type=2.
        return Uri.withAppendedPath(Uri.parse("https://mapi.orders.example/"), "order/order_list").buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount))
                .appendQueryParameter("type", String.valueOf(type))
                .toString();
    }

    @Override
    protected IRequest makeRequest(String url) {
        MLog.i("type=" + type + "\t userType=" + userType + "\t servicePublish="
                + servicePublish + "\t categoryType=" + categoryType);
        // Page and type travel in url, while the filters and the begin_time cursor are passed
        // separately, together with this object.
        return Apis.grabOrderList(
                url,
                type,
                begin_time,
                userType,
                servicePublish,
                categoryType,
                this
        );
    }

    @Override
    protected void cancelNextRequest(String nextUrl) {
        if (mCurrentRequest == null)
            return;
        Uri uri = Uri.parse(mCurrentRequest.getUrl());
        String currentPage = uri.getQueryParameter("page");
        String currentType = uri.getQueryParameter("type");
        String page = Uri.parse(nextUrl).getQueryParameter("page");
        String type = Uri.parse(nextUrl).getQueryParameter("type");
        MLog.i("-->currentPage = " + currentPage + "\t page = " + page);
        MLog.i("-->currentType = " + currentType + "\t type = " + type);
        // Cancels the in-flight request only when its page differs from nextUrl's page and both
        // share a type. For example, in-flight page=2&type=1 with next page=3&type=1 cancels it,
        // while next page=3&type=2 leaves it running. The local type here is parsed from nextUrl.
        if (!TextUtils.isEmpty(currentPage) && !TextUtils.equals(currentPage, page)) {
            if (!TextUtils.isEmpty(currentType) && TextUtils.equals(currentType, type)) {
                mCurrentRequest.cancel();
                MLog.e("=========cancelNextRequest===========");
            }
        }
    }

    @Override
    protected boolean isNextRequestEnabled(List<OrderListCellModel> result) {
        // No previous response, or any has_more other than 1, stops paging.
        return mLastResponse != null && mLastResponse.has_more == 1;
    }

    @Override
    public void pullToRefreshItems() {
        // Base state is reset first, then page and cursor are cleared before the first entry of
        // mUrlOffsetList is requested.
        reset();
        mPullToRefresh = true;
        pageCount = 1;
        begin_time = "";
        request(mUrlOffsetList.get(0));
    }

    @Override
    protected List<OrderListCellModel> getItemsFromResponse(OrderListInfo response) {
        begin_time = response.begin_time;
        userBadComment = response.user_bad_comment;
        rewardList = response.reward_list;
        List<OrderListCellModel> list = new ArrayList<>();
        List<OrderInfo> orderList = response.order_list;
        if (orderList == null || orderList.size() == 0) {
            if (response.callback != null) {
                if (TextUtils.equals(response.callback.funcName, "emptyPageConfig")) {
                    emptyMessage = response.callback.funcData.text;
                    emptyImageUrl = response.callback.funcData.img_url;
                }
            }
        } else {
            for (OrderInfo order : orderList) {
                // category_type is compared as text, so only exactly "3" gives the online cell;
                // null or any other value gives a plain OrderListCellModel.
                if (TextUtils.equals(order.category_type, String.valueOf(3))) {
                    list.add(new OrderOnLineListCellModel(order));
                } else {
                    list.add(new OrderListCellModel(order));
                }
            }
        }
        return list;
    }

    public UserBadComment getUserBadComment() {
        return userBadComment;
    }

    public ArrayList<RewardInfo> getRewardList() {
        return rewardList;
    }
}
