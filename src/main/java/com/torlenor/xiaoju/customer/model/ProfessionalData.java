/*
 * Holds a coach's profile: a numeric uid, display strings and nested callback data. It extends
 * BaseInfo and writes the parent's fields first. The Parcel constructor reads them back through
 * super(in) and then reads the fields below in the same order.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.model.SkillCallbackData;

public class ProfessionalData extends BaseInfo implements Parcelable {

    /**
     * 教练uid
     */
    public long coach_uid;

    public String nickname;

    public String tag;

    public String face_url;

    public String order_num;

    public String good_rate;

    public String intro;

    /**
     * The JSON key equals the field name, so the annotation keeps the mapping fixed if the field
     * is renamed.
     */
    @SerializedName("callback_data")
    public SkillCallbackData callback_data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // coach_uid is a long, written with writeLong and read with readLong; swapping in an int
        // call on either side would misalign every later field.
        dest.writeLong(this.coach_uid);
        dest.writeString(this.nickname);
        dest.writeString(this.tag);
        dest.writeString(this.face_url);
        dest.writeString(this.order_num);
        dest.writeString(this.good_rate);
        dest.writeString(this.intro);
        // callback_data may be null and then comes back as null. It is written last, so its read
        // must also stay last.
        dest.writeParcelable(this.callback_data, flags);
    }

    public ProfessionalData() {
    }

    protected ProfessionalData(Parcel in) {
        super(in);
        this.coach_uid = in.readLong();
        this.nickname = in.readString();
        this.tag = in.readString();
        this.face_url = in.readString();
        this.order_num = in.readString();
        this.good_rate = in.readString();
        this.intro = in.readString();
        this.callback_data = in.readParcelable(SkillCallbackData.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProfessionalData> CREATOR = new Parcelable.Creator<ProfessionalData>() {
        @Override
        public ProfessionalData createFromParcel(Parcel source) {
            return new ProfessionalData(source);
        }

        @Override
        public ProfessionalData[] newArray(int size) {
            return new ProfessionalData[size];
        }
    };
}
