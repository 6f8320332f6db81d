/*
 * Holds the full detail of one order as returned by the order detail request, and lets it move
 * between Android components as a Parcelable. Its fields cover the order itself, a person's
 * nickname, sex, face and age, the shop and address, price and status, many int switches named
 * show_* and is_*, and nested objects for extension, rating and service comment. writeToParcel
 * writes the BaseInfo part first and then every field in declaration order. The Parcel constructor
 * reads them back in exactly that order, so the two must always be edited together.
 * OrderDetailRequest wraps an instance in a cell model and adds its nested extension, rate and
 * comment objects as separate list items.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.common.model.MediaCard;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.model.Photo;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailInfo extends BaseInfo implements IModel, Parcelable {
    /**
     * Typed list that keeps null through a parcel round trip: writeTypedList writes a null marker
     * for it, and createTypedArrayList returns null when it reads that marker.
     */
    public ArrayList<ButtonInfo> button_list;
    public ArrayList<Photo> img_path;
    public String category_name;
    /**
     * Plain string list, written with writeStringList and rebuilt as a new ArrayList by
     * createStringArrayList.
     */
    public ArrayList<String> carefully_tips;
    public String carefully_id;
    /**
     * The is_* and show_* values are plain ints parcelled with writeInt; any the parser leaves
     * unset stay at Java's default of 0.
     */
    public int is_carefully;
    public int card_media_type;
    public String want_desc;
    public String time;
    public String order_no;
    public String card_img_path;
    public String lbs_before;
    public String order_no_show;
    public String system_phone;

    public String nickname;
    public int sex;
    public String face;
    public String age;

    public int gym_id;
    public int shop_id;
    public String addr;
    /**
     * Kept as text rather than a number, so parcelling and toString pass it through unchanged; any
     * arithmetic on it needs parsing first.
     */
    public String price;// 用户实际支付
    public String coach_price;
    public int status;
    public String status_tip;
    public int wait_time;

    public int show_coach;
    public int is_self;
    public String pay_url;
    public int show_extend;
    public int show_new_order;

    public int show_finish;
    public int show_rate;
    public int show_user_rate;
    public int show_cancel;

    public int show_phone;
    public int show_location;
    public String location;
    public int show_chat;

    public String uid;
    public String coach_uid;
    /**
     * Nested Parcelable written with writeParcelable, which records its class name before its
     * contents. OrderDetailRequest adds it as a list item of its own when it is non-null.
     */
    public OrderDetailLonger extend_list;
    public int is_custom;
    public String level_icon;
    public String addr_desc;// 补充地址信息
    public String user_bad_comment_title;
    /**
     * Must be an IModel as well as a Parcelable, because OrderDetailRequest adds it directly to
     * its list of items.
     */
    public ClientRate service_comment;
    public ServiceRate rate_list;
    public String need_desc;
    public String gift_price;
    /**
     * Declared as a List, but after unparcelling it is always an ArrayList, because
     * createStringArrayList builds one.
     */
    public List<String> tags;
    public int show_gift_price;
    public int is_vip;
    public String vip_card_url;
    public int black_viplevel;
    public int currency_unit; // 货币，1金币 2元
    /**
     * Last value in the parcel, so any new field added after it must be written after it and read
     * after it.
     */
    public ArrayList<MediaCard> medal_card;


    /**
     * Leaves every field at its Java default, null for objects and 0 for ints.
     */
    public OrderDetailInfo() {
    }


    /**
     * Joins fields into one string for logging; string fields are wrapped in single quotes, so a
     * null string prints as 'null', while nested objects print through their own toString.
     */
    @Override
    public String toString() {
        return "OrderDetailInfo{" +
                "button_list=" + button_list +
                ", img_path=" + img_path +
                ", category_name='" + category_name + '\'' +
                ", carefully_tips=" + carefully_tips +
                ", carefully_id='" + carefully_id + '\'' +
                ", is_carefully=" + is_carefully +
                ", card_media_type=" + card_media_type +
                ", want_desc='" + want_desc + '\'' +
                ", time='" + time + '\'' +
                ", order_no='" + order_no + '\'' +
                ", card_img_path='" + card_img_path + '\'' +
                ", lbs_before='" + lbs_before + '\'' +
                ", order_no_show='" + order_no_show + '\'' +
                ", system_phone='" + system_phone + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", face='" + face + '\'' +
                ", age='" + age + '\'' +
                ", gym_id=" + gym_id +
                ", shop_id=" + shop_id +
                ", addr='" + addr + '\'' +
                ", price='" + price + '\'' +
                ", coach_price='" + coach_price + '\'' +
                ", status=" + status +
                ", status_tip='" + status_tip + '\'' +
                ", wait_time=" + wait_time +
                ", show_coach=" + show_coach +
                ", is_self=" + is_self +
                ", pay_url='" + pay_url + '\'' +
                ", show_extend=" + show_extend +
                ", show_new_order=" + show_new_order +
                ", show_finish=" + show_finish +
                ", show_rate=" + show_rate +
                ", show_user_rate=" + show_user_rate +
                ", show_cancel=" + show_cancel +
                ", show_phone=" + show_phone +
                ", show_location=" + show_location +
                ", location='" + location + '\'' +
                ", show_chat=" + show_chat +
                ", uid='" + uid + '\'' +
                ", coach_uid='" + coach_uid + '\'' +
                ", extend_list=" + extend_list +
                ", is_custom=" + is_custom +
                ", level_icon='" + level_icon + '\'' +
                ", addr_desc='" + addr_desc + '\'' +
                ", user_bad_comment_title='" + user_bad_comment_title + '\'' +
                ", service_comment=" + service_comment +
                ", rate_list=" + rate_list +
                ", need_desc='" + need_desc + '\'' +
                ", gift_price='" + gift_price + '\'' +
                ", show_gift_price=" + show_gift_price +
                ", is_vip=" + is_vip +
                ", vip_card_url='" + vip_card_url + '\'' +
                ", black_viplevel=" + black_viplevel +
                '}';
    }


    /**
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order matters: the BaseInfo state goes first, then each field in declaration order. If a
     * write is added, removed or moved without the same change in the Parcel constructor, every
     * later read starts at the wrong offset.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.button_list);
        dest.writeTypedList(this.img_path);
        dest.writeString(this.category_name);
        dest.writeStringList(this.carefully_tips);
        dest.writeString(this.carefully_id);
        dest.writeInt(this.is_carefully);
        dest.writeInt(this.card_media_type);
        dest.writeString(this.want_desc);
        dest.writeString(this.time);
        dest.writeString(this.order_no);
        dest.writeString(this.card_img_path);
        dest.writeString(this.lbs_before);
        dest.writeString(this.order_no_show);
        dest.writeString(this.system_phone);
        dest.writeString(this.nickname);
        dest.writeInt(this.sex);
        dest.writeString(this.face);
        dest.writeString(this.age);
        dest.writeInt(this.gym_id);
        dest.writeInt(this.shop_id);
        dest.writeString(this.addr);
        dest.writeString(this.price);
        dest.writeString(this.coach_price);
        dest.writeInt(this.status);
        dest.writeString(this.status_tip);
        dest.writeInt(this.wait_time);
        dest.writeInt(this.show_coach);
        dest.writeInt(this.is_self);
        dest.writeString(this.pay_url);
        dest.writeInt(this.show_extend);
        dest.writeInt(this.show_new_order);
        dest.writeInt(this.show_finish);
        dest.writeInt(this.show_rate);
        dest.writeInt(this.show_user_rate);
        dest.writeInt(this.show_cancel);
        dest.writeInt(this.show_phone);
        dest.writeInt(this.show_location);
        dest.writeString(this.location);
        dest.writeInt(this.show_chat);
        dest.writeString(this.uid);
        dest.writeString(this.coach_uid);
        // writeParcelable writes a null marker in place of a class name when extend_list is null,
        // so a null value comes back as null on the reading side.
        dest.writeParcelable(this.extend_list, flags);
        dest.writeInt(this.is_custom);
        dest.writeString(this.level_icon);
        dest.writeString(this.addr_desc);
        dest.writeString(this.user_bad_comment_title);
        dest.writeParcelable(this.service_comment, flags);
        dest.writeParcelable(this.rate_list, flags);
        dest.writeString(this.need_desc);
        dest.writeString(this.gift_price);
        dest.writeStringList(this.tags);
        dest.writeInt(this.show_gift_price);
        dest.writeInt(this.is_vip);
        dest.writeString(this.vip_card_url);
        dest.writeInt(this.black_viplevel);
        dest.writeInt(this.currency_unit);
        dest.writeTypedList(this.medal_card);
    }

    /**
     * Mirrors writeToParcel step by step. super(in) first consumes the BaseInfo part, then each
     * read matches the write at the same position; for example, the int is_carefully is read right
     * after the string carefully_id in both.
     */
    protected OrderDetailInfo(Parcel in) {
        super(in);
        // Uses ButtonInfo.CREATOR to build each element, so the list comes back as a fresh
        // ArrayList of new objects.
        this.button_list = in.createTypedArrayList(ButtonInfo.CREATOR);
        this.img_path = in.createTypedArrayList(Photo.CREATOR);
        this.category_name = in.readString();
        this.carefully_tips = in.createStringArrayList();
        this.carefully_id = in.readString();
        this.is_carefully = in.readInt();
        this.card_media_type = in.readInt();
        this.want_desc = in.readString();
        this.time = in.readString();
        this.order_no = in.readString();
        this.card_img_path = in.readString();
        this.lbs_before = in.readString();
        this.order_no_show = in.readString();
        this.system_phone = in.readString();
        this.nickname = in.readString();
        this.sex = in.readInt();
        this.face = in.readString();
        this.age = in.readString();
        this.gym_id = in.readInt();
        this.shop_id = in.readInt();
        this.addr = in.readString();
        this.price = in.readString();
        this.coach_price = in.readString();
        this.status = in.readInt();
        this.status_tip = in.readString();
        this.wait_time = in.readInt();
        this.show_coach = in.readInt();
        this.is_self = in.readInt();
        this.pay_url = in.readString();
        this.show_extend = in.readInt();
        this.show_new_order = in.readInt();
        this.show_finish = in.readInt();
        this.show_rate = in.readInt();
        this.show_user_rate = in.readInt();
        this.show_cancel = in.readInt();
        this.show_phone = in.readInt();
        this.show_location = in.readInt();
        this.location = in.readString();
        this.show_chat = in.readInt();
        this.uid = in.readString();
        this.coach_uid = in.readString();
        // The class loader lets readParcelable load the class whose name writeParcelable recorded
        // and find its CREATOR.
        this.extend_list = in.readParcelable(OrderDetailLonger.class.getClassLoader());
        this.is_custom = in.readInt();
        this.level_icon = in.readString();
        this.addr_desc = in.readString();
        this.user_bad_comment_title = in.readString();
        this.service_comment = in.readParcelable(ClientRate.class.getClassLoader());
        this.rate_list = in.readParcelable(ServiceRate.class.getClassLoader());
        this.need_desc = in.readString();
        this.gift_price = in.readString();
        this.tags = in.createStringArrayList();
        this.show_gift_price = in.readInt();
        this.is_vip = in.readInt();
        this.vip_card_url = in.readString();
        this.black_viplevel = in.readInt();
        this.currency_unit = in.readInt();
        this.medal_card = in.createTypedArrayList(MediaCard.CREATOR);
    }

    /**
     * Required by the Parcelable contract: createFromParcel delegates to the protected Parcel
     * constructor, and newArray only allocates an array filled with nulls.
     */
    public static final Creator<OrderDetailInfo> CREATOR = new Creator<OrderDetailInfo>() {
        @Override
        public OrderDetailInfo createFromParcel(Parcel source) {
            return new OrderDetailInfo(source);
        }

        @Override
        public OrderDetailInfo[] newArray(int size) {
            return new OrderDetailInfo[size];
        }
    };
}
