/*
 * Video upload options passed through Parcels: a function name, url and post data, several file
 * names, size and quality settings, recording and import time limits, file count and size limits,
 * and camera, music index and upload way. writeToParcel and the Parcel constructor handle all
 * twenty-three fields in declaration order, mixing strings and ints. A new field must sit at the
 * same position in both methods.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UploadVideoConfig implements Parcelable {
	@SerializedName("funcName")
	public String funcName;
	public String url;
	@SerializedName("postData")
	public String postData;
	public String video_filename;
	public String blur_filename;
	public String filename;
	public String facename;
	/**
	 * minSize and maxSize are strings while minFileSize and maxFileSize are ints, and the parcel
	 * code uses writeString and writeInt to match.
	 */
	public String minSize;
	public String maxSize;
	public int quality;
	public String tips;
	public int isface;
	public int facedetect;
	/**
	 * Gson maps this and the other annotated fields to the given keys; unannotated fields such as
	 * maxImportTime fall back to their field names, which here gives the same keys.
	 */
	@SerializedName("minTime")
	public int minTime;
	@SerializedName("maxTime")
	public int maxTime;
	@SerializedName("minImportTime")
	public int minImportTime;
	public int maxImportTime;
	public int maxFileNum;
	public int useFrontCamera;
	public String bgMusicIndex;
	public int uploadWay;
	public int minFileSize;
	public int maxFileSize;

	public UploadVideoConfig() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.funcName);
		dest.writeString(this.url);
		dest.writeString(this.postData);
		dest.writeString(this.video_filename);
		dest.writeString(this.blur_filename);
		dest.writeString(this.filename);
		dest.writeString(this.facename);
		dest.writeString(this.minSize);
		dest.writeString(this.maxSize);
		dest.writeInt(this.quality);
		dest.writeString(this.tips);
		dest.writeInt(this.isface);
		dest.writeInt(this.facedetect);
		dest.writeInt(this.minTime);
		dest.writeInt(this.maxTime);
		dest.writeInt(this.minImportTime);
		dest.writeInt(this.maxImportTime);
		dest.writeInt(this.maxFileNum);
		dest.writeInt(this.useFrontCamera);
		// bgMusicIndex is a string, written with writeString between two int fields, and the
		// constructor reads it at that same position.
		dest.writeString(this.bgMusicIndex);
		dest.writeInt(this.uploadWay);
		dest.writeInt(this.minFileSize);
		dest.writeInt(this.maxFileSize);
	}

	protected UploadVideoConfig(Parcel in) {
		this.funcName = in.readString();
		this.url = in.readString();
		this.postData = in.readString();
		this.video_filename = in.readString();
		this.blur_filename = in.readString();
		this.filename = in.readString();
		this.facename = in.readString();
		this.minSize = in.readString();
		this.maxSize = in.readString();
		this.quality = in.readInt();
		this.tips = in.readString();
		this.isface = in.readInt();
		this.facedetect = in.readInt();
		this.minTime = in.readInt();
		this.maxTime = in.readInt();
		this.minImportTime = in.readInt();
		this.maxImportTime = in.readInt();
		this.maxFileNum = in.readInt();
		this.useFrontCamera = in.readInt();
		this.bgMusicIndex = in.readString();
		this.uploadWay = in.readInt();
		this.minFileSize = in.readInt();
		this.maxFileSize = in.readInt();
	}

	public static final Parcelable.Creator<UploadVideoConfig> CREATOR = new Parcelable.Creator<UploadVideoConfig>() {
		@Override
		public UploadVideoConfig createFromParcel(Parcel source) {
			return new UploadVideoConfig(source);
		}

		@Override
		public UploadVideoConfig[] newArray(int size) {
			return new UploadVideoConfig[size];
		}
	};
}
