/*
 * Holds one city name in simplified, traditional and English forms. Equality and the empty check
 * use only the simplified form, while getDisplayData picks a form from the default locale.
 * Instances pass between Android components through a Parcel, so the Parcel constructor must read
 * fields in the order writeToParcel writes them.
 */
package com.torlenor.xiaoju.chat.sendmap;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Locale;

public class CityString implements Parcelable {
    /**
     * Shared sentinel whose fields are set once in the static block below; it is mutable, so
     * assigning to its fields changes it for every holder.
     */
    public static final CityString ALL = new CityString();

    static {
        ALL.cn_city = "\u5168\u90e8";
        ALL.tw_city = "\u5168\u90e8";
        ALL.en_city = "ALL";
    }

    @Override
    public boolean equals(Object obj) {
        // Only cn_city is compared, so two cities whose English or traditional names differ are
        // still equal; a plain String is matched against cn_city the same way.
        if (obj instanceof CityString) {
            return TextUtils.equals(cn_city, ((CityString) obj).cn_city);
        }
        if (obj instanceof String) {
            return TextUtils.equals((String) obj, cn_city);
        }
        return super.equals(obj);
    }

    /**
     * A city with an empty simplified name counts as absent even if en_city or tw_city is set.
     */
    public static boolean isNull(CityString city) {
        return city == null || TextUtils.isEmpty(city.cn_city);
    }

    //简体
    public String cn_city;
    //英文
    public String en_city;
    //繁体
    public String tw_city;

    public int isPostDateNull = 0;

    public CityString(String cn_city) {
        this.cn_city = cn_city;
    }

    public CityString() {
    }

    /**
     * 获得上传数据
     */
    public String getUploadData() {
        return cn_city;
    }

    /**
     * Reads cn, en, tw, then the int, mirroring writeToParcel.
     */
    private CityString(Parcel in) {
        cn_city = in.readString();
        en_city = in.readString();
        tw_city = in.readString();
        isPostDateNull = in.readInt();
    }


    public static final Creator<CityString> CREATOR = new Creator<CityString>() {
        @Override
        public CityString createFromParcel(Parcel in) {
            return new CityString(in);
        }

        @Override
        public CityString[] newArray(int size) {
            return new CityString[size];
        }
    };

    /**
     * 按照本地语言获得 显示的数据
     */
    public String getDisplayData() {
        // For zh_TW or zh_HK, tw_city is returned, falling back to cn_city; for zh_CN, cn_city is
        // returned; any other country gives en_city or cn_city; en_TW or en_CN falls through to
        // the final return of cn_city.
        if ("TW".equalsIgnoreCase(Locale.getDefault().getCountry()) || "HK".equalsIgnoreCase(Locale.getDefault().getCountry())) {
            if ("ZH".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
                return tw_city == null ? cn_city : tw_city;
            }
        } else if ("CN".equalsIgnoreCase(Locale.getDefault().getCountry())) {
            if ("ZH".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
                return cn_city;
            }
        } else {
            return en_city == null ? cn_city : en_city;
        }
        return cn_city;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor.
        dest.writeString(cn_city);
        dest.writeString(en_city);
        dest.writeString(tw_city);
        dest.writeInt(isPostDateNull);
    }
}
