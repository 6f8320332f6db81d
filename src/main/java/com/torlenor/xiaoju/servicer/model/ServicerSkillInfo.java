/*
 * Parcelable model of one provider skill listing: the provider, the skill's media, text stats,
 * links, the blacklist flag, image lists, the tab id and two action buttons. It extends BaseInfo,
 * so writeToParcel first lets the base class write its fields, and the Parcel constructor calls
 * super(in) before reading, which keeps both halves in step. After that, the write order must
 * match the read order field for field. That order puts comment and call_video_price last rather
 * than where they are declared.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.wish.model.WishButton;

import java.util.List;

public class ServicerSkillInfo extends BaseInfo implements IModel {
    public UserInfo userinfo;
    public String skill_type;   //技能类型
    public String edit_url;   //修改
    public ServiceSkillVideo video;
    public String voice;  //语音(json字符串)
    public String level;  //等级(服务者等级)
    /**
     * Counts, rates, level and distance are kept as strings, so any arithmetic on them needs
     * parsing first.
     */
    public String order_num; //接单量
    public String good_rate; //好评率
    public String game_area; //大区服务器
    public String intro;     //技能介绍
    public String login_time;
    public String distance;
    public String from;
    public String report_url;
    public String order_no;   //抢单
    public String call_video_price;   //视频价格
    public int is_black;      //是否在黑名单中 1 是 0 不是
    public List<String> img;  //原图
    public List<String> small_img;   //小图

    public ServiceSkillComment comment;

    /**
     * Starts at -1 for objects built with the no-arg constructor; the Parcel constructor replaces
     * it with whatever value was written.
     */
    public int category_id = -1;//tab id

    public BottomRightButton bottom_button;
    public WishButton wish_btn;

    public ServicerSkillInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class must write first because the Parcel constructor reads through super(in)
        // before any field of this class.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.userinfo, flags);
        dest.writeString(this.skill_type);
        dest.writeString(this.edit_url);
        dest.writeParcelable(this.video, flags);
        dest.writeString(this.voice);
        dest.writeString(this.level);
        dest.writeString(this.order_num);
        dest.writeString(this.good_rate);
        dest.writeString(this.game_area);
        dest.writeString(this.intro);
        dest.writeString(this.login_time);
        dest.writeString(this.distance);
        dest.writeString(this.from);
        dest.writeString(this.report_url);
        dest.writeString(this.order_no);
        dest.writeInt(this.is_black);
        dest.writeStringList(this.img);
        dest.writeStringList(this.small_img);
        dest.writeInt(this.category_id);
        dest.writeParcelable(this.bottom_button, flags);
        dest.writeParcelable(this.wish_btn, flags);
        // comment and call_video_price are written after the buttons, out of declaration order,
        // and the end of the Parcel constructor reads them in this same order.
        dest.writeParcelable(this.comment, flags);
        dest.writeString(this.call_video_price);
    }

    protected ServicerSkillInfo(Parcel in) {
        super(in);
        this.userinfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.skill_type = in.readString();
        this.edit_url = in.readString();
        this.video = in.readParcelable(ServiceSkillVideo.class.getClassLoader());
        this.voice = in.readString();
        this.level = in.readString();
        this.order_num = in.readString();
        this.good_rate = in.readString();
        this.game_area = in.readString();
        this.intro = in.readString();
        this.login_time = in.readString();
        this.distance = in.readString();
        this.from = in.readString();
        this.report_url = in.readString();
        this.order_no = in.readString();
        this.is_black = in.readInt();
        // createStringArrayList returns null when a null list was written, so img and small_img
        // can be null after a round trip.
        this.img = in.createStringArrayList();
        this.small_img = in.createStringArrayList();
        this.category_id = in.readInt();
        this.bottom_button = in.readParcelable(BottomRightButton.class.getClassLoader());
        this.wish_btn = in.readParcelable(WishButton.class.getClassLoader());
        this.comment = in.readParcelable(ServiceSkillComment.class.getClassLoader());
        this.call_video_price = in.readString();
    }

    public static final Creator<ServicerSkillInfo> CREATOR = new Creator<ServicerSkillInfo>() {
        @Override
        public ServicerSkillInfo createFromParcel(Parcel source) {
            return new ServicerSkillInfo(source);
        }

        @Override
        public ServicerSkillInfo[] newArray(int size) {
            return new ServicerSkillInfo[size];
        }
    };
}
