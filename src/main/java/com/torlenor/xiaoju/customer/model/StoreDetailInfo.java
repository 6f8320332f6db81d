/*
 * Holds a store's detail payload and derives display strings from it: display texts in display,
 * the store record in shopInfo, and two int flags. The helper methods read shopInfo and display
 * directly, so both must be set before any helper is called. writeToParcel and the Parcel
 * constructor handle the fields in the same order: display, shopInfo, hasPhotoUrl,
 * hasReviewListUrl.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.torlenor.xiaoju.customer.common.model.StoreInfo;
import com.torlenor.xiaoju.customer.common.utils.StrToBasicDataUtils;
import com.torlenor.xiaoju.network.model.BaseInfo;

public class StoreDetailInfo extends BaseInfo implements Parcelable {

    public StoreDisplayInfo display;
    public StoreInfo shopInfo;
    public int hasPhotoUrl;
    public int hasReviewListUrl;

    public StoreDetailInfo() {
    }

    /**
     * The avgRating string is converted through StrToBasicDataUtils.strToFloat, so the result for
     * non-numeric text depends on that helper.
     */
    public float getAvgRating() {
        return StrToBasicDataUtils.strToFloat(shopInfo.avgRating);
    }

    /**
     * Returns true when the telephone field is not empty.
     */
    public boolean hasTelephone() {
        return !TextUtils.isEmpty(shopInfo.telephone);
    }

    /**
     * avgPrice is inserted through %s after a fixed label and the ¥ sign, so "58" ends in ¥58, and
     * a null price prints as the text "null".
     */
    public String getAvgPrice() {
        return String.format("人均: ¥%s", shopInfo.avgPrice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.display, flags);
        dest.writeParcelable(this.shopInfo, flags);
        dest.writeInt(this.hasPhotoUrl);
        dest.writeInt(this.hasReviewListUrl);
    }

    /**
     * Must read in exactly the order writeToParcel writes, because reordering either side shifts
     * every later field.
     */
    protected StoreDetailInfo(Parcel in) {
        this.display = in.readParcelable(StoreDisplayInfo.class.getClassLoader());
        this.shopInfo = in.readParcelable(StoreInfo.class.getClassLoader());
        this.hasPhotoUrl = in.readInt();
        this.hasReviewListUrl = in.readInt();
    }

    public static final Parcelable.Creator<StoreDetailInfo> CREATOR = new Parcelable.Creator<StoreDetailInfo>() {
        @Override
        public StoreDetailInfo createFromParcel(Parcel source) {
            return new StoreDetailInfo(source);
        }

        @Override
        public StoreDetailInfo[] newArray(int size) {
            return new StoreDetailInfo[size];
        }
    };

    /**
     * An empty ifComment gives "". If ifComment is set but reviewCount is empty, recomment is
     * returned instead. Otherwise both are joined: ifComment "Reviews" with reviewCount "12" gives
     * "Reviews (12)".
     */
    public String getShowComment() {
        if (TextUtils.isEmpty(display.ifComment)) {
            return "";
        }

        if (TextUtils.isEmpty(shopInfo.reviewCount)) {
            return display.recomment;
        }

        return display.ifComment + " (" + shopInfo.reviewCount + ")";
    }
}
