/*
 * Holds a status code, info texts, a count and one RouteBlock on top of BaseInfo, and parcels
 * them. BaseInfo's data goes first, then the inherited ok value, then the own fields, and finally
 * the nested route; the Parcel constructor reads exactly that sequence back.
 */
package com.torlenor.xiaoju.servicer.model.distance;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class DistanceBlock extends BaseInfo implements Parcelable {


    public int status;
    public String info;
    public String infocode;
    public String count;
    public RouteBlock route;


    public DistanceBlock() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // ok is a field inherited from BaseInfo; it is written right after the parent's data and
        // read at that same position in the constructor, so both places must move together.
        dest.writeInt(this.ok);
        dest.writeInt(this.status);
        dest.writeString(this.info);
        dest.writeString(this.infocode);
        dest.writeString(this.count);
        dest.writeParcelable(this.route, flags);
    }

    protected DistanceBlock(Parcel in) {
        super(in);
        this.ok = in.readInt();
        this.status = in.readInt();
        this.info = in.readString();
        this.infocode = in.readString();
        this.count = in.readString();
        this.route = in.readParcelable(RouteBlock.class.getClassLoader());
    }

    public static final Parcelable.Creator<DistanceBlock> CREATOR = new Parcelable.Creator<DistanceBlock>() {
        @Override
        public DistanceBlock createFromParcel(Parcel source) {
            return new DistanceBlock(source);
        }

        @Override
        public DistanceBlock[] newArray(int size) {
            return new DistanceBlock[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
