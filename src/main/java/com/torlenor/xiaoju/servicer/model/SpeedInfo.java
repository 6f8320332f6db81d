/*
 * Holds one match entry, with profile fields such as nickname, sex and age plus need, address,
 * price, timing, status and badge data, in two roles. It is parceled whole between Android
 * components, and SpeedInfoDao persists only id, speedyId and endDate through the getters, setters
 * and the three-argument constructor. The Parcel constructor reads every instance field in exactly
 * the order writeToParcel writes them, so both methods must change together. An instance loaded
 * from the database keeps Java defaults in every field except those three.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.common.model.MediaCard;
import com.torlenor.xiaoju.customer.model.UpImgInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单速配
 */

public class SpeedInfo implements Parcelable {
    /**
     * Five distinct int codes, 0 through 4, exposed as public constants for callers.
     */
    public static final int CAN_QIANG     = 0;
    public static final int YI_QIANG      = 1;
    public static final int YI_BEI_QIANG  = 2;
    public static final int YI_COMPLETE   = 3;
    public static final int YI_CANCEL     = 4;

    
    public @interface OrderStatus {
    }

    /**
     * 技能订单撮合号(主键)
     */
    public Long id;
    public  int  carefully_id;//详情主键id
    public int is_carefully;//0不展示 1展示
    public String skill_type;
    public List<String> tags;
    public int card_media_type;
    /**
     * 速配ID
     */
    public int speedyId;
    /**
     *  1为本人第一人称，0为第三人称
     */
    public int isExpand;
    /**
     * 客服昵称
     */
    public String nickname;
    /**
     * 性别, 0 未知，1男  2女
     */
    public int sex;
    /**
     * 用户头像
     */
    public String face;
    /**
     * 年龄
     */
    public int age;

    /**
     * 等级icon
     */
    public String level_icon;
    /**
     * 需求详细分类
     */
    public String categoryDesc;

    /**
     * 需求描述
     */
    public String needDesc;
    /**
     * 需求地址
     */
    public String addr;
    /**
     * 需求地址描述
     */
    public String addr_desc;
    /**
     * 距离描述
     */
    public String distance;
    /**
     * 场馆ID
     */
    public int gymId;
    /**
     * 需求价格
     */
    public String price;
    /**
     * 需求价格描述
     */
    public String price_desc;
    /**
     * 服务时间 例如: 9月6号 14:00-15:00 arrive_time
     */
    public String timeShow;
    /**
     *0表示原价模板、1表示自定义
     */
    public int is_custom;
    /**
     *抢单者uid
     */
    public long send_uid;
    /**
     * 状态描述
     */
    public String status_tips;
    /**
     * 想对你说
     */
    public String want_desc;
    /**
     * 用户图片列表
     */
    public ArrayList<UpImgInfo> img_path;
    /**
     * 抢单/撮合 的截至时间
     * type == 1（狗粮）时，表示截至抢单时间
     * type == 2（用户点单）时，表示截至撮合时间
     */
    public long endDate;
    /**
     * type == 1（狗粮）时，countDownTimer > 0 时显示截止时间
     * type == 2（用户点单）时，countDownTimer > 0 时显示剩余撮合时间
     */
    public boolean countDownTimer;
    /**
     * 需求状态
     */
    public int     status;
    /**
     * 类型: 1抢单 2撮合
     */
    public int     type;
    /**
     * 是否隐身 0否 1是
     */
    public int is_hide_identity;
    /**
     * 服务中，返回流转条，带文字描述 秒
     */
    public int grab_wait_time;
    /**
     * 服务中，返回导航地址，如：39.900596,116.335961
     */
    public String  long_lat;
    /**
     * 是否开通会籍 1是 0否
     */
    public int     is_vip;
    /**
     * 会籍卡片地址
     */
    public String vip_card_url;
    /**
     * 是否倒贴铁粉标识
     */
    public int black_viplevel;
    /**
     * 用户是否有hi币
     */
    public int is_show_hi;
    /**
     * 芝麻信用
     */
    public String credit;
    /**
     * 芝麻信用icon
     */
    public String credit_img_url;
    /**
     * 用户徽章
     */
    public ArrayList<MediaCard> medal_card;
    
    
    /**
     * Leaves every field at its Java default, including a null id, which SpeedInfoDao reads as not
     * yet inserted.
     */
    public SpeedInfo() {
    }
    
    /**
     * id is the boxed Long that SpeedInfoDao uses as primary key, so it can be null before the
     * first insert.
     */
    public Long getId() {
        return id;
    }
    
    public void setId(Long id) {
        this.id = id;
    }
    
    public int getSpeedyId() {
        return speedyId;
    }
    
    public void setSpeedyId(int speedyId) {
        this.speedyId = speedyId;
    }

    public long getEndDate() {
        return endDate;
    }
    
    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
    
    /**
     * Used by SpeedInfoDao.readEntity to rebuild an entry from its three stored columns; nickname,
     * address, price and every other field stay null, zero or false.
     */
    public SpeedInfo(Long id, int speedyId, long endDate) {
        this.id = id;
        this.speedyId = speedyId;
        this.endDate = endDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsExpand() {
        return isExpand;
    }

    public void setIsExpand(int isExpand) {
        this.isExpand = isExpand;
    }

    public int getCarefully_id() {
        return carefully_id;
    }

    public void setCarefully_id(int carefully_id) {
        this.carefully_id = carefully_id;
    }

    public int getIs_carefully() {
        return is_carefully;
    }

    public void setIs_carefully(int is_carefully) {
        this.is_carefully = is_carefully;
    }

    public int getCard_media_type() {
        return card_media_type;
    }

    public void setCard_media_type(int card_media_type) {
        this.card_media_type = card_media_type;
    }

    public static final Creator<SpeedInfo> CREATOR = new Creator<SpeedInfo>() {
        @Override
        public SpeedInfo createFromParcel(Parcel in) {
            return new SpeedInfo(in);
        }
        
        @Override
        public SpeedInfo[] newArray(int size) {
            return new SpeedInfo[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue is used for the boxed id so a null key round-trips as null, which writeLong
        // could not express; the reader uses readValue to match.
        parcel.writeValue(this.id);
        parcel.writeInt(this.carefully_id);
        parcel.writeInt(this.is_carefully);
        parcel.writeString(this.skill_type);
        // writeStringList marks a null tags list distinctly, and createStringArrayList on the
        // reading side turns it back into null rather than an empty list.
        parcel.writeStringList(this.tags);
        parcel.writeInt(this.card_media_type);
        parcel.writeInt(this.speedyId);
        parcel.writeInt(this.isExpand);
        parcel.writeString(this.nickname);
        parcel.writeInt(this.sex);
        parcel.writeString(this.face);
        parcel.writeInt(this.age);
        parcel.writeString(this.level_icon);
        parcel.writeString(this.categoryDesc);
        parcel.writeString(this.needDesc);
        parcel.writeString(this.addr);
        parcel.writeString(this.addr_desc);
        parcel.writeString(this.distance);
        parcel.writeInt(this.gymId);
        parcel.writeString(this.price);
        parcel.writeString(this.price_desc);
        parcel.writeString(this.timeShow);
        parcel.writeInt(this.is_custom);
        parcel.writeLong(this.send_uid);
        parcel.writeString(this.status_tips);
        parcel.writeString(this.want_desc);
        // Each UpImgInfo is written through its own writeToParcel, so the reader must rebuild the
        // list with UpImgInfo.CREATOR.
        parcel.writeTypedList(this.img_path);
        parcel.writeLong(this.endDate);
        // countDownTimer travels as a single byte, 1 for true and 0 for false; the reader treats
        // any non-zero byte as true.
        parcel.writeByte(this.countDownTimer ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.status);
        parcel.writeInt(this.type);
        parcel.writeInt(this.is_hide_identity);
        parcel.writeInt(this.grab_wait_time);
        parcel.writeString(this.long_lat);
        parcel.writeInt(this.is_vip);
        parcel.writeString(this.vip_card_url);
        parcel.writeInt(this.black_viplevel);
        parcel.writeInt(this.is_show_hi);
        parcel.writeString(this.credit);
        parcel.writeString(this.credit_img_url);
        parcel.writeTypedList(this.medal_card);
    }
    
    /**
     * Parcel data carries no field names, so a difference from writeToParcel in order or type
     * shifts every later value silently.
     */
    protected SpeedInfo(Parcel in) {
        // readValue returns Object, hence the cast; it yields null when a null id was written.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.carefully_id = in.readInt();
        this.is_carefully = in.readInt();
        this.skill_type = in.readString();
        this.tags = in.createStringArrayList();
        this.card_media_type = in.readInt();
        this.speedyId = in.readInt();
        this.isExpand = in.readInt();
        this.nickname = in.readString();
        this.sex = in.readInt();
        this.face = in.readString();
        this.age = in.readInt();
        this.level_icon = in.readString();
        this.categoryDesc = in.readString();
        this.needDesc = in.readString();
        this.addr = in.readString();
        this.addr_desc = in.readString();
        this.distance = in.readString();
        this.gymId = in.readInt();
        this.price = in.readString();
        this.price_desc = in.readString();
        this.timeShow = in.readString();
        this.is_custom = in.readInt();
        // send_uid was written with writeLong and must be read with readLong; reading it as an int
        // would misalign every field after it.
        this.send_uid = in.readLong();
        this.status_tips = in.readString();
        this.want_desc = in.readString();
        this.img_path = in.createTypedArrayList(UpImgInfo.CREATOR);
        this.endDate = in.readLong();
        this.countDownTimer = in.readByte() != 0;
        this.status = in.readInt();
        this.type = in.readInt();
        this.is_hide_identity = in.readInt();
        this.grab_wait_time = in.readInt();
        this.long_lat = in.readString();
        this.is_vip = in.readInt();
        this.vip_card_url = in.readString();
        this.black_viplevel = in.readInt();
        this.is_show_hi = in.readInt();
        this.credit = in.readString();
        this.credit_img_url = in.readString();
        // medal_card is read last, matching its position as the final write, and rebuilt through
        // MediaCard.CREATOR.
        this.medal_card = in.createTypedArrayList(MediaCard.CREATOR);
    }
}
