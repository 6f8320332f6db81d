/*
 * Model extending BaseInfo that carries share content, a confirmation label, a callback url and an
 * order id, and copies them through Parcels after BaseInfo's own data. The write and read
 * sequences match: the base part first, then share_info, confirmLabel, callback_url and order_id.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.wxapi.model.WeiXinEntity;

public class ShareBlock extends BaseInfo {
	public WeiXinEntity share_info;
	/**
	 * The SerializedName value equals the field name, so renaming the Java field would leave the
	 * Gson key unchanged.
	 */
	@SerializedName("confirmLabel")
	public BeautyInfo confirmLabel;
	public String callback_url;//回调	
	public String order_id;	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.share_info, flags);
		dest.writeParcelable(this.confirmLabel, flags);
		dest.writeString(this.callback_url);
		dest.writeString(this.order_id);
	}

	public ShareBlock() {
	}

	protected ShareBlock(Parcel in) {
		super(in);
		this.share_info = in.readParcelable(WeiXinEntity.class.getClassLoader());
		this.confirmLabel = in.readParcelable(BeautyInfo.class.getClassLoader());
		this.callback_url = in.readString();
		this.order_id = in.readString();
	}

	public static final Parcelable.Creator<ShareBlock> CREATOR = new Parcelable.Creator<ShareBlock>() {
		@Override
		public ShareBlock createFromParcel(Parcel source) {
			return new ShareBlock(source);
		}

		@Override
		public ShareBlock[] newArray(int size) {
			return new ShareBlock[size];
		}
	};
}
