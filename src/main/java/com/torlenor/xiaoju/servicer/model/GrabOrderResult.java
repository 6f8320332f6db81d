/*
 * Order-grab result: BaseInfo fields plus a ShowAlert popup, speedy_id, status_tips, is_show_hi
 * and status. writeToParcel writes BaseInfo first, then show_alert, speedy_id, status_tips,
 * is_show_hi and status. The Parcel constructor reads them in that same order.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class GrabOrderResult extends BaseInfo {

    public ShowAlert show_alert;
    //合伙人id
    public int speedy_id;

    //合伙人状态文案（自已）
    public String status_tips;

    /**
     * is_show_hi is an int, not a boolean, and is parcelled with writeInt.
     */
    public int is_show_hi;

    //合伙人状态
    public int status;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.show_alert, flags);
        dest.writeInt(this.speedy_id);
        dest.writeString(this.status_tips);
        dest.writeInt(this.is_show_hi);
        dest.writeInt(this.status);
    }

    public GrabOrderResult() {
    }

    protected GrabOrderResult(Parcel in) {
        super(in);
        // ShowAlert's class loader lets readParcelable locate its CREATOR. A null show_alert comes
        // back as null.
        this.show_alert = in.readParcelable(ShowAlert.class.getClassLoader());
        this.speedy_id = in.readInt();
        this.status_tips = in.readString();
        this.is_show_hi = in.readInt();
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<GrabOrderResult> CREATOR = new Parcelable.Creator<GrabOrderResult>() {
        @Override
        public GrabOrderResult createFromParcel(Parcel source) {
            return new GrabOrderResult(source);
        }

        @Override
        public GrabOrderResult[] newArray(int size) {
            return new GrabOrderResult[size];
        }
    };
}
