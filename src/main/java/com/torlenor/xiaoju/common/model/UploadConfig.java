/*
 * Upload settings passed through Parcels in declaration order: a uid, a time, a key, two
 * ImageConfig parameter sets and the chat upload mode flag. Both ImageConfig objects go through
 * writeParcelable and come back through ImageConfig's class loader, so either may be null.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadConfig implements Parcelable {
	public long uid;
	public long time;
	public String key;
	public ImageConfig params;
	public ImageConfig chatUploadParams;
	public int chatSocketUploads;//是否socket上传图片，1socket，非1 http

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.uid);
		dest.writeLong(this.time);
		dest.writeString(this.key);
		dest.writeParcelable(this.params, flags);
		dest.writeParcelable(this.chatUploadParams, flags);
		dest.writeInt(this.chatSocketUploads);
	}

	public UploadConfig() {
	}

	protected UploadConfig(Parcel in) {
		this.uid = in.readLong();
		this.time = in.readLong();
		this.key = in.readString();
		// params and chatUploadParams have the same type, so only their position tells them apart
		// when they are read back.
		this.params = in.readParcelable(ImageConfig.class.getClassLoader());
		this.chatUploadParams = in.readParcelable(ImageConfig.class.getClassLoader());
		this.chatSocketUploads = in.readInt();
	}

	public static final Parcelable.Creator<UploadConfig> CREATOR = new Parcelable.Creator<UploadConfig>() {
		@Override
		public UploadConfig createFromParcel(Parcel source) {
			return new UploadConfig(source);
		}

		@Override
		public UploadConfig[] newArray(int size) {
			return new UploadConfig[size];
		}
	};
}
