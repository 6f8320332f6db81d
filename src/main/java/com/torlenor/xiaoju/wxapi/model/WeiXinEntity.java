/*
 * Wraps a WeiXinData payload together with an int type and three strings, and moves them across
 * Android Parcels. BaseInfo state is written first, then type, data, successFunc, _sid and
 * postData, and the protected constructor reads them back in that same order.
 */
package com.torlenor.xiaoju.wxapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class WeiXinEntity extends BaseInfo implements Parcelable {

    public int type;
    public WeiXinData data;
    public String successFunc;
    public String _sid;
    public String postData;


    public WeiXinEntity() {

    }

    protected WeiXinEntity(Parcel in) {
        super(in);
        type = in.readInt();
        // The nested WeiXinData is rebuilt through its own CREATOR; a null data written by
        // writeParcelable comes back as null.
        data = in.readParcelable(WeiXinData.class.getClassLoader());
        successFunc = in.readString();
        _sid = in.readString();
        postData = in.readString();
    }

    public static final Creator<WeiXinEntity> CREATOR = new Creator<WeiXinEntity>() {
        @Override
        public WeiXinEntity createFromParcel(Parcel in) {
            return new WeiXinEntity(in);
        }

        @Override
        public WeiXinEntity[] newArray(int size) {
            return new WeiXinEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.successFunc);
        dest.writeString(this._sid);
        dest.writeString(this.postData);
    }

}
