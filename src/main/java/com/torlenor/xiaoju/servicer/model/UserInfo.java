/*
 * Plain holder for a user's profile fields, with one display getter that blanks a placeholder age
 * and hand-written parcelling of every declared field. The write order differs from the
 * declaration order. So a field change must be made at the same position in both writeToParcel and
 * the Parcel constructor.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.common.model.MediaCard;

import java.util.ArrayList;

/**
 *展示动态中，点击头像，跳转到个人详情 的实体
 */

public class UserInfo implements Parcelable,IModel {
	public String uid;
	public String nickname;
	public String big_face_url;
	public String face_url;
	public int sex;
	public String job;
	public String location_city;
	public int height;
	public int weight;
	public String birthday;
	public String age;
	public String constellation;
	/**
	 * Parcelled as a single byte, 1 or 0.
	 */
	public boolean isIdAuth;
	public String credit;
	public ArrayList<MediaCard> medal_card;
	public int wish_status;
	public String service_prov;
	public String service_city;
	public String fin_order_rate;
	public String good_comment_rate;
	public String signature;
	public String service_declar;
	public String card_uid;
	public int is_coach;  //1：是 0：否（教练外显）
	public String distance;
	public String face_path;
	public int is_vip;
	public String vip_card_url;
	public String vip_intro_url;

	public UserInfo() {
	}

	public String getAge() {
		// Only the exact text "--" is blanked; null and any other value are returned unchanged.
		if ("--".equals(age)) {
			return "";
		} else {
			return age;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writing starts with nickname and then uid, not the declaration order; the Parcel
		// constructor follows this same sequence.
		dest.writeString(this.nickname);
		dest.writeString(this.uid);
		dest.writeString(this.face_url);
		dest.writeString(this.big_face_url);
		dest.writeInt(this.sex);
		dest.writeString(this.distance);
		dest.writeString(this.age);
		dest.writeInt(this.height);
		dest.writeInt(this.weight);
		dest.writeString(this.credit);
		dest.writeString(this.service_prov);
		dest.writeString(this.service_city);
		dest.writeString(this.location_city);
		dest.writeString(this.birthday);
		dest.writeString(this.service_declar);
		dest.writeString(this.constellation);
		// Any nonzero byte reads back as true in the Parcel constructor.
		dest.writeByte(this.isIdAuth ? (byte) 1 : (byte) 0);
		dest.writeString(this.job);
		dest.writeString(this.signature);
		dest.writeInt(this.is_vip);
		dest.writeString(this.vip_card_url);
		dest.writeString(this.vip_intro_url);
		dest.writeString(this.face_path);
		dest.writeString(this.fin_order_rate);
		dest.writeString(this.good_comment_rate);
		// A null medal list is written as null and comes back null.
		dest.writeTypedList(this.medal_card);
		dest.writeInt(this.wish_status);
		dest.writeString(this.card_uid);
		dest.writeInt(this.is_coach);
	}

	/**
	 * Mirrors writeToParcel field for field; one mismatch shifts every later read, for example
	 * reading an int where a string was written.
	 */
	protected UserInfo(Parcel in) {
		this.nickname = in.readString();
		this.uid = in.readString();
		this.face_url = in.readString();
		this.big_face_url = in.readString();
		this.sex = in.readInt();
		this.distance = in.readString();
		this.age = in.readString();
		this.height = in.readInt();
		this.weight = in.readInt();
		this.credit = in.readString();
		this.service_prov = in.readString();
		this.service_city = in.readString();
		this.location_city = in.readString();
		this.birthday = in.readString();
		this.service_declar = in.readString();
		this.constellation = in.readString();
		this.isIdAuth = in.readByte() != 0;
		this.job = in.readString();
		this.signature = in.readString();
		this.is_vip = in.readInt();
		this.vip_card_url = in.readString();
		this.vip_intro_url = in.readString();
		this.face_path = in.readString();
		this.fin_order_rate = in.readString();
		this.good_comment_rate = in.readString();
		// Each medal card is rebuilt through MediaCard.CREATOR.
		this.medal_card = in.createTypedArrayList(MediaCard.CREATOR);
		this.wish_status = in.readInt();
		this.card_uid = in.readString();
		this.is_coach = in.readInt();
	}

	public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
		@Override
		public UserInfo createFromParcel(Parcel source) {
			return new UserInfo(source);
		}

		@Override
		public UserInfo[] newArray(int size) {
			return new UserInfo[size];
		}
	};
}
