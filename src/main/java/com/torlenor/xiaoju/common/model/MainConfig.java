package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.account.guide.model.GuideBlock;
import com.torlenor.xiaoju.network.model.BaseInfo;

/**
 * BaseInfo subclass; the parcel order differs from the field declaration order, so changes must
 * follow writeToParcel, not the field list.
 */
public class MainConfig extends BaseInfo implements Parcelable {

    public UserInfo myinfo;
    public int msgUnread;// unread unreadMessage coutner
    public int notificationUnread;
    public int pushDetailHidden;
    public int orderNew;
    public int speeding;
    public int applyCoachStatus;
    public int unpaid;
    public int is_permanent;
    public int is_grab_order;
    public String job_choose;
    public int coach_score_new;
    public boolean is_review;
    public int is_vip_assistant;
    public VipAssistantInfo vip_assistant_info;
    public HomepageLayer homepage_layer;
    public FeedUploadConfig up_config;
    public GuideBlock reg_wel_info;

    public MainConfig(){}


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.myinfo, flags);
        dest.writeInt(this.msgUnread);
        dest.writeInt(this.notificationUnread);
        dest.writeInt(this.pushDetailHidden);
        dest.writeInt(this.orderNew);
        dest.writeInt(this.speeding);
        dest.writeInt(this.applyCoachStatus);
        dest.writeInt(this.unpaid);
        dest.writeInt(this.is_permanent);
        dest.writeInt(this.is_grab_order);
        // is_vip_assistant and vip_assistant_info are written here, after is_grab_order, not in
        // declaration order; the constructor mirrors this.
        dest.writeInt(this.is_vip_assistant);
        dest.writeParcelable(this.vip_assistant_info, flags);
        dest.writeString(this.job_choose);
        dest.writeInt(this.coach_score_new);
        dest.writeByte(this.is_review ? (byte) 1 : (byte) 0);
        // up_config is written before homepage_layer even though it is declared after it; the
        // reader keeps the same order.
        dest.writeParcelable(this.up_config, flags);
        dest.writeParcelable(this.homepage_layer, flags);
    }

    /**
     * Each read below pairs with the write in the same position in writeToParcel; adding a field
     * means adding it at the same spot on both sides.
     */
    protected MainConfig(Parcel in) {
        super(in);
        this.myinfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.msgUnread = in.readInt();
        this.notificationUnread = in.readInt();
        this.pushDetailHidden = in.readInt();
        this.orderNew = in.readInt();
        this.speeding = in.readInt();
        this.applyCoachStatus = in.readInt();
        this.unpaid = in.readInt();
        this.is_permanent = in.readInt();
        this.is_grab_order = in.readInt();
        // Read before vip_assistant_info and job_choose, matching the write order rather than the
        // declarations.
        this.is_vip_assistant = in.readInt();
        this.vip_assistant_info = in.readParcelable(VipAssistantInfo.class.getClassLoader());
        this.job_choose = in.readString();
        this.coach_score_new = in.readInt();
        this.is_review = in.readByte() != 0;
        this.up_config = in.readParcelable(FeedUploadConfig.class.getClassLoader());
        this.homepage_layer = in.readParcelable(HomepageLayer.class.getClassLoader());
    }

    public static final Creator<MainConfig> CREATOR = new Creator<MainConfig>() {
        @Override
        public MainConfig createFromParcel(Parcel source) {
            return new MainConfig(source);
        }

        @Override
        public MainConfig[] newArray(int size) {
            return new MainConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
