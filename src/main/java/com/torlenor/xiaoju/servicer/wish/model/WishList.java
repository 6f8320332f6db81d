/*
 * Holds the wish list response: the wish entries, a gift section and the empty-page config, with
 * Gson mapping the JSON key emptyPageConfig onto the last field. The parcel form writes the
 * BaseInfo fields, then the typed list of WishItem, then the nested EmptyPageConfig, and the
 * constructor reads them back in that order.
 */
package com.torlenor.xiaoju.servicer.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.List;

public class WishList extends BaseInfo {
    public List<WishItem> wish;
    public WishGIftInfo gift;
    @SerializedName(value = "emptyPageConfig")
    public EmptyPageConfig emptyPageConfig;



    public WishList() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.wish);
        dest.writeParcelable(this.emptyPageConfig, flags);
    }

    protected WishList(Parcel in) {
        super(in);
        // createTypedArrayList needs WishItem.CREATOR because writeTypedList stores no class
        // names.
        this.wish = in.createTypedArrayList(WishItem.CREATOR);
        this.emptyPageConfig = in.readParcelable(EmptyPageConfig.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<WishList> CREATOR = new Parcelable.Creator<WishList>() {
        @Override
        public WishList createFromParcel(Parcel source) {
            return new WishList(source);
        }

        @Override
        public WishList[] newArray(int size) {
            return new WishList[size];
        }
    };
}
