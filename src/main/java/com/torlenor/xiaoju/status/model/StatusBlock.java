/*
 * Holds a list of statuses, the values has_more, feed_count and last_sync_id, and a list of
 * CoachUserInfo. It is parcelled as BaseInfo's fields followed by its own, and is also marked
 * Serializable.
 */
package com.torlenor.xiaoju.status.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.home.home.model.CoachUserInfo;
import com.torlenor.xiaoju.network.model.BaseInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class StatusBlock extends BaseInfo implements Serializable {
    public ArrayList<StatusInfo> list;
    public int has_more;
    public int feed_count;
    public long last_sync_id;
    public ArrayList<CoachUserInfo> guess_like_list;

    public StatusBlock() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Statuses use the typed form and are read back through StatusInfo.CREATOR without
        // per-item class names.
        dest.writeTypedList(this.list);
        dest.writeInt(this.has_more);
        dest.writeInt(this.feed_count);
        dest.writeLong(this.last_sync_id);
        // writeList tags each element with its type, so reading needs a class loader that can find
        // CoachUserInfo.
        dest.writeList(this.guess_like_list);
    }

    /**
     * Read order must match writeToParcel: list, has_more, feed_count, last_sync_id, guess_like_list.
     */
    protected StatusBlock(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(StatusInfo.CREATOR);
        this.has_more = in.readInt();
        this.feed_count = in.readInt();
        this.last_sync_id = in.readLong();
        // readArrayList returns a raw list; the items come back as whatever types were written.
        this.guess_like_list = in.readArrayList(CoachUserInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<StatusBlock> CREATOR = new Parcelable.Creator<StatusBlock>() {
        @Override
        public StatusBlock createFromParcel(Parcel source) {
            return new StatusBlock(source);
        }

        @Override
        public StatusBlock[] newArray(int size) {
            return new StatusBlock[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
