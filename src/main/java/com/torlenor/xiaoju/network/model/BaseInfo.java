/*
 * Carries the common fields of a server response (ok, msg, top_time, a CallbackInfo, an
 * UpgradeEntity and is_close) and lets them travel through an Android Parcel. The parcel order is
 * ok, msg, callback, upgrade, is_close, top_time, which differs from the declaration order because
 * top_time is written last.
 */
package com.torlenor.xiaoju.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.common.model.UpgradeEntity;

/**
 * 數據基礎信息
 */

public class BaseInfo implements Parcelable {
    public int ok;
    public String msg;
    public long top_time;
    public CallbackInfo callback;
    // 更新
    public UpgradeEntity upgrade;
    // 关闭状态
    public int is_close;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ok);
        dest.writeString(this.msg);
        dest.writeParcelable(this.callback, flags);
        dest.writeParcelable(this.upgrade, flags);
        dest.writeInt(this.is_close);
        dest.writeLong(this.top_time);
    }

    public BaseInfo() {
    }

    /**
     * Reads each field in exactly the order writeToParcel writes it, so a field added there must
     * be read here at the same position, or every later read shifts.
     */
    protected BaseInfo(Parcel in) {
        this.ok = in.readInt();
        this.msg = in.readString();
        this.callback = in.readParcelable(CallbackInfo.class.getClassLoader());
        this.upgrade = in.readParcelable(UpgradeEntity.class.getClassLoader());
        this.is_close = in.readInt();
        this.top_time = in.readLong();
    }

}
