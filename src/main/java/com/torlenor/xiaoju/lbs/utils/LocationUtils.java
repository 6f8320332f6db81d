/*
 * Helper routines for location data: reverse geocoding a coordinate into city, province and
 * address, shortening AMap place names to entries of the app's province and city string arrays,
 * converting an AMapLocation into a LocationInfo, and measuring the straight-line distance between
 * two string coordinates. simplifyProvName and simplifyCity load those arrays from DatingApp
 * resources on every call, and both getLocationInfo and the reverse-geocode callback feed raw
 * names through them. All methods are static and keep no state.
 */
package com.torlenor.xiaoju.lbs.utils;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.anbetter.log.MLog;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.common.utils.StrToBasicDataUtils;
import com.torlenor.xiaoju.lbs.bean.LocationInfo;
import com.torlenor.xiaoju.utils.PositionConstans;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

public class LocationUtils {

    private static final String TAG = "LocationUtils";


    /**
     * Runs asynchronously: the query is sent at the end and the result arrives later in the
     * listener callback, never as a return value.
     */
    public static void getProvCityByLngLat(double lng,
                                           double lat, Context context,
                                           final OnCityProvinceListener onCityProveListener) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        // LatLonPoint takes latitude first, so the arguments are swapped relative to this method's
        // lng, lat order.
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        // Searches within 2000 metres of the point, treating it as an AMap (autonavi) coordinate.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 2000f,
                "autonavi");
        geocodeSearch
                .setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult result,
                                                    int rCode) {

                        try {
                            // Any code but success yields empty city and province and a null address.
                            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                                // 获取到坐标对应的地址描述，result已经变成普通的java bean，可以使用相应的get去获取数据了。
                                MLog.i(TAG, result.getRegeocodeAddress().getCity());

                                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                                // If the address is null the listener is not called at all; it is
                                // also not called when an exception is caught before reaching it.
                                if (regeocodeAddress != null)
                                    onCityProveListener.getResult(simplifyCity(regeocodeAddress.getProvince(), regeocodeAddress.getCity()),
                                            simplifyProvName(regeocodeAddress.getProvince()),
                                            regeocodeAddress.getFormatAddress());
                            } else {
                                onCityProveListener.getResult("", "", null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult result,
                                                  int rCode) {
                        // Only reverse geocoding is requested here, so this path just reports an
                        // empty result.
                        onCityProveListener.getResult("", "", null);
                    }
                });
        geocodeSearch.getFromLocationAsyn(query);
    }

    public interface OnCityProvinceListener {
        void getResult(String city, String province, String address);
    }

    /**
     * Drops one trailing province or city suffix character, e.g. 浙江省 becomes 浙江; null and empty
     * input come back unchanged.
     */
    public static String format(String args) {
        if (!TextUtils.isEmpty(args)) {
            if (args.endsWith("省") || args.endsWith("市")) {
                if (args.length() > 0) {
                    args = args.substring(0, args.length() - 1);
                }
            }
        }
        return args;
    }


    public static ArrayList<String> initProvs(String[] provsArrays) {
        ArrayList<String> provs = new ArrayList<>();
        provs.addAll(Arrays.asList(provsArrays));
        return provs;
    }

    /**
     * Each entry is one comma-separated list, so the result keeps the input order with one inner
     * list per entry; "a,b" gives [[a, b]].
     */
    public static ArrayList<ArrayList<String>> initCities(String[] citiesStr) {
        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        for (int i = 0; i < citiesStr.length; i++) {
            ArrayList<String> prov = new ArrayList<>();
            for (int j = 0; j < citiesStr[i].split(",").length; j++) {
                prov.add(citiesStr[i].split(",")[j]);
            }
            cities.add(prov);
        }
        return cities;
    }

    /**
     * Returns the last array entry that occurs inside provName, or provName itself if none match;
     * requires a non-null name.
     */
    public static String simplifyProvName(String provName){
        ArrayList<String> provs = new ArrayList<>();
        provs = initProvs(DatingApp.get().getResources().getStringArray(R.array.province_cn_oversea));
        String province = null;
        for (int i = 0; i < provs.size(); i++) {
            if (provName.contains(provs.get(i))){
                province = provs.get(i);
            }
        }
        if (!TextUtils.isEmpty(province))
            return province;
        return provName;
    }

    // 简化区县市信息
    public static String simplifyCity(String provName, String ciName) {

        ArrayList<String> provs = initProvs(DatingApp.get().getResources().getStringArray(R.array.province_cn_oversea));
        // The city array is indexed in step with the province array, so it must have at least as
        // many entries as there are provinces.
        ArrayList<ArrayList<String>> cities = initCities(DatingApp.get().getResources().getStringArray(R.array.city_cn_oversea_none_detail));

        String city = null;
        if (provs!= null && cities !=null && !TextUtils.isEmpty(ciName)){
            for (int i = 0; i < provs.size(); i++){
                for (int j = 0; j < cities.get(i).size(); j++){
                    // Substring match where the last hit wins; provName does not narrow the
                    // search. A null or empty ciName skips the loop and is returned as is.
                    if (ciName.contains(cities.get(i).get(j))){
                        city = cities.get(i).get(j);
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(city))
            return city;
        return ciName;
    }

    /**
     * Error code and message are always copied; location fields stay at their defaults unless the
     * fix succeeded.
     */
    public static synchronized LocationInfo getLocationInfo(AMapLocation amap) {

        if (amap == null) {
            return null;
        }

        LocationInfo locatinInfo = new LocationInfo();
        locatinInfo.errorCode = amap.getErrorCode();
        locatinInfo.errorInfo = amap.getErrorInfo();

        if (amap.getErrorCode() == PositionConstans.POSITIONING_SUCCESS) {
            locatinInfo.country = amap.getCountry();
            locatinInfo.province = simplifyProvName(amap.getProvince());
            locatinInfo.city = simplifyCity(amap.getProvince(), amap.getCity());
            locatinInfo.detailAddress = amap.getAddress();
            locatinInfo.district = amap.getDistrict();

            locatinInfo.longitude = amap.getLongitude();
            locatinInfo.latitude = amap.getLatitude();

            locatinInfo.locationType = amap.getLocationType();
        }

        MLog.i(TAG, locatinInfo.toString());
        return locatinInfo;
    }

    /**
     * @param lat1 纬度1
     * @param lng1 经度1
     * @param lat2 纬度2
     * @param lng2 经度2
     * @return 两点间直线距离，单位米
     */
    public static float getLineDistanceM(String lat1, String lng1, String lat2, String lng2) {
        // Any empty or null coordinate string yields 0 instead of a distance.
        if (!TextUtils.isEmpty(lat1) && !TextUtils.isEmpty(lat2) && !TextUtils.isEmpty(lng1) && !TextUtils.isEmpty(lng2)) {
            LatLng myLatLng = new LatLng(StrToBasicDataUtils.strToDouble(lat1), StrToBasicDataUtils.strToDouble(lng1));
            LatLng otherLatLng = new LatLng(StrToBasicDataUtils.strToDouble(lat2), StrToBasicDataUtils.strToDouble(lng2));
            BigDecimal bigDecimal = new BigDecimal(AMapUtils.calculateLineDistance(myLatLng, otherLatLng));
            // Rounds half-up to four decimals before narrowing to float, e.g. 1234.56789 m becomes
            // 1234.5679.
            return (float) bigDecimal.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        return 0;
    }

    public static float getLineDistanceKm(String lat1, String lng1, String lat2, String lng2) {
        float distanceM = getLineDistanceM(lat1, lng1, lat2, lng2);
        MLog.e("getLineDistanceM",distanceM);
        // Treats 0 from missing input and non-positive results alike; otherwise 1234.5679 m gives
        // about 1.2345679 km.
        if (distanceM <= 0){
            return 0;
        }
        float distanceKm = distanceM / 1000f;
        MLog.e("getLineDistanceM",distanceKm);
        return distanceKm;
    }
}
