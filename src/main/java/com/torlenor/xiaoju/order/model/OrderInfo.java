/*
 * One order as shown in the order list, carrying a nickname and profile, shop and address, time,
 * price, category, status, a number of int switches, buttons, VIP data, delete info and tags. It
 * extends ButtonsInfo, whose state is parcelled first through super.writeToParcel and super(in).
 * The fields then follow in declaration order on both sides. getSpanName turns the nickname into a
 * SpanString using the application context. OrderListInfo carries a list of these, and
 * OrderListCellModel wraps one for display.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.common.model.SpanString;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides the state of ButtonsInfo, it keeps its own button_list and a single button_list_cell,
 * and the two are parcelled in different ways.
 */
public class OrderInfo extends ButtonsInfo implements Parcelable {

    public String order_no;
    public String nickname;
    public int sex;
    public int is_edit;
    public String face;
    public String age;

    public int gym_id;
    public int shop_id;
    public String addr;
    public String addr_desc;// 补充地址信息
    public String time;
    public String last_time;
    public String price;
    public String category_name;
    public String category_type;

    public int status;
    public String status_tip;
    public String status_action;
    public int wait_time;

    public int show_coach;
    public int is_detail;
    public int is_self;
    public int is_black;
    public String coach_uid;
    public String uid;
    public String level_icon;
    public String pay_url;
    public String user_bad_comment_title;
    public String gift_price;
    public int show_gift_price;
    public int is_vip;
    public ArrayList<ButtonInfo> button_list;
    public String vip_card_url;
    public int black_viplevel;
    public ButtonInfo button_list_cell;
    public int is_delete;
    public int is_drink;
    public OrderDelInfo delete_url;
    public int currency_unit; // 货币，1金币 2元
    public List<String> tags;

    public OrderInfo() {
    }

    /**
     * Builds a new SpanString on every call from nickname and the application context obtained
     * through DatingApp.get(), so it depends on the application being initialised.
     */
    public SpanString getSpanName() {
        SpanString spanString = new SpanString(this.nickname, DatingApp.get().getApplicationContext());
        return spanString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Superclass state first, then each field in declaration order. The Parcel constructor relies
     * on this exact sequence, so any new field must be added at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.order_no);
        dest.writeString(this.nickname);
        dest.writeInt(this.sex);
        dest.writeInt(this.is_edit);
        dest.writeString(this.face);
        dest.writeString(this.age);
        dest.writeInt(this.gym_id);
        dest.writeInt(this.shop_id);
        dest.writeString(this.addr);
        dest.writeString(this.addr_desc);
        dest.writeString(this.time);
        dest.writeString(this.last_time);
        dest.writeString(this.price);
        dest.writeString(this.category_name);
        dest.writeString(this.category_type);
        dest.writeInt(this.status);
        dest.writeString(this.status_tip);
        dest.writeString(this.status_action);
        dest.writeInt(this.wait_time);
        dest.writeInt(this.show_coach);
        dest.writeInt(this.is_detail);
        dest.writeInt(this.is_self);
        dest.writeInt(this.is_black);
        dest.writeString(this.coach_uid);
        dest.writeString(this.uid);
        dest.writeString(this.level_icon);
        dest.writeString(this.pay_url);
        dest.writeString(this.user_bad_comment_title);
        dest.writeString(this.gift_price);
        dest.writeInt(this.show_gift_price);
        dest.writeInt(this.is_vip);
        // Written with writeTypedList, which stores no class names; the reading side must supply
        // ButtonInfo.CREATOR.
        dest.writeTypedList(this.button_list);
        dest.writeString(this.vip_card_url);
        dest.writeInt(this.black_viplevel);
        // Single button written with writeParcelable, which records its class name, unlike
        // button_list above.
        dest.writeParcelable(this.button_list_cell, flags);
        dest.writeInt(this.is_delete);
        dest.writeInt(this.is_drink);
        // Nested OrderDelInfo, read back with that class's loader; a null value parcels as a null
        // marker.
        dest.writeParcelable(this.delete_url, flags);
        dest.writeInt(this.currency_unit);
        dest.writeStringList(this.tags);
    }

    /**
     * Mirrors writeToParcel: super(in) consumes the ButtonsInfo part, then each read matches the
     * write at the same position; for example, is_black is read as an int right before the string
     * coach_uid.
     */
    protected OrderInfo(Parcel in) {
        super(in);
        this.order_no = in.readString();
        this.nickname = in.readString();
        this.sex = in.readInt();
        this.is_edit = in.readInt();
        this.face = in.readString();
        this.age = in.readString();
        this.gym_id = in.readInt();
        this.shop_id = in.readInt();
        this.addr = in.readString();
        this.addr_desc = in.readString();
        this.time = in.readString();
        this.last_time = in.readString();
        this.price = in.readString();
        this.category_name = in.readString();
        this.category_type = in.readString();
        this.status = in.readInt();
        this.status_tip = in.readString();
        this.status_action = in.readString();
        this.wait_time = in.readInt();
        this.show_coach = in.readInt();
        this.is_detail = in.readInt();
        this.is_self = in.readInt();
        this.is_black = in.readInt();
        this.coach_uid = in.readString();
        this.uid = in.readString();
        this.level_icon = in.readString();
        this.pay_url = in.readString();
        this.user_bad_comment_title = in.readString();
        this.gift_price = in.readString();
        this.show_gift_price = in.readInt();
        this.is_vip = in.readInt();
        this.button_list = in.createTypedArrayList(ButtonInfo.CREATOR);
        this.vip_card_url = in.readString();
        this.black_viplevel = in.readInt();
        this.button_list_cell = in.readParcelable(ButtonInfo.class.getClassLoader());
        this.is_delete = in.readInt();
        this.is_drink = in.readInt();
        this.delete_url = in.readParcelable(OrderDelInfo.class.getClassLoader());
        this.currency_unit = in.readInt();
        // Last read, matching the final writeStringList; the list comes back as an ArrayList, or
        // as null if null was written.
        this.tags = in.createStringArrayList();
    }

    /**
     * Parcelable contract: createFromParcel delegates to the protected constructor, and newArray
     * only allocates an array of nulls.
     */
    public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            return new OrderInfo(source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
}
