/*
 * Response block for a servicer pool page: banners, pool entries, a has_more flag and last_id,
 * layered on BaseInfo's fields and parceled after them.
 */
package com.torlenor.xiaoju.vip.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.List;

public class ServicerBlock extends BaseInfo implements Parcelable {
    public List<ServicerBanner> banner;
    public List<ServicerPoolInfo> list;
    public int has_more;
    public String last_id;

    public ServicerBlock() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, and the Parcel constructor calls super(in) first too, so
        // both sides stay aligned. Any reordering of writes here needs the same change in
        // ServicerBlock(Parcel).
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.banner);
        dest.writeTypedList(this.list);
        dest.writeInt(this.has_more);
        dest.writeString(this.last_id);
    }

    protected ServicerBlock(Parcel in) {
        super(in);
        this.banner = in.createTypedArrayList(ServicerBanner.CREATOR);
        this.list = in.createTypedArrayList(ServicerPoolInfo.CREATOR);
        // Same order as writeToParcel: banner, list, has_more, then last_id.
        this.has_more = in.readInt();
        this.last_id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ServicerBlock> CREATOR = new Parcelable.Creator<ServicerBlock>() {
        @Override
        public ServicerBlock createFromParcel(Parcel source) {
            return new ServicerBlock(source);
        }

        @Override
        public ServicerBlock[] newArray(int size) {
            return new ServicerBlock[size];
        }
    };
}
