/*
 * Drives a paged store list filtered by city, category, location and stored filters. The request
 * object mList holds the search city, location, category id, filter post data and a history-based
 * category filter; the methods here fill those fields and call loadListData. getLocation tries a
 * live fix first and falls back to loadData, which rebuilds the location from saved preferences.
 * getFilterShops and getFilteredHistory turn the list given to initHistory into a request string
 * and a filtered subset, so initHistory must come first.
 */
package com.torlenor.xiaoju.customer.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.anbetter.log.MLog;
import com.solnevel.beyond.viewmodel.BasePagingListViewModel;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.common.provider.PreferencesUtils;
import com.torlenor.xiaoju.customer.common.model.StoreInfo;
import com.torlenor.xiaoju.customer.model.StoreRequest;
import com.torlenor.xiaoju.customer.view.StoreView;
import com.torlenor.xiaoju.lbs.LbsLocationManager;
import com.torlenor.xiaoju.lbs.bean.LocationInfo;
import com.torlenor.xiaoju.lbs.utils.LocationUtils;
import com.torlenor.xiaoju.utils.CollectionUtils;
import com.torlenor.xiaoju.utils.PositionConstans;

import java.util.ArrayList;
import java.util.HashMap;

public class StoreViewModel extends BasePagingListViewModel<StoreRequest, StoreView> {
    private static final String TAG = "StoreViewModel";
    public ArrayList<String> cityList;
    public ArrayList<StoreInfo> filterHistoryLists;
    public ArrayList<StoreInfo> historyLists;
    public int pageFrom;//跙前页面来源
    public CategoryInfo categoryInfo;


    @Override
    public boolean needsClearState() {
        return false;
    }

    @Override
    public boolean needsToRefresh() {
        return false;
    }

    /**
     * Sets the search city and category id, then pushes the open city list and that city to the
     * view if one is attached.
     */
    public void initIntentData(Bundle arguments) {
        if (arguments != null) {
            mList.searchCity = arguments.getString("choose_city_name");
            cityList = arguments.getStringArrayList("open_city_list");
            categoryInfo = arguments.getParcelable("category_data");
            pageFrom = arguments.getInt("page_from");
            if (categoryInfo != null) {
                mList.categoryId = String.valueOf(categoryInfo.category_id);
            }
            if (isViewAttached()) {
                getView().updateCityShow(cityList, mList.searchCity);
            }
        }
    }

    public void loadData() {
        // A new LocationInfo is built on each call from saved values; the city defaults to a fixed
        // name and both coordinates to "0", which parse to 0.0.
        mList.locationInfo = new LocationInfo();
        String city = PreferencesUtils.getString("locationCity", "\u4e0a\u6d77");
        String lastlong = PreferencesUtils.getString("lastLongitude", "0");
        String lastlat = PreferencesUtils.getString("lastLatitude", "0");
        MLog.i("lastLongitude = " + lastlong);
        MLog.i("lastLatitude = " + lastlat);
        // Replaces any city chosen earlier with the saved location city.
        mList.searchCity = city;
        mList.locationInfo.city = city;
        mList.locationInfo.longitude = Double.parseDouble(lastlong);
        mList.locationInfo.latitude = Double.parseDouble(lastlat);
        loadListData(false);
    }

    public void getLocation() {
        LbsLocationManager.getInstance().getCurrentLocation(DatingApp.get(), new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == PositionConstans.POSITIONING_SUCCESS) {
                        LocationInfo locationInfo = LocationUtils.getLocationInfo(aMapLocation);
                        if (locationInfo != null) {
                            mList.locationInfo = locationInfo;
                            // A city outside the open list keeps the previous search city and only
                            // tells the view; the list loads either way.
                            if (cityList.contains(locationInfo.city)) {
                                mList.searchCity = locationInfo.city;
                            } else {
                                if (isViewAttached()) {
                                    getView().locationNotList();
                                }
                            }
                            loadListData(false);
                            // Returning skips the fallback below; every failed path (null result,
                            // error code or no LocationInfo) ends in loadData with the saved
                            // coordinates.
                            return;
                        } else {
                            MLog.e("获取信息失败 locationInfo == null");
                        }
                    } else {
                        MLog.e("errorCode = " + aMapLocation.getErrorCode() + "\t msg = " + aMapLocation.getErrorInfo());
                    }
                }
                loadData();
            }
        });

    }

    public void initHistory(ArrayList<StoreInfo> historyLists) {
        this.historyLists = historyLists;
    }

    public void chooseCityCompleted(String city) {
        mList.searchCity = city;
        // Old filter post data is dropped whenever the city changes.
        cleanFilterParams();
    }

    private void cleanFilterParams() {
        mList.filterPostData = null;
    }

    public String getChosenCity() {
        // Reads finalChooseCity, not searchCity; no method in this class assigns it.
        return mList.finalChooseCity;
    }

    public LocationInfo getLocationInfo() {
        return mList.locationInfo;
    }

    /**
     * Joins each history store as shopId_categories with | between entries, e.g. stores a1 with
     * categories 3 and b2 with 5 give "a1_3|b2_5". A null or empty history sets the filter to
     * null.
     */
    public void getFilterShops() {
        if (CollectionUtils.isEmpty(historyLists)) {
            mList.categoryFilter = null;
            return;
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < historyLists.size(); i++) {
            StoreInfo storeInfo = historyLists.get(i);
            builder.append(storeInfo.shopId).append("_").append(storeInfo.categories);
            if (i != historyLists.size() - 1) {
                builder.append("|");
            }
        }
        mList.categoryFilter = builder.toString();
    }

    public void getFilteredHistory(String filteredHistory) {

        if (TextUtils.isEmpty(filteredHistory) || CollectionUtils.isEmpty(historyLists)) {
            filterHistoryLists = null;
            return;
        }
        // A string of only commas splits to an empty array and clears the result.
        String[] splitList = filteredHistory.split(",");
        if (splitList.length == 0) {
            filterHistoryLists = null;
            return;
        }
        // This local list shadows the field and is assigned only at the end. Order follows the id
        // string, e.g. "b2,a1" with history [a1, b2] gives [b2, a1]; unknown ids are skipped and a
        // repeated id adds the same store twice.
        ArrayList<StoreInfo> filterHistoryLists = new ArrayList<>();
        for (String id : splitList) {
            for (StoreInfo info : historyLists) {
                if (TextUtils.equals(id, info.shopId)) {
                    // Marks the shared history object itself, so the flag is also visible through
                    // historyLists.
                    info.isHistory = 1;
                    filterHistoryLists.add(info);
                    break;
                }
            }
        }
        this.filterHistoryLists = filterHistoryLists;
    }

    public void setFilterPostData(HashMap<String, String> filterPostData) {
        mList.filterPostData = filterPostData;
    }

    @Override
    public void removeModel() {
        // clearState runs only after the base removal has finished.
        super.removeModel();
        clearState();
    }
}
