/*
 * Holds a store detail page's arguments and the user's location, and builds a release address from
 * a store. initIntentData fills storeId, city, the search flag and the source page from the
 * arguments. getLbs fetches a location once, caches it, then asks the view to show the distance.
 */
package com.torlenor.xiaoju.customer.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.torlenor.xiaoju.customer.common.model.StoreInfo;
import com.torlenor.xiaoju.customer.model.DatingAddress;
import com.torlenor.xiaoju.customer.model.StoreDetailInfo;
import com.torlenor.xiaoju.customer.view.StoreDetailView;
import com.torlenor.xiaoju.lbs.bean.LocationInfo;
import com.torlenor.xiaoju.lbs.rules.DatingAMapLocationListener;
import com.torlenor.xiaoju.lbs.utils.LocationManger;

public class StoreDetailViewModel extends MvvmBaseViewModel<StoreDetailInfo, StoreDetailView> {
    public String storeId;
    public String mCity;
    public boolean isSearch;
    public LocationInfo locationInfo;
    public int pageFrom;//跙前页面来源

    /**
     * Copies store fields into a new address tagged gymFrom 1; longLat is set only when both
     * coordinates are non-empty, e.g. longitude "121.4" and latitude "31.2" give "121.4,31.2".
     */
    public DatingAddress getReleaseAddress(StoreInfo mStoreInfo) {
        DatingAddress address = new DatingAddress();
        address.address = mStoreInfo.address;
        address.gymFrom = 1;
        address.gymId = mStoreInfo.shopId;
        address.gymName = mStoreInfo.shopName;
        address.cityName = mStoreInfo.city;
        address.provName = mStoreInfo.prov;
        if (!TextUtils.isEmpty(mStoreInfo.longitude) && !TextUtils.isEmpty(mStoreInfo.latitude)) {
            address.longLat = mStoreInfo.longitude + "," + mStoreInfo.latitude;
        }
        return address;
    }

    public void initIntentData(Bundle arguments) {
        if (arguments == null) {
            return;
        }
        // Missing keys fall back to 0 for page_from, false for isSearch and null for the two
        // strings.
        pageFrom = arguments.getInt("page_from");
        isSearch = arguments.getBoolean("isSearch", false);
        storeId = arguments.getString("storeId");
        mCity = arguments.getString("city");
    }

    public void getLbs(Context applicationContext) {
        // A cached location skips the request; after an error locationInfo stays null, so the next
        // call asks again. The view's showDistance runs on every path, with or without a location.
        if (locationInfo == null) {
            LocationManger.getInstance().getDefaultOnceLocation(new DatingAMapLocationListener() {
                @Override
                public void locationSuccess(LocationInfo info) {
                    StoreDetailViewModel.this.locationInfo = info;
                    getView().showDistance();
                }

                @Override
                public void locationError(LocationInfo info) {
                    getView().showDistance();
                }
            }, applicationContext);
        } else {
            getView().showDistance();
        }
    }
}
