/*
 * Holds three city lists on top of the BaseInfo fields: offline city names, online coach city
 * entries and all cities. It parcels them for passing between components.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.customer.model.CityInfo;
import com.torlenor.xiaoju.customer.model.CoachCityList;
import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.ArrayList;

public class CityConfig extends BaseInfo {

    public ArrayList<String> offline_city_list;
    public ArrayList<CoachCityList> online_city_list;
    public ArrayList<CityInfo> all_city_list;

    public CityConfig() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its fields first and the constructor calls super(in) first, so
        // BaseInfo's data sits at the front of the parcel in both directions.
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.offline_city_list);
        // Typed lists carry no class names, so the reader must use CoachCityList.CREATOR and
        // CityInfo.CREATOR, in this order.
        dest.writeTypedList(this.online_city_list);
        dest.writeTypedList(this.all_city_list);
    }

    protected CityConfig(Parcel in) {
        super(in);
        this.offline_city_list = in.createStringArrayList();
        this.online_city_list = in.createTypedArrayList(CoachCityList.CREATOR);
        this.all_city_list = in.createTypedArrayList(CityInfo.CREATOR);
    }

    public static final Parcelable.Creator<CityConfig> CREATOR = new Parcelable.Creator<CityConfig>() {
        @Override
        public CityConfig createFromParcel(Parcel source) {
            return new CityConfig(source);
        }

        @Override
        public CityConfig[] newArray(int size) {
            return new CityConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
