/*
 * Bundles app-wide configuration and passes it through Parcels on top of BaseInfo's own fields:
 * nested socket, audio, upload, location and map settings, string lists, flags, a coach notice,
 * gift packages and coach users. writeToParcel lets BaseInfo write its part first and then writes
 * the fields here. The Parcel constructor calls super(in) first and reads back in exactly that
 * sequence. That sequence follows writeToParcel rather than the field declarations, so the two
 * methods must be edited together.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.home.home.model.CoachUserInfo;
import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.ArrayList;

public class MixedConfig extends BaseInfo implements Parcelable {
	public SocketConfig socket;
	public AudioConfig audio;
	public UploadConfig upload;
	public LBSConfig lbs;
	public AMapConfig amap;
	public ArrayList<String> domainWhiteList;
	public String agora_token;
	public int httpInterval;
	public int feed_refresh_time;
	public String feed_like_tips;
	public int is_need_update;
	public String green_notice_url;
	public ArrayList<String> feed_report_reason;
	public int is_init_agora;
	public CoachNoticeInfo coach_notice;
	public ArrayList<GiftConfig> gift_package;
	public ArrayList<CoachUserInfo> rand_coach_info;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Base fields must come first, because the constructor's super(in) reads them before any
		// field of this class.
		super.writeToParcel(dest, flags);
		// writeParcelable records each object's class along with its data, so a null nested config
		// is written as null and read back as null.
		dest.writeParcelable(this.socket, flags);
		dest.writeParcelable(this.audio, flags);
		dest.writeParcelable(this.upload, flags);
		dest.writeParcelable(this.lbs, flags);
		dest.writeParcelable(this.amap, flags);
		dest.writeStringList(this.domainWhiteList);
		dest.writeString(this.agora_token);
		dest.writeInt(this.httpInterval);
		dest.writeInt(this.is_need_update);
		dest.writeString(this.green_notice_url);
		dest.writeStringList(this.feed_report_reason);
		dest.writeInt(this.feed_refresh_time);
		dest.writeInt(this.is_init_agora);
		dest.writeParcelable(this.coach_notice, flags);
		// Typed lists are written without per-element class names, so reading them back needs the
		// matching element CREATOR, which the constructor passes.
		dest.writeTypedList(this.gift_package);
		dest.writeTypedList(this.rand_coach_info);
		// feed_like_tips is declared earlier but written last, and the constructor also reads it
		// last.
		dest.writeString(this.feed_like_tips);
	}

	public MixedConfig() {
	}

	protected MixedConfig(Parcel in) {
		super(in);
		// Each nested object is resolved through its own class's loader, which readParcelable
		// needs to instantiate it.
		this.socket = in.readParcelable(SocketConfig.class.getClassLoader());
		this.audio = in.readParcelable(AudioConfig.class.getClassLoader());
		this.upload = in.readParcelable(UploadConfig.class.getClassLoader());
		this.lbs = in.readParcelable(LBSConfig.class.getClassLoader());
		this.amap = in.readParcelable(AMapConfig.class.getClassLoader());
		this.domainWhiteList = in.createStringArrayList();
		this.agora_token = in.readString();
		this.httpInterval = in.readInt();
		this.is_need_update = in.readInt();
		this.green_notice_url = in.readString();
		this.feed_report_reason = in.createStringArrayList();
		this.feed_refresh_time = in.readInt();
		this.is_init_agora = in.readInt();
		this.coach_notice = in.readParcelable(CoachNoticeInfo.class.getClassLoader());
		this.gift_package = in.createTypedArrayList(GiftConfig.CREATOR);
		this.rand_coach_info = in.createTypedArrayList(CoachUserInfo.CREATOR);
		this.feed_like_tips = in.readString();
	}

	public static final Parcelable.Creator<MixedConfig> CREATOR = new Parcelable.Creator<MixedConfig>() {
		@Override
		public MixedConfig createFromParcel(Parcel source) {
			return new MixedConfig(source);
		}

		@Override
		public MixedConfig[] newArray(int size) {
			return new MixedConfig[size];
		}
	};
}
