/*
 * Drives a paged store search list that can also show previously visited stores. initIntentData
 * reads city, location, category and, unless opened from chat history, the filtered history list
 * from the arguments. initRequestData then copies these into the request mList, so it must run
 * afterwards. updateRequestData switches between showing that history for an empty keyword and
 * running a fresh keyword search.
 */
package com.torlenor.xiaoju.customer.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.solnevel.beyond.viewmodel.BasePagingListViewModel;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.common.model.StoreInfo;
import com.torlenor.xiaoju.customer.conts.CustomerConstants;
import com.torlenor.xiaoju.customer.model.DatingAddress;
import com.torlenor.xiaoju.customer.model.StoreHistoryRequest;
import com.torlenor.xiaoju.customer.view.StoreHistoryView;
import com.torlenor.xiaoju.lbs.bean.LocationInfo;

import java.util.ArrayList;

public class StoreHistoryViewModel extends BasePagingListViewModel<StoreHistoryRequest, StoreHistoryView> {

    public String chosenCity;
    public LocationInfo locationInfo;
    public CategoryInfo categoryInfo;
    public int pageFrom;//跙前页面来源
    public ArrayList<StoreInfo> filterHistoryLists;

    /**
     * Both base-class hooks are turned off by returning false.
     */
    @Override
    public boolean needsClearState() {
        return false;
    }

    @Override
    public boolean needsToRefresh() {
        return false;
    }

    public void initIntentData(Bundle arguments) {
        if (arguments != null) {
            chosenCity = arguments.getString("choose_city_name");
            locationInfo = arguments.getParcelable("location_info");
            categoryInfo = arguments.getParcelable("category_data");
            pageFrom = arguments.getInt("page_from");
            // When opened from chat history no list is read, so filterHistoryLists keeps its
            // earlier value and resetHistoryShow passes that on.
            if (pageFrom != CustomerConstants.FROM_CHAT_HISTORY) {
                filterHistoryLists = arguments.getParcelableArrayList("filter_history_list");
                mList.setFilterHistoryLists(filterHistoryLists);
            }
        }
    }

    public void initRequestData() {
        mList.city = chosenCity;
        if (locationInfo != null) {
            // Coordinates become strings by concatenation, e.g. 31.2 becomes "31.2"; without a
            // location these request fields keep their previous values.
            mList.latitude = locationInfo.latitude + "";
            mList.longitude = locationInfo.longitude + "";
        }
        if (categoryInfo != null) {
            mList.category_id = String.valueOf(categoryInfo.category_id);
        }
    }

    public void updateRequestData(String key) {
        mList.keyword = key;
        // An empty or null keyword restores the history list without a request; any other keyword
        // clears the loaded data and loads again.
        mList.setNotLocaleData();
        if (TextUtils.isEmpty(key)) {
            resetHistoryShow();
        } else {
            searchByKeyWord();
        }
    }

    /**
     * Unlike the detail page, the city comes from the chosen city rather than the store, and no
     * province is set.
     */
    public DatingAddress getReleaseAddress(StoreInfo mStoreInfo) {
        DatingAddress address = new DatingAddress();
        address.address = mStoreInfo.address;
        address.gymFrom = 1;
        address.gymId = mStoreInfo.shopId;
        address.gymName = mStoreInfo.shopName;
        address.cityName = chosenCity;
        if (!TextUtils.isEmpty(mStoreInfo.longitude) && !TextUtils.isEmpty(mStoreInfo.latitude)) {
            address.longLat = mStoreInfo.longitude + "," + mStoreInfo.latitude;
        }
        return address;
    }

    public void searchByKeyWord() {
        mList.cleanData();
        loadListData(true);
    }

    public void resetHistoryShow() {
        mList.setFilterHistoryLists(filterHistoryLists);
    }
}
