/*
 * Parcelable model for a provider's space page: user info, media, auth records, buttons, skills,
 * sharing, video-call pricing and limits, a gift block and a visit limit callback. Serialization
 * runs through BaseInfo first (super.writeToParcel, then super(in)), and then the class writes and
 * reads its own fields in one shared order. playVideo is declared mid-class but is written and
 * read last. isShowJob and isShowWeixin turn the nullable auth and sale objects into show/hide
 * decisions, and toString prints a subset of the fields.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.chat.model.ChatGiftBlock;
import com.torlenor.xiaoju.customer.carefullydating.model.CommonSharePostData;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.network.model.CallbackInfo;
import com.torlenor.xiaoju.servicer.wish.model.WishButton;

import java.util.List;

public class ServicerSpaceInfo extends BaseInfo implements IModel {

    public UserInfo userinfo;

    /**
     * is_star is a String, unlike the int flags below, and is carried as a string in the Parcel.
     */
    public String is_star;
    public List<Video> videos;
    public Video facevideo;
    public List<Photo> photos;

    public UpConfig up_config;

    public Comment comment;

    public String distance;//距离
    public BottomRightButton bottom_button;
    public BottomRightButton left_button;
    public WishButton wish_btn;

    public JobAuth job_auth;
    public IdcardAuth idcard_auth;
    public FaceVideoAuth facevideoauth;
    public String facevideo_example_url;

    public int is_black;// 1 是 0 不是

    public int is_wish;// 是否开放许愿 1 开放 0未开放

    public String report_url;//举报url

    public List<SkillDetails> skill_list;//技能列表

    public int check_coach;//是否已经查看过服务者数据 1 是 0否

    public CommonSharePostData share;//分享

    public String call_video_price; //视频通话价格，展示用
    public String skill_url;//技能说明
    public String call_video_price_str;//视频通话 说明
    public HomeQa home_qa;
    public WxSell wx_sell;
    public List<SkillRet> skill_ret;

    public VideoPriceConfigItem video_price_config;//视频互动价格后面的问号
    public int video_free_time;
    public int video_buy_num;
    public int max_video_num;
    public int pay_video_max_num;

    /**
     * playVideo is carried in the Parcel as a byte, so the playing state survives a round trip
     * along with the server data.
     */
    public boolean playVideo; //是否处于播放视频状态

    public ChatGiftBlock gift;// 赠送礼物

    public int is_show_chat;

    //访问次数限制
    public CallbackInfo visit_index_limit;

    public ServicerSpaceInfo() {

    }

    /**
     * Only fourteen fields are printed; is_star, the skills, pricing, gift and the other later
     * fields are left out.
     */
    @Override
    public String toString() {
        return "ServicerSpaceInfo{" +
                "userinfo=" + userinfo +
                ", videos=" + videos +
                ", facevideo=" + facevideo +
                ", photos=" + photos +
                ", up_config=" + up_config +
                ", comment=" + comment +
                ", distance='" + distance + '\'' +
                ", bottom_button=" + bottom_button +
                ", job_auth=" + job_auth +
                ", idcard_auth=" + idcard_auth +
                ", facevideoauth=" + facevideoauth +
                ", facevideo_example_url='" + facevideo_example_url + '\'' +
                ", is_black=" + is_black +
                ", report_url='" + report_url + '\'' +
                '}';
    }

    /**
     * True only when job_auth exists and its job text is non-empty. TextUtils.isEmpty treats null
     * and "" alike, so a JobAuth with job "" yields false and hides the job.
     */
    public boolean isShowJob() {
        return job_auth == null || TextUtils.isEmpty(job_auth.job) ? false : true;
    }

    /**
     * True whenever wx_sell is non-null, whatever its contents.
     */
    public boolean isShowWeixin() {
        return wx_sell == null ? false : true;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseInfo's fields come first in the Parcel, matching the super(in) call that starts the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.userinfo, flags);
        dest.writeString(this.is_star);
        // Typed lists write a count and then each element; a null list is written as -1 and read
        // back as null by createTypedArrayList.
        dest.writeTypedList(this.videos);
        dest.writeParcelable(this.facevideo, flags);
        dest.writeTypedList(this.photos);
        dest.writeParcelable(this.up_config, flags);
        dest.writeParcelable(this.comment, flags);
        dest.writeString(this.distance);
        dest.writeParcelable(this.bottom_button, flags);
        // left_button reuses the BottomRightButton type, so it is read back with the same class
        // loader as bottom_button.
        dest.writeParcelable(this.left_button, flags);
        dest.writeParcelable(this.wish_btn, flags);
        dest.writeParcelable(this.job_auth, flags);
        dest.writeParcelable(this.idcard_auth, flags);
        dest.writeParcelable(this.facevideoauth, flags);
        dest.writeString(this.facevideo_example_url);
        dest.writeInt(this.is_black);
        dest.writeInt(this.is_wish);
        dest.writeString(this.report_url);
        dest.writeTypedList(this.skill_list);
        dest.writeInt(this.check_coach);
        dest.writeParcelable(this.share, flags);
        dest.writeString(this.call_video_price);
        dest.writeString(this.skill_url);
        dest.writeString(this.call_video_price_str);
        dest.writeParcelable(this.home_qa, flags);
        dest.writeParcelable(this.wx_sell, flags);
        dest.writeTypedList(this.skill_ret);
        dest.writeParcelable(this.video_price_config, flags);
        dest.writeInt(this.video_free_time);
        dest.writeInt(this.video_buy_num);
        dest.writeInt(this.max_video_num);
        dest.writeInt(this.pay_video_max_num);
        dest.writeParcelable(this.gift, flags);
        dest.writeInt(this.is_show_chat);
        dest.writeParcelable(this.visit_index_limit, flags);
        // playVideo goes last, after visit_index_limit, even though it is declared earlier, and
        // the reader takes it last too. Moving one line without the other shifts every field read
        // after that point.
        dest.writeByte(this.playVideo ? (byte) 1 : (byte) 0);
    }

    protected ServicerSpaceInfo(Parcel in) {
        super(in);
        this.userinfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.is_star = in.readString();
        // Each list uses its element type's CREATOR, so Video, Photo, SkillDetails and SkillRet
        // must all stay Parcelable with a public CREATOR.
        this.videos = in.createTypedArrayList(Video.CREATOR);
        this.facevideo = in.readParcelable(Video.class.getClassLoader());
        this.photos = in.createTypedArrayList(Photo.CREATOR);
        this.up_config = in.readParcelable(UpConfig.class.getClassLoader());
        this.comment = in.readParcelable(Comment.class.getClassLoader());
        this.distance = in.readString();
        this.bottom_button = in.readParcelable(BottomRightButton.class.getClassLoader());
        this.left_button = in.readParcelable(BottomRightButton.class.getClassLoader());
        this.wish_btn = in.readParcelable(WishButton.class.getClassLoader());
        this.job_auth = in.readParcelable(JobAuth.class.getClassLoader());
        this.idcard_auth = in.readParcelable(IdcardAuth.class.getClassLoader());
        this.facevideoauth = in.readParcelable(FaceVideoAuth.class.getClassLoader());
        this.facevideo_example_url = in.readString();
        this.is_black = in.readInt();
        this.is_wish = in.readInt();
        this.report_url = in.readString();
        this.skill_list = in.createTypedArrayList(SkillDetails.CREATOR);
        this.check_coach = in.readInt();
        // share comes from another package, so its own class loader is passed to let
        // readParcelable locate its CREATOR.
        this.share = in.readParcelable(CommonSharePostData.class.getClassLoader());
        this.call_video_price = in.readString();
        this.skill_url = in.readString();
        this.call_video_price_str = in.readString();
        this.home_qa = in.readParcelable(HomeQa.class.getClassLoader());
        this.wx_sell = in.readParcelable(WxSell.class.getClassLoader());
        this.skill_ret = in.createTypedArrayList(SkillRet.CREATOR);
        this.video_price_config = in.readParcelable(VideoPriceConfigItem.class.getClassLoader());
        this.video_free_time = in.readInt();
        this.video_buy_num = in.readInt();
        this.max_video_num = in.readInt();
        this.pay_video_max_num = in.readInt();
        this.gift = in.readParcelable(ChatGiftBlock.class.getClassLoader());
        this.is_show_chat = in.readInt();
        this.visit_index_limit = in.readParcelable(CallbackInfo.class.getClassLoader());
        // Any nonzero byte restores true, matching the 1 or 0 written by writeToParcel.
        this.playVideo = in.readByte() != 0;
    }

    /**
     * CREATOR is the entry point the Parcel framework uses to rebuild this class, both singly and
     * as arrays.
     */
    public static final Creator<ServicerSpaceInfo> CREATOR = new Creator<ServicerSpaceInfo>() {
        @Override
        public ServicerSpaceInfo createFromParcel(Parcel source) {
            return new ServicerSpaceInfo(source);
        }

        @Override
        public ServicerSpaceInfo[] newArray(int size) {
            return new ServicerSpaceInfo[size];
        }
    };
}
