/*
 * Extends BaseInfo with one nested CategoryInfo so both can cross a Parcel. The base class's
 * fields are written and read first, then order_info.
 */
package com.torlenor.xiaoju.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.network.model.BaseInfo;

public class MsgAgainOrderBlock extends BaseInfo {

    public CategoryInfo order_info;

    public MsgAgainOrderBlock() {
    }


    public static final Creator<MsgAgainOrderBlock> CREATOR = new Creator<MsgAgainOrderBlock>() {
        @Override
        public MsgAgainOrderBlock createFromParcel(Parcel in) {
            return new MsgAgainOrderBlock(in);
        }

        @Override
        public MsgAgainOrderBlock[] newArray(int size) {
            return new MsgAgainOrderBlock[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass must write before order_info because the Parcel constructor calls
        // super(in) first and reads by position.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.order_info, flags);
    }

    protected MsgAgainOrderBlock(Parcel in) {
        super(in);
        this.order_info = in.readParcelable(CategoryInfo.class.getClassLoader());
    }
}
