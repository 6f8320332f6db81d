/*
 * Carries the result of an asynchronously loaded block: its type, an optional wish button and a
 * coach uid, parcelled after the BaseInfo fields. writeToParcel and the Parcel constructor both
 * delegate to the superclass first, then handle the three fields in the same order.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.wish.model.WishButton;

/**
 * 异步加载Block
 */
public class AjaxResultBlock extends BaseInfo {

    /** {wish_btn,service_tpl} */
    public String ajax_type;
    /** wish_btn btn存在是 才会有 */
    public WishButton wish_btn;
    /** 服务提供的教练id，用于发起预约进入下单页面使用 */
    public long coach_uid;

    @Override
    public String toString() {
        return "AjaxResultBlock{" +
               "ajax_type='" + ajax_type + '\'' +
               ", wish_btn=" + wish_btn +
               ", coach_uid=" + coach_uid +
               '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.ajax_type);
        // writeParcelable records the object's class name before its data, and writes a null
        // marker when wish_btn is null so the reader gets null back. Reading needs WishButton's
        // class loader to find that class.
        dest.writeParcelable(this.wish_btn, flags);
        dest.writeLong(this.coach_uid);
    }

    public AjaxResultBlock() {
    }

    protected AjaxResultBlock(Parcel in) {
        super(in);
        this.ajax_type = in.readString();
        this.wish_btn = in.readParcelable(WishButton.class.getClassLoader());
        this.coach_uid = in.readLong();
    }

    public static final Parcelable.Creator<AjaxResultBlock> CREATOR = new Parcelable.Creator<AjaxResultBlock>() {
        @Override
        public AjaxResultBlock createFromParcel(Parcel source) {
            return new AjaxResultBlock(source);
        }

        @Override
        public AjaxResultBlock[] newArray(int size) {
            return new AjaxResultBlock[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
