/*
 * Wraps the AMap SDK for one-shot positioning and nearby point-of-interest search, behind a lazily
 * created singleton. getCurrentLocation starts a single high-accuracy fix with address lookup and
 * hands it to the caller's listener. The two- and three-argument getNearbyPoi overloads chain that
 * fix into the four-argument overload. That overload runs an asynchronous POI search within 3000
 * meters of the fix, nearest first, and reports through OnNearbyPoiResult. Only the most recently
 * created location client is kept in a field, and destroy stops and releases that one.
 */
package com.torlenor.xiaoju.lbs;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.torlenor.xiaoju.utils.PositionConstans;

import java.util.ArrayList;
import java.util.List;

public class LbsLocationManager {

    private static LbsLocationManager mLocationManager;
    /**
     * Client from the latest getCurrentLocation call; each call replaces this reference with a new
     * client.
     */
    private AMapLocationClient mLocationClient;

    private LbsLocationManager() {

    }

    /**
     * The field is checked outside and again inside the class lock, so concurrent first callers
     * create only one instance.
     */
    public static LbsLocationManager getInstance() {
        if (mLocationManager == null) {
            synchronized (LbsLocationManager.class) {
                if (mLocationManager == null) {
                    mLocationManager = new LbsLocationManager();
                }
            }
        }

        return mLocationManager;
    }

    public void getCurrentLocation(Context context, AMapLocationListener locationListener) {
        mLocationClient = new AMapLocationClient(context);
        mLocationClient.setLocationListener(locationListener);
        AMapLocationClientOption clientOption = new AMapLocationClientOption();
        // Once-location mode delivers a single fix per getCurrentLocation call; the latest flag
        // asks the SDK to prefer the most recent fix for it.
        clientOption.setOnceLocation(true);
        clientOption.setOnceLocationLatest(true);
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Address data is requested so the AMapLocation given to the listener carries city and
        // street fields besides coordinates.
        clientOption.setNeedAddress(true);
        mLocationClient.setLocationOption(clientOption);
        mLocationClient.startLocation();
    }

    /**
     * 获取当前位置附近的POI
     *
     * @param maxSize
     * @param amapLocation
     * @param nearbyPoiResult
     */
    public void getNearbyPoi(Context context, final int maxSize, AMapLocation amapLocation, final OnNearbyPoiResult nearbyPoiResult) {
        final LatLonPoint latLonPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
        // Empty keyword, category and city apply no type filter, so any POI inside the bound set
        // below can match.
        final PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setCityLimit(true);
        // Only one page of up to maxSize items is requested; no further pages are fetched.
        query.setPageSize(maxSize);
        query.setPageNum(0);
        // Distance sorting puts the POIs nearest the fix first in the list.
        query.setDistanceSort(true);
        PoiSearch search = new PoiSearch(context, query);
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int resultCode) {
                if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (poiResult != null && poiResult.getQuery() != null) {
                        // The result must belong to this call's own query; a success code with a
                        // null result or another query's result calls neither onResult nor
                        // onError.
                        if (poiResult.getQuery().equals(query)) {
                            ArrayList<PoiItem> list = poiResult.getPois();
                            if (nearbyPoiResult != null) {
                                nearbyPoiResult.onResult(list);
                            }
                        }
                    }
                } else {
                    if (nearbyPoiResult != null) {
                        // Search failures pass the SDK result code with a null message.
                        nearbyPoiResult.onError(resultCode, null);
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // 3000 is the search radius in meters around the fix.
        search.setBound(new PoiSearch.SearchBound(latLonPoint, 3000));
        search.searchPOIAsyn();
    }

    /**
     * Same as the size-taking overload, with a fixed page size of 100.
     */
    public void getNearbyPoi(final Context context, final OnNearbyPoiResult nearbyPoiResult) {
        getCurrentLocation(context, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // A null fix is dropped without calling either callback.
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == PositionConstans.POSITIONING_SUCCESS) {
                        if (nearbyPoiResult != null) {
                            getNearbyPoi(context, 100, amapLocation, nearbyPoiResult);
                        }
                    } else {
                        if (nearbyPoiResult != null) {
                            nearbyPoiResult.onError(amapLocation.getErrorCode(), amapLocation.getErrorInfo());
                        }
                    }
                }
            }
        });
    }

    public void getNearbyPoi(final Context context, final int size, final OnNearbyPoiResult nearbyPoiResult) {
        getCurrentLocation(context, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == PositionConstans.POSITIONING_SUCCESS) {
                        // With a null callback the POI search is skipped, since nothing would
                        // receive its result.
                        if (nearbyPoiResult != null) {
                            getNearbyPoi(context, size, amapLocation, nearbyPoiResult);
                        }
                    } else {
                        if (nearbyPoiResult != null) {
                            nearbyPoiResult.onError(amapLocation.getErrorCode(), amapLocation.getErrorInfo());
                        }
                    }
                }
            }
        });
    }


    /**
     * @param locationListener
     * @Description:停止定位
     */
    public void destroy(AMapLocationListener locationListener) {
        // Stops, unregisters and destroys only the client from the latest getCurrentLocation call;
        // the listener is unregistered only when one is passed.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            if (locationListener != null) {
                mLocationClient.unRegisterLocationListener(locationListener);
            }
            mLocationClient.onDestroy();
        }
    }

    /**
     * onResult gets the SDK's list for a matched query; onError gets either a positioning error
     * code and message, or a search result code with a null message.
     */
    public interface OnNearbyPoiResult {
        void onResult(List<PoiItem> poiArrayList);

        void onError(int errorCode, String errorInfo);
    }
}
