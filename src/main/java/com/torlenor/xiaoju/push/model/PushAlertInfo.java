/*
 * Holds an alert's title, content and button text and carries them between Android components as a
 * Parcelable. A parcel is read back by position, so writeToParcel and the Parcel constructor must
 * handle the three strings in the same order.
 */
package com.torlenor.xiaoju.push.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PushAlertInfo implements Parcelable {
    /**
     * title : 为了您的正常聊天，升级聊天软件吧
     * content : 点击马上升级，轻松查收更多喜欢人的信息。
     * enter : 升级
     */

    public String title;
    public String content;
    public String enter;

    @Override
    public int describeContents() {
        return 0;
    }

    public PushAlertInfo() {
    }

    /**
     * Any added field must be written here and read in the Parcel constructor at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.enter);
    }

    protected PushAlertInfo(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.enter = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<PushAlertInfo> CREATOR = new Parcelable.Creator<PushAlertInfo>() {
        @Override
        public PushAlertInfo createFromParcel(Parcel source) {
            return new PushAlertInfo(source);
        }

        @Override
        public PushAlertInfo[] newArray(int size) {
            return new PushAlertInfo[size];
        }
    };
}
