/*
 * Extends PushMessageInfo with three integer settings and a nested ServerUserInfo, and writes them
 * after the parent's fields. The Parcel constructor calls super(in) first, then reads the three
 * ints and the nested object in the order writeToParcel writes them.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.push.model.PushMessageInfo;

public class PushSpeedyGrabBlock extends PushMessageInfo {

    public int grab_count;
    public int show_type;
    public int category_type;
    public ServerUserInfo ext_info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Unset int fields hold 0, which is written and restored like any other value.
        dest.writeInt(this.grab_count);
        dest.writeInt(this.show_type);
        dest.writeInt(this.category_type);
        // ext_info may be null, in which case readParcelable returns null; otherwise it uses
        // ServerUserInfo's class loader to find the CREATOR.
        dest.writeParcelable(this.ext_info, flags);
    }

    public PushSpeedyGrabBlock() {
    }

    protected PushSpeedyGrabBlock(Parcel in) {
        super(in);
        this.grab_count = in.readInt();
        this.show_type = in.readInt();
        this.category_type = in.readInt();
        this.ext_info = in.readParcelable(ServerUserInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<PushSpeedyGrabBlock> CREATOR = new Parcelable.Creator<PushSpeedyGrabBlock>() {
        @Override
        public PushSpeedyGrabBlock createFromParcel(Parcel source) {
            return new PushSpeedyGrabBlock(source);
        }

        @Override
        public PushSpeedyGrabBlock[] newArray(int size) {
            return new PushSpeedyGrabBlock[size];
        }
    };
}
