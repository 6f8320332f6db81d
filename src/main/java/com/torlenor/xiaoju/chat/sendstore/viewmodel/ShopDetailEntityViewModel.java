/*
 * Gets one location fix, builds a LocationInfo with province, city and coordinates, puts it on the
 * list model and starts a list load. Values come from the fix where it has them and from stored
 * preferences where it does not. The setters pass city, filter data and category type on to the
 * same list model, so the next load uses them.
 */
package com.torlenor.xiaoju.chat.sendstore.viewmodel;

import android.text.TextUtils;

import com.solnevel.beyond.viewmodel.BaseListViewModel;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.chat.sendstore.model.ShopDetailEntityRequest;
import com.torlenor.xiaoju.chat.sendstore.view.ShopDetailEntityView;
import com.torlenor.xiaoju.common.provider.PreferencesUtils;
import com.torlenor.xiaoju.customer.conts.CustomerConstants;
import com.torlenor.xiaoju.lbs.bean.LocationInfo;
import com.torlenor.xiaoju.lbs.rules.DatingAMapLocationListener;
import com.torlenor.xiaoju.lbs.utils.LocationManger;

import java.util.HashMap;

public class ShopDetailEntityViewModel extends BaseListViewModel<ShopDetailEntityRequest, ShopDetailEntityView> {

    /**
     * Public and defaulting to the chat entry point; it is not read inside this class.
     */
    public int pageFrom = CustomerConstants.FROM_CHAT;

    /**
     * Asks for a single location update using the application context. Each callback path ends in
     * loadListData(false), except a failure without location permission, which only asks for
     * permission.
     */
    public void getLocation() {
        LocationManger.getInstance().getDefaultOnceLocation(new DatingAMapLocationListener() {
            @Override
            public void locationSuccess(LocationInfo locationInfo) {
                // Fallbacks when the located result has no province or city; longitude and
                // latitude stay 0 unless taken from the fix or from stored values.
                String prov = "上海市";
                String city = "上海市";
                double longitude = 0;
                double latitude = 0;

                // A non-null fix always supplies longitude and latitude, even when its province or
                // city text is empty.
                if (locationInfo != null) {
                    longitude = locationInfo.longitude;
                    latitude = locationInfo.latitude;

                    // Province and city are checked separately, so a fix with a city but no
                    // province mixes the fix's city with the stored province.
                    if (!TextUtils.isEmpty(locationInfo.province)) {
                        prov = locationInfo.province;
                    } else {
                        prov = PreferencesUtils.getString("locationProv", "上海");
                    }

                    if (!TextUtils.isEmpty(locationInfo.city)) {
                        city = locationInfo.city;
                    } else {
                        city = PreferencesUtils.getString("locationCity", "上海");
                    }

                } else {

                    // Only a null fix reads the stored coordinates; a non-null fix uses its own
                    // longitude and latitude.
                    String lastLongitude = PreferencesUtils.getString("lastLongitude", "0");
                    // Double.parseDouble throws NumberFormatException if the stored string is not
                    // numeric; the "0" default parses to 0.0.
                    if (lastLongitude != null) {
                        longitude = Double.parseDouble(lastLongitude);
                    }

                    String lastLatitude = PreferencesUtils.getString("lastLatitude", "0");
                    if (lastLatitude != null) {
                        latitude = Double.parseDouble(lastLatitude);
                    }

                }

                // A new LocationInfo is filled rather than keeping the callback's object, so the
                // list always gets the resolved fallback values.
                LocationInfo locationInfo1 = new LocationInfo();
                locationInfo1.province = prov;
                locationInfo1.city = city;
                locationInfo1.longitude = longitude;
                locationInfo1.latitude = latitude;

                mList.locationInfo = locationInfo1;

                loadListData(false);
            }

            @Override
            public void locationError(LocationInfo locationInfo) {
                // With no permission granted, this branch only asks for it and leaves
                // mList.locationInfo as it was, so no load starts until getLocation is called
                // again.
                if (!getView().hasRequestPermission()) {//没有定位权限开启权限
                    getView().requestLocationPermission();
                } else {
                    // With permission held, a failure falls back wholly to stored city, province
                    // and coordinates, using the same keys and defaults as the success path.
                    mList.locationInfo = new LocationInfo();

                    mList.locationInfo.city = PreferencesUtils.getString("locationCity", "上海");
                    mList.locationInfo.province = PreferencesUtils.getString("locationProv", "上海");

                    mList.locationInfo.longitude = Double.parseDouble(PreferencesUtils.getString("lastLongitude", "0"));
                    mList.locationInfo.latitude = Double.parseDouble(PreferencesUtils.getString("lastLatitude", "0"));

                    loadListData(false);
                }
            }
        }, DatingApp.get());
    }

    /**
     * Returns whatever the last location callback stored on the list model.
     */
    public LocationInfo getLocationInfo() {
        return mList.locationInfo;
    }

    public void changeCity(String province, String city) {
        mList.changeCity(province, city);
    }

    public void setFilterPostData(HashMap<String, String> filterPostData) {
        mList.filterPostData = filterPostData;
    }

    public void setcategoryType(int categoryType) {
        mList.categoryType = categoryType;
    }

    /**
     * Both hooks return false; what that changes is up to BaseListViewModel.
     */
    @Override
    public boolean needsToRefresh() {
        return false;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }
}
