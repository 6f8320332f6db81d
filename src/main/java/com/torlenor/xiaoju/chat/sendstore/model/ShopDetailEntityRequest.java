/*
 * Pages through the shop list endpoint with a 1-based page counter, plus the location, category
 * type and filter post data that makeRequest hands to the network call. getUrl and
 * pullToRefreshItems restart at page 1, and getNextPageUrl advances the counter. Each response is
 * stored so that isNextRequestEnabled can read its has_more flag. Only the response's poi_list
 * becomes list items, each wrapped in a StoreCellModel.
 */
package com.torlenor.xiaoju.chat.sendstore.model;

import android.net.Uri;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.model.BasePaginatedListRequest;
import com.torlenor.xiaoju.customer.common.model.StoreInfo;
import com.torlenor.xiaoju.customer.model.StoreCellModel;
import com.torlenor.xiaoju.lbs.bean.LocationInfo;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ShopDetailEntityRequest extends BasePaginatedListRequest<HotShopsEntity, IModel> {


    public LocationInfo locationInfo;
    public HotShopsEntity mShopDetailEntity;


    public int categoryType = 1;
    public HashMap<String, String> filterPostData = new HashMap<>();
    private int pageCount = 1;


    @Override
    public String getUrl() {
        // Resetting the counter means the first page URL always carries page=1, and the next
        // getNextPageUrl call yields page=2.
        pageCount = 1;
        return Uri
                .withAppendedPath(Uri.parse("https://mapi.shop.example/"), "shop/get_dianping")
                .buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount))
                .toString();
    }


    @Override
    public void pullToRefreshItems() {
        reset();
        mPullToRefresh = true;
        pageCount = 1;
        request(mUrlOffsetList.get(0));

    }

    @Override
    protected IRequest makeRequest(String url) {
        // The page sent is the pageCount field, not a value parsed from url. It matches the URL
        // only while getNextPageUrl or a reset was the last thing to change the counter.
        return Apis.getDianPingList(url, locationInfo, pageCount, "",categoryType, filterPostData, this);
    }

    /**
     * 切换城市，并清理掉筛选条件
     */
    public void changeCity(String city, String prov) {
        try {
            // If locationInfo is null, this line throws and the catch skips the page, category and
            // filter resets below.
            locationInfo.city = city;
            locationInfo.province = prov;
            pageCount = 1;
            categoryType = 1;
            // A fresh map replaces the filters rather than the old map being cleared.
            filterPostData = new HashMap<>();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected List<IModel> getItemsFromResponse(HotShopsEntity response) {
        // The response is stored before the empty check, so has_more is still honoured when a page
        // has no stores.
        this.mShopDetailEntity = response;
        if (CollectionUtils.isEmpty(response.poi_list)) {
            return Collections.emptyList();
        }
        List<IModel> mItems = new ArrayList<>();
        ArrayList<StoreInfo> shopDetailEntities = response.poi_list;
        int shopSize = shopDetailEntities.size();
        for (int i = 0; i < shopSize; i++) {
            mItems.add(new StoreCellModel(shopDetailEntities.get(i)));
        }
        return mItems;
    }


    /**
     * 获取下一页请求的地址
     */
    @Override
    protected String getNextPageUrl() {
        // Pre-increment: with pageCount at 1 this builds page=2 and leaves the counter at 2, so
        // each call advances one page.
        return Uri
                .withAppendedPath(Uri.parse("https://mapi.shop.example/"), "shop/get_dianping")
                .buildUpon()
                .appendQueryParameter("page", String.valueOf(++pageCount))
                .toString();
    }


    /**
     * 检查是否还有下一页数据
     */
    @Override
    protected boolean isNextRequestEnabled(List<IModel> models) {
        // Returns false until a response arrives; the models argument is not used.
        return mShopDetailEntity != null && mShopDetailEntity.has_more == 1;
    }

    /**
     * 检查是否需要取消分页：当前请求的page与新请求的page不一致时，取消当前请求
     */
    @Override
    protected void cancelNextRequest(String url) {
        String currentPage = Uri.parse(mCurrentRequest.getUrl()).getQueryParameter("page");
        String page = Uri.parse(url).getQueryParameter("page");

        MLog.i("cancelNextRequest -->currentPage = " + currentPage);
        MLog.i("cancelNextRequest -->page = " + page);

        // When both URLs have the same page, or both lack one, the running request is kept. For
        // example, page 2 running with page 3 requested cancels the running one.
        if (TextUtils.equals(currentPage, page)) return;

        mCurrentRequest.cancel();
    }


}
