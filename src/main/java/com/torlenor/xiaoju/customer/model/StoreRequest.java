/*
 * Loads the paginated store list for a city. Each request sends pageCount, searchCity, categoryId,
 * filterPostData and the location to Apis.getStoreList, together with a history string built from
 * the stores saved in AppConfig.chooseStoreList. On page 1 the result is an optional history cell,
 * then a header cell carrying the filter banner, then one StoreCellModel per store; later pages
 * add store cells only. Paging continues while the latest StoreBlock reports hasMore 1, and
 * cancelNextRequest cancels the in-flight call when its page parameter differs from the new one.
 */
package com.torlenor.xiaoju.customer.model;

import android.net.Uri;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.model.BasePaginatedListRequest;
import com.torlenor.xiaoju.customer.common.model.FilterInfo;
import com.torlenor.xiaoju.customer.common.model.StoreBlock;
import com.torlenor.xiaoju.customer.common.model.StoreInfo;
import com.torlenor.xiaoju.lbs.bean.LocationInfo;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreRequest extends BasePaginatedListRequest<StoreBlock, IModel> {

    private static final String TAG = "StoreRequest";
    /**
     * Current 1-based page, written into the page query parameter by getUrl and getNextPageUrl and
     * also passed separately to makeRequest.
     */
    private int pageCount = 1;
    public String categoryId;
    /**
     * Initialised empty and passed as-is to every getStoreList call.
     */
    public HashMap<String, String> filterPostData = new HashMap<>();
    public StoreBlock mStoreBlock;

    public String searchCity;
    public String historyShopIdStr;
    public String finalChooseCity;
    public LocationInfo locationInfo;
    /**
     * Last non-empty banner received, kept across page-1 responses so the header keeps its filters
     * when a later response sends none.
     */
    public ArrayList<FilterInfo> banner;
    public String  categoryFilter;



    @Override
    public String getUrl() {
        // Resets the page so that the first URL always carries page=1.
        pageCount = 1;
        return Uri.withAppendedPath(Uri.parse("https://mapi.example/"), "shop/shop_list")
                .buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount))
                .toString();
    }

    @Override
    protected String getNextPageUrl() {
        // Incrementing before building keeps the URL's page value and pageCount in step: after
        // page 2, the next URL carries page=3.
        pageCount = pageCount + 1;
        return Uri.withAppendedPath(Uri.parse("https://mapi.example/"), "shop/shop_list")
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
    protected boolean isNextRequestEnabled(List<IModel> models) {
        return mStoreBlock != null && mStoreBlock.hasMore == 1;
    }


    /**
     * Deserializes the saved JSON on every call and returns "" when nothing is saved or no entry's
     * city equals searchCity. For example, two matches give "12_5|40_7".
     */
    private String filterHistoryList() {
        //当前城市的历史商家，格式 shopId_categories，以 | 分隔
        if(TextUtils.isEmpty(AppConfig.chooseStoreList.get())){
            return "";
        }
        List<StoreInfo> info = new Gson().fromJson(AppConfig.chooseStoreList.get(), new TypeToken<List<StoreInfo>>() {
        }.getType());
        String historyStr = "";
        for (int i = 0; i < info.size(); i++) {
            StoreInfo storeInfo = info.get(i);
            if (TextUtils.equals(storeInfo.city, searchCity)) {
                if (TextUtils.isEmpty(historyStr)) {
                    historyStr = storeInfo.shopId + "_" + storeInfo.categories;
                } else {
                    historyStr = historyStr + "|" + storeInfo.shopId + "_" + storeInfo.categories;
                }
            }
        }
        return historyStr;
    }

    @Override
    protected IRequest makeRequest(String url) {

        // filterHistoryList runs inside this call, so the saved history is read again for every
        // page, including later pages.
        return Apis.getStoreList(url, locationInfo, pageCount, searchCity, "", categoryId, filterHistoryList(), filterPostData,this);
    }

    @Override
    protected List<IModel> getItemsFromResponse(StoreBlock res) {
        // Stored before the list is built, so that isNextRequestEnabled uses this response's
        // hasMore.
        mStoreBlock = res;
        MLog.i(TAG, "searchCity: " + searchCity);
        // Records the city that this response was requested for.
        finalChooseCity = searchCity;
        List<IModel> storeListCell = new ArrayList<>();
        //拿到当前商家
        ArrayList<StoreInfo> storeInfo = res.list;
        // Assumes that both res and res.list are non-null.
        final int count = storeInfo.size();
        //只有第一页 显示与过历史纪录
        if (pageCount == 1) {
            // A history cell is added only on page 1 and only when history_shop has entries. It is
            // placed ahead of the header.
            if (res.history_shop != null&&res.history_shop.size()>0) {
                StoreListHistoryCellModel historyCellModel = new StoreListHistoryCellModel(new StoreInfo(),res.history_shop);
                storeListCell.add(historyCellModel);
            }
        }
        if (pageCount == 1) {
            // The header always comes after any history cell and before the store cells.
            StoreListHeadCellModel headCellModel = new StoreListHeadCellModel(new StoreInfo());
            // Keeps the previous banner when this response has none. If banner is still null,
            // no filters are added.
            if (res.banner != null && res.banner.size() > 0) {
                banner = res.banner;
            }
            headCellModel.filterLists.clear();
            if (banner != null) {
                headCellModel.filterLists.addAll(banner);
            }
            storeListCell.add(headCellModel);

        }
        // Store cells follow the header in response order.
        for (int i = 0; i < count; i++) {
            storeListCell.add(new StoreCellModel(storeInfo.get(i)));
        }
        // Overwritten by every response, including later pages.
        historyShopIdStr = res.historyShopIdStr;

        return storeListCell;
    }

    public StoreBlock getStoreBlock() {
        return mStoreBlock;
    }

    @Override
    protected void cancelNextRequest(String url) {
        // Compares the page parameter of the in-flight request's URL with the new URL and cancels
        // the in-flight request when they differ. For example, current page 2 against requested
        // page 3 cancels it. Equal pages, or both missing, keep it, since two nulls compare equal.
        // mCurrentRequest must be non-null.
        final String currentPage = Uri.parse(mCurrentRequest.getUrl()).getQueryParameter("page");
        final String page = Uri.parse(url).getQueryParameter("page");
        MLog.i("cancelNextRequest -->currentPage = " + currentPage);
        MLog.i("cancelNextRequest -->page = " + page);
        if (!TextUtils.equals(currentPage, page)) {
            mCurrentRequest.cancel();
        }
    }


}
