/*
 * Photo upload options passed through Parcels: a function name, a url and post data, a file name,
 * size limits, quality, filter and editor switches, camera and source choices, and cropping and
 * face flags. Several fields carry SerializedName annotations equal to their names, which keeps
 * the Gson keys fixed if the fields are renamed. The parcel sequence differs from the declaration
 * order, so writeToParcel and the Parcel constructor must be kept in step with each other, not
 * with the field list.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UploadPhotoConfig implements Parcelable {
	@SerializedName("funcName")
	public String funcName;
	public String url;
	@SerializedName("postData")
	public String postData;
	public String filename;
	@SerializedName("minSize")
	public String minSize;
	@SerializedName("maxSize")
	public String maxSize;
	public int quality;
	@SerializedName("useFilter")
	public int useFilter;
	@SerializedName("useEditer")
	public int useEditer;
	public String tips;
	public int isface;
	@SerializedName("maxFileNum")
	public int maxFileNum;
	@SerializedName("useFrontCamera")
	public int useFrontCamera;
	@SerializedName("uploadWay")
	public int uploadWay;
	@SerializedName("choosePhoto")
	public int choosePhoto;
	@SerializedName("takePhoto")
	public int takePhoto;
	public int cut;
	public int facedetect;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.funcName);
		dest.writeString(this.url);
		dest.writeString(this.postData);
		dest.writeString(this.filename);
		dest.writeString(this.minSize);
		dest.writeString(this.maxSize);
		dest.writeInt(this.quality);
		dest.writeInt(this.useFilter);
		dest.writeInt(this.useEditer);
		dest.writeString(this.tips);
		dest.writeInt(this.isface);
		dest.writeInt(this.maxFileNum);
		dest.writeInt(this.useFrontCamera);
		dest.writeInt(this.uploadWay);
		// cut and facedetect are declared after choosePhoto and takePhoto but written before them,
		// and the constructor reads them in the same sequence.
		dest.writeInt(this.cut);
		dest.writeInt(this.facedetect);
		dest.writeInt(this.choosePhoto);
		dest.writeInt(this.takePhoto);

	}

	public UploadPhotoConfig() {
	}

	protected UploadPhotoConfig(Parcel in) {
		this.funcName = in.readString();
		this.url = in.readString();
		this.postData = in.readString();
		this.filename = in.readString();
		this.minSize = in.readString();
		this.maxSize = in.readString();
		this.quality = in.readInt();
		this.useFilter = in.readInt();
		this.useEditer = in.readInt();
		this.tips = in.readString();
		this.isface = in.readInt();
		this.maxFileNum = in.readInt();
		this.useFrontCamera = in.readInt();
		this.uploadWay = in.readInt();
		// The trailing fields are all ints, so swapping two reads here would compile and run but
		// put each value into the other field.
		this.cut = in.readInt();
		this.facedetect = in.readInt();
		this.choosePhoto = in.readInt();
		this.takePhoto = in.readInt();

	}

	public static final Parcelable.Creator<UploadPhotoConfig> CREATOR = new Parcelable.Creator<UploadPhotoConfig>() {
		@Override
		public UploadPhotoConfig createFromParcel(Parcel source) {
			return new UploadPhotoConfig(source);
		}

		@Override
		public UploadPhotoConfig[] newArray(int size) {
			return new UploadPhotoConfig[size];
		}
	};
}
