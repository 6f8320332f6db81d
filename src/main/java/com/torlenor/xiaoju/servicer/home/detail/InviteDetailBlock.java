/*
 * Carries the two parts of an invitation detail response, the inviting user's profile and the
 * invitation itself, and makes them Parcelable on top of BaseInfo's own fields. writeToParcel
 * writes the superclass fields first, then user_info, then speedy_info, and the Parcel constructor
 * used by CREATOR reads them back in that same order.
 */
package com.torlenor.xiaoju.servicer.home.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.home.home.model.CoachUserInfo;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.home.ServiceDatingInfo;

public class InviteDetailBlock extends BaseInfo {
    public CoachUserInfo user_info;
    public ServiceDatingInfo speedy_info;

    public InviteDetailBlock() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.user_info, flags);
        dest.writeParcelable(this.speedy_info, flags);
    }

    /**
     * Reads must follow the write order in writeToParcel exactly; swapping two of them would
     * misread the parcel.
     */
    protected InviteDetailBlock(Parcel in) {
        super(in);
        this.user_info = in.readParcelable(CoachUserInfo.class.getClassLoader());
        this.speedy_info = in.readParcelable(ServiceDatingInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<InviteDetailBlock> CREATOR = new Parcelable.Creator<InviteDetailBlock>() {
        @Override
        public InviteDetailBlock createFromParcel(Parcel source) {
            return new InviteDetailBlock(source);
        }

        @Override
        public InviteDetailBlock[] newArray(int size) {
            return new InviteDetailBlock[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
