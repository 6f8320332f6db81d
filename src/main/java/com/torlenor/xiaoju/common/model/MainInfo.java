/*
 * Gathers many values on top of BaseInfo: the user's info, a mixed config, unread counters, menus,
 * chat sync data, call settings, feed and gift settings, and more. writeToParcel copies every
 * field into an Android Parcel, and the protected Parcel constructor reads them back. Both must
 * visit the fields in exactly the same order, and that order does not follow the declaration
 * order. Nested objects use their own Parcelable code and lists use the typed or string list
 * helpers. toString gives a readable dump of part of the state.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.account.guide.model.GuideBlock;
import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.customer.model.SpeedyTextInfo;
import com.torlenor.xiaoju.home.home.model.CoachUserInfo;
import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.ArrayList;

public class MainInfo extends BaseInfo implements Parcelable {
    public UserInfo myinfo;
    public MixedConfig config;
    public ArrayList<String> domainWhiteList;
    public int msgUnread;// unread unreadMessage coutner
    public int orderNew;
    public int notificationUnread;
    public int pushDetailHidden;
    public int httpInterval;
    public int speedyCacheTime;
    public ArrayList<MenuInfo> menuSide;
    public ArrayList<MenuInfo> menuBottom;
    public ArrayList<String> openCityList;
    public SpeedyTextInfo speedyText;

    public String last_sync_mtime;
    public ArrayList<ChatMessageInfo> sync_msg_data;

    public int speeding;

    public String agora_token;
    public int is_init_agora;
    public String beauty_black_list;
    public String permissions_list;
    public RightButton right_button;
    public int is_permanent;
    public int is_grab_order;
    public GuideBlock reg_wel_info;
    public String green_notice_url;

    public HomepageLayer homepage_layer; //首页弹层
    public int wish_new;

    public int unpaid;

    public String job_choose;

    public int applyCoachStatus;
    public int is_vip_assistant;

    public VipAssistantInfo vip_assistant_info;

    public boolean is_review;
    public FeedUploadConfig up_config;
    public ArrayList<String> feed_report_reason; //动态举报理由
    public int feed_refresh_time; //动态刷新时间
    public CoachNoticeInfo coach_notice;
    public ArrayList<GiftConfig> gift_package; //礼物包
    public ArrayList<CoachUserInfo> rand_coach_info;
    public String feed_like_tips; //点赞提示tips
    public int coach_score_new;

    public UploadPhotoConfig face_photo;

    /**
     * Leaves every field at its Java default, null, 0 or false, until it is set.
     */
    public MainInfo(){}

    @Override
    public String toString() {
        // Only the fields named here appear in the output; homepage_layer, up_config, gift_package
        // and face_photo, among others, are left out. String fields are wrapped in single quotes,
        // so an empty value shows as ''.
        return "MainInfo{" +
                "myinfo=" + myinfo +
                ", config=" + config +
                ", domainWhiteList=" + domainWhiteList +
                ", msgUnread=" + msgUnread +
                ", orderNew=" + orderNew +
                ", notificationUnread=" + notificationUnread +
                ", pushDetailHidden=" + pushDetailHidden +
                ", httpInterval=" + httpInterval +
                ", speedyCacheTime=" + speedyCacheTime +
                ", menuSide=" + menuSide +
                ", menuBottom=" + menuBottom +
                ", openCityList=" + openCityList +
                ", speedyText=" + speedyText +
                ", last_sync_mtime='" + last_sync_mtime + '\'' +
                ", sync_msg_data=" + sync_msg_data +
                ", speeding=" + speeding +
                ", agora_token='" + agora_token + '\'' +
                ", right_button=" + right_button +
                ", is_permanent=" + is_permanent +
                ", is_grab_order=" + is_grab_order +
                ", reg_wel_info=" + reg_wel_info +
                ", beauty_black_list='" + beauty_black_list + '\'' +
                ", permissions_list='" + permissions_list + '\'' +
                '}';
    }

    /**
     * Returning 0 declares that the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, then coach_score_new ahead of myinfo even though it is declared
        // last. The Parcel constructor reads it at the same position, so a new field has to be
        // added at matching positions in both methods, or every later value shifts.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.coach_score_new);
        dest.writeParcelable(this.myinfo, flags);
        dest.writeParcelable(this.config, flags);
        // writeStringList stores a count and then each entry. A null list is written as count -1,
        // and createStringArrayList turns that back into null rather than an empty list.
        dest.writeStringList(this.domainWhiteList);
        dest.writeInt(this.msgUnread);
        dest.writeInt(this.orderNew);
        dest.writeInt(this.notificationUnread);
        dest.writeInt(this.pushDetailHidden);
        dest.writeInt(this.httpInterval);
        dest.writeInt(this.speedyCacheTime);
        // Typed lists write only each element's own data, without its class name, so the reader
        // must name the element creator, MenuInfo.CREATOR here. A null list reads back as null.
        dest.writeTypedList(this.menuSide);
        dest.writeTypedList(this.menuBottom);
        dest.writeStringList(this.openCityList);
        dest.writeParcelable(this.speedyText, flags);
        dest.writeString(this.last_sync_mtime);
        dest.writeTypedList(this.sync_msg_data);
        dest.writeInt(this.speeding);
        dest.writeString(this.agora_token);
        dest.writeParcelable(this.right_button, flags);
        dest.writeInt(this.is_permanent);
        dest.writeInt(this.is_grab_order);
        dest.writeParcelable(this.reg_wel_info, flags);
        dest.writeString(this.beauty_black_list);
        dest.writeString(this.permissions_list);
        dest.writeParcelable(this.homepage_layer, flags);
        dest.writeInt(this.wish_new);
        dest.writeInt(this.unpaid);
        dest.writeString(this.job_choose);
        dest.writeInt(this.applyCoachStatus);
        dest.writeInt(this.is_vip_assistant);
        dest.writeParcelable(this.vip_assistant_info, flags);
        dest.writeString(this.green_notice_url);
        // is_review goes out as a single byte, 1 or 0, and is read back with != 0, so true
        // survives the round trip.
        dest.writeByte(this.is_review ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.up_config, flags);
        dest.writeStringList(this.feed_report_reason);
        dest.writeInt(this.feed_refresh_time);
        // is_init_agora is written here, far from agora_token. The reader mirrors this late
        // position, so moving it in only one method would misalign everything after it.
        dest.writeInt(this.is_init_agora);
        dest.writeParcelable(this.coach_notice, flags);
        // These two typed lists are read back with GiftConfig.CREATOR and CoachUserInfo.CREATOR,
        // in this order.
        dest.writeTypedList(this.gift_package);
        dest.writeTypedList(this.rand_coach_info);
        dest.writeString(this.feed_like_tips);
        // face_photo is the final value in the stream. It comes after up_config, whose
        // FeedUploadConfig object carries its own face_photo field as well.
        dest.writeParcelable(this.face_photo, flags);
    }

    protected MainInfo(Parcel in) {
        super(in);
        this.coach_score_new = in.readInt();
        // readParcelable needs a class loader that can find the nested class, so each read passes
        // the loader of the field's own type.
        this.myinfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.config = in.readParcelable(MixedConfig.class.getClassLoader());
        this.domainWhiteList = in.createStringArrayList();
        this.msgUnread = in.readInt();
        this.orderNew = in.readInt();
        this.notificationUnread = in.readInt();
        this.pushDetailHidden = in.readInt();
        this.httpInterval = in.readInt();
        this.speedyCacheTime = in.readInt();
        // createTypedArrayList reads the count written by writeTypedList and builds each element
        // with MenuInfo.CREATOR.
        this.menuSide = in.createTypedArrayList(MenuInfo.CREATOR);
        this.menuBottom = in.createTypedArrayList(MenuInfo.CREATOR);
        this.openCityList = in.createStringArrayList();
        this.speedyText = in.readParcelable(SpeedyTextInfo.class.getClassLoader());
        this.last_sync_mtime = in.readString();
        this.sync_msg_data = in.createTypedArrayList(ChatMessageInfo.CREATOR);
        this.speeding = in.readInt();
        this.agora_token = in.readString();
        this.right_button = in.readParcelable(RightButton.class.getClassLoader());
        this.is_permanent = in.readInt();
        this.is_grab_order = in.readInt();
        this.reg_wel_info = in.readParcelable(GuideBlock.class.getClassLoader());
        this.beauty_black_list = in.readString();
        this.permissions_list = in.readString();
        this.homepage_layer = in.readParcelable(HomepageLayer.class.getClassLoader());
        this.wish_new = in.readInt();
        this.unpaid = in.readInt();
        this.job_choose = in.readString();
        this.applyCoachStatus = in.readInt();
        this.is_vip_assistant = in.readInt();
        this.vip_assistant_info = in.readParcelable(VipAssistantInfo.class.getClassLoader());
        this.green_notice_url = in.readString();
        this.is_review = in.readByte() != 0;
        this.up_config = in.readParcelable(FeedUploadConfig.class.getClassLoader());
        this.feed_report_reason = in.createStringArrayList();
        this.feed_refresh_time = in.readInt();
        this.is_init_agora = in.readInt();
        this.coach_notice = in.readParcelable(CoachNoticeInfo.class.getClassLoader());
        this.gift_package = in.createTypedArrayList(GiftConfig.CREATOR);
        this.rand_coach_info = in.createTypedArrayList(CoachUserInfo.CREATOR);
        this.feed_like_tips = in.readString();
        this.face_photo = in.readParcelable(UploadPhotoConfig.class.getClassLoader());
    }

    /**
     * The platform calls createFromParcel to rebuild a MainInfo, and newArray to allocate arrays
     * of them whose slots start as null.
     */
    public static final Creator<MainInfo> CREATOR = new Creator<MainInfo>() {
        @Override
        public MainInfo createFromParcel(Parcel source) {
            return new MainInfo(source);
        }

        @Override
        public MainInfo[] newArray(int size) {
            return new MainInfo[size];
        }
    };
}
