/*
 * Carries one privilege record, an integer code with a url and an icon, and moves it through
 * Parcels by writing and reading those three fields in the same order: the int first, then the two
 * strings.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Privilege implements Parcelable {
	public int privilege;

	public String url;
	public String icon;
	
	@Override
    public int describeContents() {
	    return 0;
    }



	@Override
    public void writeToParcel(Parcel dest, int flags) {
	    dest.writeInt(this.privilege);
	    dest.writeString(this.url);
	    dest.writeString(this.icon);
    }

	public Privilege() {
		
	}

    protected Privilege(Parcel in) {
	    this.privilege = in.readInt();
	    this.url = in.readString();
	    this.icon = in.readString();
    }

    /**
     * Named CREATOR because the Parcel framework looks up that field to rebuild Privilege objects.
     */
    public static final Parcelable.Creator<Privilege> CREATOR = new Parcelable.Creator<Privilege>() {
        @Override
        public Privilege createFromParcel(Parcel source) {
            return new Privilege(source);
        }

        @Override
        public Privilege[] newArray(int size) {
            return new Privilege[size];
        }
    };
}
