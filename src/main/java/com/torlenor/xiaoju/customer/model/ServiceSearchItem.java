/*
 * Describes one user in a search result list, with an attached WishButton, and converts itself to
 * and from an Android Parcel. The field sequence in writeToParcel is the format the Parcel
 * constructor expects. CREATOR is what lets ServiceSearchData rebuild a whole list of these items.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.servicer.wish.model.WishButton;

public class ServiceSearchItem implements Parcelable, IModel {

    /**
     * uid : 10000
     * face :
     * nickname :
     * sex : 0
     * age : 0
     * user_prov : 未知
     * user_city : 未知
     * is_coach : 0
     * wish_btn
     */

    public int uid;
    public String face;
    public String nickname;
    public int sex;
    /**
     * age is an int here, while ServerUserInfo stores age as a String, so the two types cannot
     * share parcel code.
     */
    public int age;
    public String user_prov;
    public String user_city;
    public int is_coach;
    public WishButton wish_btn;

    public ServiceSearchItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.uid);
        dest.writeString(this.face);
        dest.writeString(this.nickname);
        dest.writeInt(this.sex);
        dest.writeInt(this.age);
        dest.writeString(this.user_prov);
        dest.writeString(this.user_city);
        dest.writeInt(this.is_coach);
        // A null wish_btn survives the round trip as null. The reader passes WishButton's class
        // loader to resolve the nested type.
        dest.writeParcelable(this.wish_btn,flags);
    }

    /**
     * Must read uid, face, nickname and the rest in the same order, and with the same types, as
     * writeToParcel writes them.
     */
    protected ServiceSearchItem(Parcel in) {
        this.uid = in.readInt();
        this.face = in.readString();
        this.nickname = in.readString();
        this.sex = in.readInt();
        this.age = in.readInt();
        this.user_prov = in.readString();
        this.user_city = in.readString();
        this.is_coach = in.readInt();
        this.wish_btn = in.readParcelable(WishButton.class.getClassLoader());
    }

    public static final Parcelable.Creator<ServiceSearchItem> CREATOR = new Parcelable.Creator<ServiceSearchItem>() {
        @Override
        public ServiceSearchItem createFromParcel(Parcel source) {
            return new ServiceSearchItem(source);
        }

        @Override
        public ServiceSearchItem[] newArray(int size) {
            return new ServiceSearchItem[size];
        }
    };
}
