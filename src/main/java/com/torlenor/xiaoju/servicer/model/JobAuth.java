/*
 * Holds the job-verification details for a provider and copies them into and out of an Android
 * Parcel, so the object can travel between components. writeToParcel and the Parcel constructor
 * must handle the six fields in the same order and with the same types, because a Parcel carries
 * no field names.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 工作认证
 */
public class JobAuth implements Parcelable {
    /**
     * Stored and parcelled as an int, not a boolean, so whatever integer the source sends is kept
     * unchanged.
     */
    public int is_job_auth;// 是否填写工作信息
    public String job;// 填写的工作信息
    public String job_pic;// 工作信息示例图url
    public String job_url;
    public String job_icon;// 未认证icon
    public String job_btn;// 按钮文字

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.is_job_auth);
        dest.writeString(this.job);
        dest.writeString(this.job_pic);
        dest.writeString(this.job_url);
        dest.writeString(this.job_icon);
        dest.writeString(this.job_btn);
    }

    public JobAuth() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A new field must be added at
     * the same position in both methods.
     */
    protected JobAuth(Parcel in) {
        this.is_job_auth = in.readInt();
        this.job = in.readString();
        this.job_pic = in.readString();
        this.job_url = in.readString();
        this.job_icon = in.readString();
        this.job_btn = in.readString();
    }

    public static final Creator<JobAuth> CREATOR = new Creator<JobAuth>() {
        @Override
        public JobAuth createFromParcel(Parcel source) {
            return new JobAuth(source);
        }

        @Override
        public JobAuth[] newArray(int size) {
            return new JobAuth[size];
        }
    };
}
