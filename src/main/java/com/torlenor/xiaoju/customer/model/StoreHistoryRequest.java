/*
 * Drives a paginated store search list that works in two modes. In remote mode each page is
 * fetched through Apis.getStoreSearch with pageCount and the query fields. Each response becomes
 * StoreHistoryCellModel items, and paging stops once the latest StoreBlock has a hasMore other
 * than 1. setFilterHistoryLists switches to local mode: it replaces the items with a title cell
 * followed by the given history entries, and turns off paging and the footer. setNotLocaleData
 * clears that flag but leaves the current items in place.
 */
package com.torlenor.xiaoju.customer.model;

import android.net.Uri;

import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.model.BasePaginatedListRequest;
import com.torlenor.xiaoju.customer.common.model.StoreBlock;
import com.torlenor.xiaoju.customer.common.model.StoreInfo;
import com.torlenor.xiaoju.customer.viewmodel.StoreHistoryTitleModel;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreHistoryRequest extends BasePaginatedListRequest<StoreBlock, IModel> {

    /**
     * 1-based page number sent as a request argument rather than inside the URL. getUrl and
     * pullToRefreshItems reset it to 1, and getNextPageUrl increments it.
     */
    private int pageCount = 1;
    private StoreBlock mStoreBlock;
    private boolean isLocaleData;
    private ArrayList<StoreInfo> mFilterHistoryLists;
    public String category_id;
    public String keyword;
    public String city;
    public String latitude;

    public String longitude;

    @Override
    public String getUrl() {
        pageCount = 1;
        // The URL carries no page parameter, so every page shares the same URL string and the page
        // is told apart only by pageCount when makeRequest runs.
        return Uri.withAppendedPath(Uri.parse("https://mapi.example/"), "shop/shop_search")
                .buildUpon()
                .toString();
    }

    /**
     * Sets the load offset to 5 on every request, which replaces the 0 set by
     * setFilterHistoryLists. It then passes pageCount and the search fields to
     * Apis.getStoreSearch, together with this request.
     */
    @Override
    protected IRequest makeRequest(String url) {
        //滑动的位置
        setLoadOffset(5);

        return Apis.getStoreSearch(url, latitude, longitude, pageCount, city, keyword, category_id,this);
    }

    @Override
    protected List<IModel> getItemsFromResponse(StoreBlock storeBlock) {
        // Stored even when null or empty, so that isNextRequestEnabled always reads hasMore from
        // the latest response.
        mStoreBlock = storeBlock;

        if (storeBlock != null && !CollectionUtils.isEmpty(storeBlock.list)) {
            List<IModel> storeListCell = new ArrayList<>();
            for (StoreInfo storeInfo : storeBlock.list) {
                storeListCell.add(new StoreHistoryCellModel(storeInfo));
            }
            return storeListCell;
        }

        // A missing block or an empty list yields null rather than an empty list.
        return null;
    }

    @Override
    public IModel getItem(int position) {
        // In local mode items are read straight from getItems(), bypassing the base class lookup.
        if (isLocaleData) {
            return getItems().get(position);
        }
        return super.getItem(position);
    }

    @Override
    protected String getNextPageUrl() {
        // Incrementing here means pageCount already points at the next page by the time
        // makeRequest runs.
        pageCount = pageCount + 1;
        return Uri.withAppendedPath(Uri.parse("https://mapi.example/"), "shop/shop_search")
                .buildUpon()
                .toString();
    }

    @Override
    public void pullToRefreshItems() {
        reset();
        mPullToRefresh = true;
        pageCount = 1;
        // After reset, the first URL recorded in mUrlOffsetList is requested again with pageCount
        // forced back to 1.
        request(mUrlOffsetList.get(0));
    }

    @Override
    protected boolean isNextRequestEnabled(List<IModel> models) {
        // Paging continues only when the latest block's hasMore equals 1. A null block or any
        // other value stops it.
        return mStoreBlock != null && mStoreBlock.hasMore == 1;
    }

    @Override
    public boolean isMoreAvailable() {
        //本地数据时不再请求更多数据
        if (isLocaleData) {
            return false;
        }
        return super.isMoreAvailable();
    }

    @Override
    public boolean showFooterNoneView() {
        if (isLocaleData) {
            return false;
        }
        return super.showFooterNoneView();
    }


    /**
     * Null or empty input returns early and leaves both the mode and the items unchanged.
     * Otherwise the load offset drops to 0, local mode turns on, and the items are cleared. They
     * are then rebuilt as one title cell followed by one cell per entry, so 3 entries give 4
     * items. Finally the data-changed listener is notified if one is set.
     */
    public void setFilterHistoryLists(ArrayList<StoreInfo> infos) {
        if (CollectionUtils.isEmpty(infos)) {
            return;
        }
        setLoadOffset(0);
        isLocaleData = true;
        mFilterHistoryLists = infos;
        List<IModel> storeHistoryCell = new ArrayList<>();
        StoreHistoryTitleModel model = new StoreHistoryTitleModel();
        model.title = "历史记录";
        cleanData();
        mItems.add(model);
        for (StoreInfo storeInfo : mFilterHistoryLists) {
            storeHistoryCell.add(new StoreHistoryCellModel(storeInfo));
        }
        mItems.addAll(storeHistoryCell);

        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onDataChanged();
        }
    }

    /**
     * Clears the shared item list in place, and leaves an already empty list alone.
     */
    public void cleanData() {
        if (!CollectionUtils.isEmpty(mItems)) {
            mItems.clear();
        }
    }

    /**
     * Only turns off local mode: the history items stay in the item list, and nothing is cleared
     * or reloaded here.
     */
    public void setNotLocaleData() {
        isLocaleData = false;
    }
}
