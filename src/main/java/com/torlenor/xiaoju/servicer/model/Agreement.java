/*
 * Response model for real-name verification that extends BaseInfo and adds image URLs, agreement
 * and face-video links, three AgreementBtn buttons and a UserInfo. writeToParcel lets BaseInfo
 * write its part first, then writes its own fields. The Parcel constructor calls super(in) first
 * and reads the same fields in the same order, so any added field must take the same slot on both
 * sides. CREATOR hands the constructor to the framework.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * 功能简述：实名认证 返回参数
 *
 */

public class Agreement extends BaseInfo {

    public ArrayList<String> img_url;
    public String agreement_url;
    public String facevideo_example_url;
    public int is_fin_facevideo_example;
    public AgreementBtn button;
    public AgreementBtn lbutton;
    public AgreementBtn rbutton;
    public String facevideo_example;
    public UserInfo userinfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseInfo's data must come before this class's fields because the constructor reads it
        // first through super(in).
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.img_url);
        dest.writeString(this.agreement_url);
        dest.writeString(this.facevideo_example_url);
        dest.writeInt(this.is_fin_facevideo_example);
        dest.writeParcelable(this.button, flags);
        dest.writeParcelable(this.lbutton, flags);
        dest.writeParcelable(this.rbutton, flags);
        dest.writeString(this.facevideo_example);
        dest.writeParcelable(this.userinfo, flags);
    }

    public Agreement() {
    }

    protected Agreement(Parcel in) {
        super(in);
        // A null list written by writeStringList comes back as null here, not as an empty list.
        this.img_url = in.createStringArrayList();
        this.agreement_url = in.readString();
        this.facevideo_example_url = in.readString();
        this.is_fin_facevideo_example = in.readInt();
        this.button = in.readParcelable(AgreementBtn.class.getClassLoader());
        this.lbutton = in.readParcelable(AgreementBtn.class.getClassLoader());
        this.rbutton = in.readParcelable(AgreementBtn.class.getClassLoader());
        this.facevideo_example = in.readString();
        this.userinfo = in.readParcelable(UserInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<Agreement> CREATOR = new Parcelable.Creator<Agreement>() {
        @Override
        public Agreement createFromParcel(Parcel source) {
            return new Agreement(source);
        }

        @Override
        public Agreement[] newArray(int size) {
            return new Agreement[size];
        }
    };
}
