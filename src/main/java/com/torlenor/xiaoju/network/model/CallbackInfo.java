/*
 * A Parcelable callback made of funcName, funcImg, a nested FuncDataInfo, align and push_content;
 * BaseInfo embeds it as its callback field. The SerializedName keys give Gson JSON names equal to
 * the field names. writeToParcel and the protected constructor agree on the order funcName,
 * funcImg, funcData, align, push_content.
 */
package com.torlenor.xiaoju.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CallbackInfo implements Parcelable {
    public String align;
    public String push_content;
    @SerializedName("funcName")
    public String funcName;
    @SerializedName("funcImg")
    public String funcImg;
    @SerializedName("funcData")
    public FuncDataInfo funcData;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.funcName);
        dest.writeString(this.funcImg);
        dest.writeParcelable(this.funcData, flags);
        dest.writeString(this.align);
        dest.writeString(this.push_content);
    }

    public CallbackInfo() {
    }

    protected CallbackInfo(Parcel in) {
        this.funcName = in.readString();
        this.funcImg = in.readString();
        // Uses FuncDataInfo's class loader to match the type written at this position; a null
        // funcData is written as a null marker and read back as null.
        this.funcData = in.readParcelable(FuncDataInfo.class.getClassLoader());
        this.align = in.readString();
        this.push_content = in.readString();
    }

    /**
     * Found by reflection when BaseInfo reads its callback with readParcelable.
     */
    public static final Creator<CallbackInfo> CREATOR = new Creator<CallbackInfo>() {
        @Override
        public CallbackInfo createFromParcel(Parcel source) {
            return new CallbackInfo(source);
        }

        @Override
        public CallbackInfo[] newArray(int size) {
            return new CallbackInfo[size];
        }
    };
}
