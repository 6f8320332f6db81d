/*
 * Holds one shop as a flat set of mostly string fields, including source and booking codes,
 * location, contact details, rating, photos and follow state, and passes it through a Parcel field
 * by field. writeToParcel and the Parcel constructor list the same 33 fields in the same order.
 * Three of them, is_follow, photo_count and need_reserve, are ints and the rest are strings.
 * Unlike the other BaseInfo entities here, neither side touches the base class's parcel data, so
 * the stream holds only these 33 values.
 */
package com.torlenor.xiaoju.chat.sendstore.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.network.model.BaseInfo;

/**
 * 商家实体类
 * from_type：商家来源数据库类型。
 * 1 表示 mm_tongye ,2 表示 mm_tongye_level1 ,3 表示 mm_tongye_level2 ,4 表示中黄商家 ,5 表示 mm_shops 大众点评。
 * book_type：预约类型。
 * 1 表示中黄系,2 表示普通美团链接,3 表示普通饿了么商家,102 表示adbug中黄系预约 ,103 表示adbug普通预约
 * is_follow：关注状态
 * 0 表示未关注,1 表示已关注
 */


public class ShopDetailEntity extends BaseInfo implements Parcelable, IModel {
    public String id;
    public String source_id;
    /**
     * Kept as a string, so the codes listed in the class comment arrive as text such as "1", not
     * as ints.
     */
    public String from_type;
    public String prov;
    public String book_type;//预约类型
    public String gym_price;
    public String avg_price;
    public String geohash;
    public String shop_id;
    public String shop_name;
    public String branch_name;
    public String address;
    public String city;
    public String regions;
    public String telephone;
    public String categories;
    public String avg_rating;//平均评分
    /**
     * longitude, latitude and distance are strings, so any arithmetic on them needs parsing first.
     */
    public String longitude;
    public String latitude;
    public String distance;
    public String is_db_data;
    public String s_photo_url;
    public String photo_url;
    public int is_follow;//关注状态
    public int photo_count;
    public String img_path;//商家图片路径
    public String fans_count;//粉丝个数
    public String dating_count;
    public String update_time;
    public int need_reserve;
    public String review_count;//评论
    public String review_list_url;//评论地址
    public String gym_from;//健身房来源

    public ShopDetailEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here defines the parcel layout. Each value must sit at the same
        // position as its read in the constructor; for example, is_follow is the 24th value on
        // both sides.
        dest.writeString(this.id);
        dest.writeString(this.source_id);
        dest.writeString(this.from_type);
        dest.writeString(this.prov);
        dest.writeString(this.book_type);
        dest.writeString(this.gym_price);
        dest.writeString(this.avg_price);
        dest.writeString(this.geohash);
        dest.writeString(this.shop_id);
        dest.writeString(this.shop_name);
        dest.writeString(this.branch_name);
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.regions);
        dest.writeString(this.telephone);
        dest.writeString(this.categories);
        dest.writeString(this.avg_rating);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.distance);
        dest.writeString(this.is_db_data);
        dest.writeString(this.s_photo_url);
        dest.writeString(this.photo_url);
        // This is the first int in the stream; writing a string here instead would misalign every
        // later read.
        dest.writeInt(this.is_follow);
        dest.writeInt(this.photo_count);
        dest.writeString(this.img_path);
        dest.writeString(this.fans_count);
        dest.writeString(this.dating_count);
        dest.writeString(this.update_time);
        dest.writeInt(this.need_reserve);
        dest.writeString(this.review_count);
        dest.writeString(this.review_list_url);
        dest.writeString(this.gym_from);
    }

    /**
     * Reads run in exactly the write order. A new field needs its read inserted at the same
     * position as its write, or every later field shifts.
     */
    protected ShopDetailEntity(Parcel in) {
        this.id = in.readString();
        this.source_id = in.readString();
        this.from_type = in.readString();
        this.prov = in.readString();
        this.book_type = in.readString();
        this.gym_price = in.readString();
        this.avg_price = in.readString();
        this.geohash = in.readString();
        this.shop_id = in.readString();
        this.shop_name = in.readString();
        this.branch_name = in.readString();
        this.address = in.readString();
        this.city = in.readString();
        this.regions = in.readString();
        this.telephone = in.readString();
        this.categories = in.readString();
        this.avg_rating = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.distance = in.readString();
        this.is_db_data = in.readString();
        this.s_photo_url = in.readString();
        this.photo_url = in.readString();
        this.is_follow = in.readInt();
        this.photo_count = in.readInt();
        this.img_path = in.readString();
        this.fans_count = in.readString();
        this.dating_count = in.readString();
        this.update_time = in.readString();
        // need_reserve is the third and last int; the three strings after it end the stream.
        this.need_reserve = in.readInt();
        this.review_count = in.readString();
        this.review_list_url = in.readString();
        this.gym_from = in.readString();
    }

    public static final Creator<ShopDetailEntity> CREATOR = new Creator<ShopDetailEntity>() {
        @Override
        public ShopDetailEntity createFromParcel(Parcel source) {
            return new ShopDetailEntity(source);
        }

        @Override
        public ShopDetailEntity[] newArray(int size) {
            return new ShopDetailEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
