/*
 * Model of one status post as the server sends it, plus display fields that
 * StatusDetailViewModel.convert fills in afterwards: showType, cover, url, originalImageUrl,
 * images and originalImages. getFlowerCountStr turns like_num into a short label. The object is
 * Parcelable: writeToParcel writes BaseInfo's part and then every field in declaration order, and
 * the Parcel constructor reads them back in the same order and types, so adding a field means
 * placing it at the same spot in both.
 */
package com.torlenor.xiaoju.status.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.chat.model.LikeFlowerInfo;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.model.Video;

import java.util.ArrayList;

//动态model
public class StatusInfo extends BaseInfo implements IModel, Parcelable {
    public long id;// 我的动态id
    public long feed_id;//助约动态id
    public long uid;
    public long follow_uid;//动态中获取推荐的uid
    public int sex;
    public int source; // 9-教 10-学
    public String nickname;
    public String face_url;
    public int age;
    public int is_star;//是否共享 1-是 0-否
    public int type;//1=文本,2=图片,3=视频
    public String content;
    public int like_num;
    public int is_like;//是否喜欢 1-是 0-否
    public int is_wish;//是否愿约 1-是 0-否
    public int wish_btn_status;//愿约按钮状态 1-有，提醒TA选我 2-有，约TA学 3-等 T A 选中 4-待聊天 5-已结束 6-已过期
    public int chat_btn_status;//链接按钮状态 1-聊聊看 2-查看 3-链接断开
    public int invite_btn_status;//邀请按钮状态 1-可邀请，2-不可邀请
    public ArrayList<UpImgInfo> img_data;
    public Video video_data;

    /**
     * For a video, cover is the small thumbnail and url the video address; for a single image, url
     * is the small image and originalImageUrl the big one.
     */
    public String cover;
    public String url;
    public String originalImageUrl;

    /**
     * Filled only for posts with more than one image: small and big URLs, index-aligned, so entry
     * i of each comes from the same UpImgInfo.
     */
    public ArrayList<String> images;
    public ArrayList<String> originalImages;

    public String city_name;
    public String location_city;
    public String address;
    public String long_lat;
    public long add_time;
    public String add_time_str;
    /**
     * One of the StatusSectionType codes as chosen by convert.
     */
    public int showType;
    /**
     * Also replaced in place by StatusDetailViewModel.loadData2 when the like list is refreshed.
     */
    public ArrayList<LikeFlowerInfo> like_list;

    public StatusInfo() {
    }
    /**
     * Below 10000 the plain number is returned; from 10000 up it shows thousands with one decimal
     * and a k, e.g. 12345 becomes 12.345 and then 12.3k. String.format uses the default locale, so
     * the decimal separator may differ. On any exception the plain number already in count is
     * kept.
     */
    public String getFlowerCountStr() {
        String count = String.valueOf(like_num);

        try {
            if (like_num >= 10000) {
                count = String.format("%.1f", Double.valueOf(like_num / 1000.0)) + "k";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return count;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.id);
        dest.writeLong(this.feed_id);
        dest.writeLong(this.uid);
        dest.writeLong(this.follow_uid);
        dest.writeInt(this.sex);
        dest.writeInt(this.source);
        dest.writeString(this.nickname);
        dest.writeString(this.face_url);
        dest.writeInt(this.age);
        dest.writeInt(this.is_star);
        dest.writeInt(this.type);
        dest.writeString(this.content);
        dest.writeInt(this.like_num);
        dest.writeInt(this.is_like);
        dest.writeInt(this.is_wish);
        dest.writeInt(this.wish_btn_status);
        dest.writeInt(this.chat_btn_status);
        dest.writeInt(this.invite_btn_status);
        // A null image list round-trips as null; items are rebuilt with UpImgInfo.CREATOR.
        dest.writeTypedList(this.img_data);
        // writeParcelable records the class name, and reading resolves it with Video's class
        // loader; null is allowed.
        dest.writeParcelable(this.video_data, flags);
        dest.writeString(this.cover);
        dest.writeString(this.url);
        dest.writeString(this.originalImageUrl);
        // String lists pair with createStringArrayList when reading.
        dest.writeStringList(this.images);
        dest.writeStringList(this.originalImages);
        dest.writeString(this.city_name);
        dest.writeString(this.location_city);
        dest.writeString(this.address);
        dest.writeString(this.long_lat);
        dest.writeLong(this.add_time);
        dest.writeString(this.add_time_str);
        dest.writeInt(this.showType);
        dest.writeTypedList(this.like_list);
    }

    protected StatusInfo(Parcel in) {
        super(in);
        this.id = in.readLong();
        this.feed_id = in.readLong();
        this.uid = in.readLong();
        this.follow_uid = in.readLong();
        this.sex = in.readInt();
        this.source = in.readInt();
        this.nickname = in.readString();
        this.face_url = in.readString();
        this.age = in.readInt();
        this.is_star = in.readInt();
        this.type = in.readInt();
        this.content = in.readString();
        this.like_num = in.readInt();
        this.is_like = in.readInt();
        this.is_wish = in.readInt();
        this.wish_btn_status = in.readInt();
        this.chat_btn_status = in.readInt();
        this.invite_btn_status = in.readInt();
        this.img_data = in.createTypedArrayList(UpImgInfo.CREATOR);
        this.video_data = in.readParcelable(Video.class.getClassLoader());
        this.cover = in.readString();
        this.url = in.readString();
        this.originalImageUrl = in.readString();
        this.images = in.createStringArrayList();
        this.originalImages = in.createStringArrayList();
        this.city_name = in.readString();
        this.location_city = in.readString();
        this.address = in.readString();
        this.long_lat = in.readString();
        this.add_time = in.readLong();
        this.add_time_str = in.readString();
        this.showType = in.readInt();
        this.like_list = in.createTypedArrayList(LikeFlowerInfo.CREATOR);
    }

    public static final Parcelable.Creator<StatusInfo> CREATOR = new Parcelable.Creator<StatusInfo>() {
        @Override
        public StatusInfo createFromParcel(Parcel source) {
            return new StatusInfo(source);
        }

        @Override
        public StatusInfo[] newArray(int size) {
            return new StatusInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
