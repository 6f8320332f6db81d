/*
 * Describes an available app upgrade (a force flag, the text, a url and a title) and copies it
 * through Parcels. The int flag is written first, then the three strings, and the Parcel
 * constructor reads them back in that order.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UpgradeEntity implements Parcelable {
	public int is_force_upgrade;//1强制更新，非1非强制
	public String upgrade_txt;
	public String upgrade_url;
	public String title;

	public UpgradeEntity() {
	}

	/**
	 * Returning 0 reports that none of the parcelled fields is a file descriptor.
	 */
	@Override public int describeContents() {
		return 0;
	}

	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.is_force_upgrade);
		dest.writeString(this.upgrade_txt);
		dest.writeString(this.upgrade_url);
		dest.writeString(this.title);
	}

	protected UpgradeEntity(Parcel in) {
		this.is_force_upgrade = in.readInt();
		this.upgrade_txt = in.readString();
		this.upgrade_url = in.readString();
		this.title = in.readString();
	}

	public static final Parcelable.Creator<UpgradeEntity> CREATOR = new Parcelable.Creator<UpgradeEntity>() {
		@Override
		public UpgradeEntity createFromParcel(Parcel source) {
			return new UpgradeEntity(source);
		}

		@Override
		public UpgradeEntity[] newArray(int size) {
			return new UpgradeEntity[size];
		}
	};
}
