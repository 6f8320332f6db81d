/*
 * The payload of a callback: display text and images, an enter action and a cancel action (each a
 * label, a function name and an EnterData), a CallbackData, an order number, a MoreInfo link, a
 * page name, a closeWin int and a list of MedalPermissionInfo. Gson fills it from JSON through the
 * SerializedName keys. writeToParcel and the protected constructor carry all seventeen fields in
 * one fixed order that differs from the declaration order.
 */
package com.torlenor.xiaoju.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FuncDataInfo implements Parcelable {
    public String title;
    public String text;
    public String img_url;
    public String msg;
    public String phone_number;

    @SerializedName("enterLabel")
    public String enterLabel;
    @SerializedName("enterFunc")
    public String enterFunc;
    @SerializedName("enterData")
    public EnterData enterData;

    @SerializedName("cancelLabel")
    public String cancelLabel;
    @SerializedName("cancelFunc")
    public String cancelFunc;
    /**
     * Reuses the EnterData type, so the enter and cancel actions share one shape.
     */
    @SerializedName("cancelData")
    public EnterData cancelData;

    public CallbackData data;

    public String order_no;
    @SerializedName("moreInfo")
    public MoreInfo moreInfo;
    @SerializedName("pageName")
    public String pageName;
    @SerializedName("closeWin")
    public int closeWin;

    @SerializedName("permissionList")
    public ArrayList<MedalPermissionInfo> permissionList;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg);
        dest.writeString(this.enterLabel);
        dest.writeString(this.enterFunc);
        dest.writeParcelable(this.enterData, flags);
        dest.writeString(this.cancelLabel);
        dest.writeString(this.cancelFunc);
        dest.writeParcelable(this.cancelData, flags);
        dest.writeString(this.title);
        dest.writeInt(this.closeWin);
        dest.writeString(this.pageName);
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.text);
        dest.writeString(this.img_url);
        dest.writeString(this.phone_number);
        dest.writeString(this.order_no);
        dest.writeParcelable(this.moreInfo, flags);
        // writeTypedList writes the list size and then each element through
        // MedalPermissionInfo.writeToParcel; a null list is written as size -1.
        dest.writeTypedList(this.permissionList);
    }

    public FuncDataInfo() {
    }

    /**
     * Mirrors writeToParcel field by field. closeWin is the only int, in ninth place between title
     * and pageName, and moving it on one side only would make every later field read from the
     * wrong offset.
     */
    protected FuncDataInfo(Parcel in) {
        this.msg = in.readString();
        this.enterLabel = in.readString();
        this.enterFunc = in.readString();
        this.enterData = in.readParcelable(EnterData.class.getClassLoader());
        this.cancelLabel = in.readString();
        this.cancelFunc = in.readString();
        this.cancelData = in.readParcelable(EnterData.class.getClassLoader());
        this.title = in.readString();
        this.closeWin = in.readInt();
        this.pageName = in.readString();
        this.data = in.readParcelable(CallbackData.class.getClassLoader());
        this.text = in.readString();
        this.img_url = in.readString();
        this.phone_number = in.readString();
        this.order_no = in.readString();
        this.moreInfo = in.readParcelable(MoreInfo.class.getClassLoader());
        // Reads the size written by writeTypedList and rebuilds each element with
        // MedalPermissionInfo.CREATOR; a size of -1 yields null, so a null permissionList comes
        // back null.
        this.permissionList = in.createTypedArrayList(MedalPermissionInfo.CREATOR);
    }

    public static final Creator<FuncDataInfo> CREATOR = new Creator<FuncDataInfo>() {
        @Override
        public FuncDataInfo createFromParcel(Parcel source) {
            return new FuncDataInfo(source);
        }

        @Override
        public FuncDataInfo[] newArray(int size) {
            return new FuncDataInfo[size];
        }
    };
}
