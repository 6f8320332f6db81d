/*
 * Describes one coach service category as the server sends it: its timing window, names, price
 * bounds, images, the usual location's address, flags for drinking, identity hiding and order
 * dispatch, and display icons. It is parcelled field by field so it can travel between Android
 * components. writeToParcel and the Parcel constructor walk the same 64 values in the same order,
 * and a value's position is its only identification in the stream. toString prints a debug view of
 * most fields.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.customer.carefullydating.model.CarefullyDetailInfoImgPath;
import com.torlenor.xiaoju.customer.model.SpeedyImageBlock;
import com.torlenor.xiaoju.customer.model.UpImgInfo;

import java.util.ArrayList;

/**
 * 教练服务详情基本信息
 */
public class CategoryInfo implements Parcelable, IModel {
    /** 服务ID */
    public int category_id = -1;
    /** 可开始时间-相对当前时间 */
    public int min_begin_time;
    /** 可开始-相对当前时间 */
    public int max_begin_time;
    /** 服务名称 */
    public String name;
    /** 服务名称//临时调用，后期删除 */
    public String tempName;
    /** 服务想法 */
    public String want_to;
    /** 服务简单描述 */
    public String category_desc;
    /** 服务类型{1:代练,3:合玩} */
    public int type;
    /**
     * Price options as strings, parcelled with writeStringList, so a null list comes back as null
     * rather than as an empty list.
     */
    public ArrayList<String> price_list;
    /** 搜索关键字 */
    public String key_search;

    /**
     * Kept as a string, like min_duration, min_price and max_price. This class never parses them,
     * so any number format the server sends is passed through as is.
     */
    public String duration;
    /** 起始服务时长 最短时长 */
    public String min_duration;
    /** 最低价格 */
    public String min_price;
    /** 最高价格 */
    public String max_price;
    /** 排序 */
    public String sort;
    /** 服务小封面 替代字段  tmp_icon_url*/
    public String tmp_icon_url;
    /** 服务小封面 替代字段  icon_url*/
    public String icon_url;
    /** 服务缩略图列表 */
    public ArrayList<UpImgInfo> img_path;
    //是否已经缓存 用来控制icon的显示情况 用来节省流量
    public boolean isCached;
    /** 求带人 求带数 */
    public String online_count;
    /** 服务接单教练数量 */
    public String speedy_count;
    /** 微约服务列表 状态颜色 */
    public String color;
    /** 服务提供的免费服务 气泡文字；如果为空，则不显示 基本信息栏位 */
    public String free_icon;
    /** 微约服务列表 多教练服务介绍 */
    public ArrayList<String> desc_list;
    /** 服务教练随机头像列表 二维数组 */
    public ArrayList<String> face_rand;
    /** 服务教练随机头像列表 一维数组 */
    public ArrayList<String> face_list;
    /** 背景图 */
    public String background_url;
    /** 选项 1 亮色 0 透明 */
    public int is_opacity;
    /** 常用胡同id */
    public String shop_id;
    /** 常用胡同名称 */
    public String shop_name;
    /** 常用胡同省份名称 */
    public String prov_name;
    /** 常用胡同城市名称 */
    public String city_name;
    /** 期望性别 */
    public int want_sex;
    /** 期望开课人数 */
    public int coach_num;
    /** 经纬度 */
    public String long_lat;
    /**
     * Price as a string, separate from the int default_price further down; both are parcelled, at
     * different positions.
     */
    public String price;
    /** 常用胡同所在区 */
    public String addr_desc;
    /** 常用胡同地址 */
    public String addr;
    /** 补充说明 */
    public String want_desc;
    /** 是否能喝酒 1:是 */
    public int is_drink;
    /** 是否需要开酒证 */
    public int is_open_drink;
    /** 是否隐藏身份信息 1:隐藏  */
    public int is_hide_identity;
    /** 微约服务列表 开始条件 */
    public SpeedyImageBlock speedy_bg;
    /** 服务选择页面进入用 */
    public String carefully_id;
    /** 服务选择页面进入用 */
    public CarefullyDetailInfoImgPath cover;
    /** 服务用的大icon地址 */
    public String icon;
    /** 服务选择页面的灰色icon */
    public String gray_icon;
    /** 大icon的资源id */
    public int iconResId;
    /** 服务选择页面的灰色icon资源id */
    public int grayIconResId;
    /** 0:无附加费 1:有附加费 */
    public int additional;
    /** 是否显示设备模式 */
    public int show_push_mode;
    /** 派单模式 {1:指定教练(临约定制)，2:系统指定}  */
    public int push_mode;
    /** 附加分类ID集合 如果存在 则使用此处分类ID集合 */
    public String ext_category_ids;
    /** 订单类型，例如微约服务ID11，返回 11_0 */
    public String category_type;
    /** 默认定价 */
    public int default_price;
    /** 技能类型 0:陪滑 1:教学 */
    public int skill_type;
    /** 是否支持拼单 */
    public int is_group_order;
    /** 是否停用 */
    public int is_disable;
    /** 延迟开始（暂停派单）{如果空 则不提示} */
    public int delay_seconds;
    /** 化工术外链 */
    public String url;
    /** 加价选项翻页 */
    @SerializedName("addition")
    public ArrayList<String> addition;
    /** 上课地址 */
    public String want_area;

    /** 隐藏状态  0:展示(默认状态)  1:下单页可见  2:列表不可见  3:列表都不可见(下单页的入口) */
    public String invisible;

    /** 隐藏公告 */
    public String invisible_nickname;

    /**
     * The no-arg constructor leaves category_id at its initializer value -1. Other primitive
     * fields stay 0 or false and references stay null until a JSON mapper or the caller fills
     * them.
     */
    public CategoryInfo() {
    }

    /**
     * Concatenates fields for logging, with lists and nested objects using their own toString.
     * invisible and invisible_nickname are not part of the output.
     */
    @Override
    public String toString() {
        return "CategoryInfo{" +
               "category_id=" + category_id +
               ", min_begin_time=" + min_begin_time +
               ", max_begin_time=" + max_begin_time +
               ", name='" + name + '\'' +
               ", tempName='" + tempName + '\'' +
               ", want_to='" + want_to + '\'' +
               ", category_desc='" + category_desc + '\'' +
               ", type=" + type +
               ", price_list=" + price_list +
               ", key_search='" + key_search + '\'' +
               ", duration='" + duration + '\'' +
               ", min_duration='" + min_duration + '\'' +
               ", min_price='" + min_price + '\'' +
               ", max_price='" + max_price + '\'' +
               ", sort='" + sort + '\'' +
               ", tmp_icon_url='" + tmp_icon_url + '\'' +
               ", icon_url='" + icon_url + '\'' +
               ", img_path=" + img_path +
               ", isCached=" + isCached +
               ", online_count='" + online_count + '\'' +
               ", speedy_count='" + speedy_count + '\'' +
               ", color='" + color + '\'' +
               ", free_icon='" + free_icon + '\'' +
               ", desc_list=" + desc_list +
               ", face_rand=" + face_rand +
               ", face_list=" + face_list +
               ", background_url='" + background_url + '\'' +
               ", is_opacity=" + is_opacity +
               ", shop_id='" + shop_id + '\'' +
               ", shop_name='" + shop_name + '\'' +
               ", prov_name='" + prov_name + '\'' +
               ", city_name='" + city_name + '\'' +
               ", want_sex=" + want_sex +
               ", coach_num=" + coach_num +
               ", long_lat='" + long_lat + '\'' +
               ", price='" + price + '\'' +
               ", addr_desc='" + addr_desc + '\'' +
               ", addr='" + addr + '\'' +
               ", want_desc='" + want_desc + '\'' +
               ", is_drink=" + is_drink +
               ", is_open_drink=" + is_open_drink +
               ", is_hide_identity=" + is_hide_identity +
               ", speedy_bg=" + speedy_bg +
               ", carefully_id='" + carefully_id + '\'' +
               ", cover=" + cover +
               ", icon='" + icon + '\'' +
               ", gray_icon='" + gray_icon + '\'' +
               ", iconResId=" + iconResId +
               ", grayIconResId=" + grayIconResId +
               ", additional=" + additional +
               ", show_push_mode=" + show_push_mode +
               ", push_mode=" + push_mode +
               ", ext_category_ids='" + ext_category_ids + '\'' +
               ", category_type='" + category_type + '\'' +
               ", default_price=" + default_price +
               ", skill_type=" + skill_type +
               ", is_group_order=" + is_group_order +
               ", is_disable=" + is_disable +
               ", delay_seconds=" + delay_seconds +
               ", url='" + url + '\'' +
               ", addition=" + addition +
               ", want_area='" + want_area + '\'' +
               '}';
    }

    /**
     * Writes 64 values in a fixed order that the Parcel constructor mirrors line for line. For
     * example, inserting a String after name here but not there would make tempName read that new
     * value, and every later field would read its neighbour's data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // category_id goes first, including the -1 it holds when it was never assigned.
        dest.writeInt(this.category_id);
        dest.writeInt(this.min_begin_time);
        dest.writeInt(this.max_begin_time);
        dest.writeString(this.name);
        dest.writeString(this.tempName);
        dest.writeString(this.want_to);
        dest.writeString(this.category_desc);
        dest.writeInt(this.type);
        // writeStringList stores the size, or -1 for null, then each string; createStringArrayList
        // reverses this.
        dest.writeStringList(this.price_list);
        dest.writeString(this.key_search);
        dest.writeString(this.duration);
        dest.writeString(this.min_duration);
        dest.writeString(this.min_price);
        dest.writeString(this.max_price);
        dest.writeString(this.sort);
        dest.writeString(this.tmp_icon_url);
        dest.writeString(this.icon_url);
        // writeTypedList writes each UpImgInfo through its own writeToParcel without a class name,
        // so the reader must supply UpImgInfo.CREATOR. The list element type and the creator have
        // to change together.
        dest.writeTypedList(this.img_path);
        // isCached goes as a single byte, 1 for true and 0 for false, and on reading any nonzero
        // byte means true.
        dest.writeByte(this.isCached ? (byte) 1 : (byte) 0);
        dest.writeString(this.online_count);
        dest.writeString(this.speedy_count);
        dest.writeString(this.color);
        dest.writeString(this.free_icon);
        dest.writeStringList(this.desc_list);
        dest.writeStringList(this.face_rand);
        dest.writeStringList(this.face_list);
        dest.writeString(this.background_url);
        dest.writeInt(this.is_opacity);
        dest.writeString(this.shop_id);
        dest.writeString(this.shop_name);
        dest.writeString(this.prov_name);
        dest.writeString(this.city_name);
        dest.writeInt(this.want_sex);
        dest.writeInt(this.coach_num);
        dest.writeString(this.long_lat);
        dest.writeString(this.price);
        dest.writeString(this.addr_desc);
        dest.writeString(this.addr);
        dest.writeString(this.want_desc);
        dest.writeInt(this.is_drink);
        dest.writeInt(this.is_open_drink);
        dest.writeInt(this.is_hide_identity);
        // writeParcelable records the concrete class name before the data and writes a null marker
        // for a null speedy_bg, so the class loader the reader passes must be able to load that
        // class.
        dest.writeParcelable(this.speedy_bg, flags);
        dest.writeString(this.carefully_id);
        // cover is handled the same way as speedy_bg; its reader uses CarefullyDetailInfoImgPath's
        // class loader.
        dest.writeParcelable(this.cover, flags);
        dest.writeString(this.icon);
        dest.writeString(this.gray_icon);
        dest.writeInt(this.iconResId);
        dest.writeInt(this.grayIconResId);
        dest.writeInt(this.additional);
        dest.writeInt(this.show_push_mode);
        dest.writeInt(this.push_mode);
        dest.writeString(this.ext_category_ids);
        dest.writeString(this.category_type);
        // default_price is an int while price and min_price are strings; each is read back with
        // the matching readInt or readString.
        dest.writeInt(this.default_price);
        dest.writeInt(this.skill_type);
        dest.writeInt(this.is_group_order);
        dest.writeInt(this.is_disable);
        dest.writeInt(this.delay_seconds);
        dest.writeString(this.url);
        // addition is another string list. It and the three strings after it are the last values,
        // so new fields can be appended after invisible_nickname in both methods without
        // disturbing earlier positions.
        dest.writeStringList(this.addition);
        dest.writeString(this.want_area);
        dest.writeString(this.invisible);
        dest.writeString(this.invisible_nickname);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. The field initializer has
     * already set category_id to -1, but the first readInt overwrites it with the parcelled id.
     */
    protected CategoryInfo(Parcel in) {
        this.category_id = in.readInt();
        this.min_begin_time = in.readInt();
        this.max_begin_time = in.readInt();
        this.name = in.readString();
        this.tempName = in.readString();
        this.want_to = in.readString();
        this.category_desc = in.readString();
        this.type = in.readInt();
        // Returns null when the writer saw a null list, so price_list may be null after
        // unparcelling.
        this.price_list = in.createStringArrayList();
        this.key_search = in.readString();
        this.duration = in.readString();
        this.min_duration = in.readString();
        this.min_price = in.readString();
        this.max_price = in.readString();
        this.sort = in.readString();
        this.tmp_icon_url = in.readString();
        this.icon_url = in.readString();
        // Rebuilds each image through UpImgInfo.CREATOR; a list that was null when written comes
        // back as null.
        this.img_path = in.createTypedArrayList(UpImgInfo.CREATOR);
        this.isCached = in.readByte() != 0;
        this.online_count = in.readString();
        this.speedy_count = in.readString();
        this.color = in.readString();
        this.free_icon = in.readString();
        // desc_list, face_rand and face_list are all plain string lists, read in the order they
        // were written.
        this.desc_list = in.createStringArrayList();
        this.face_rand = in.createStringArrayList();
        this.face_list = in.createStringArrayList();
        this.background_url = in.readString();
        this.is_opacity = in.readInt();
        this.shop_id = in.readString();
        this.shop_name = in.readString();
        this.prov_name = in.readString();
        this.city_name = in.readString();
        this.want_sex = in.readInt();
        this.coach_num = in.readInt();
        this.long_lat = in.readString();
        this.price = in.readString();
        this.addr_desc = in.readString();
        this.addr = in.readString();
        this.want_desc = in.readString();
        this.is_drink = in.readInt();
        this.is_open_drink = in.readInt();
        this.is_hide_identity = in.readInt();
        // The class loader lets readParcelable find the class named in the stream; a null written
        // for speedy_bg yields null here.
        this.speedy_bg = in.readParcelable(SpeedyImageBlock.class.getClassLoader());
        this.carefully_id = in.readString();
        this.cover = in.readParcelable(CarefullyDetailInfoImgPath.class.getClassLoader());
        this.icon = in.readString();
        this.gray_icon = in.readString();
        this.iconResId = in.readInt();
        this.grayIconResId = in.readInt();
        this.additional = in.readInt();
        this.show_push_mode = in.readInt();
        this.push_mode = in.readInt();
        this.ext_category_ids = in.readString();
        this.category_type = in.readString();
        this.default_price = in.readInt();
        this.skill_type = in.readInt();
        this.is_group_order = in.readInt();
        this.is_disable = in.readInt();
        this.delay_seconds = in.readInt();
        this.url = in.readString();
        this.addition = in.createStringArrayList();
        this.want_area = in.readString();
        // The last two reads match the last two writes, and with them all 64 values are consumed.
        this.invisible = in.readString();
        this.invisible_nickname = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild CategoryInfo objects from a Parcel, for single objects and,
     * through newArray, for arrays.
     */
    public static final Parcelable.Creator<CategoryInfo> CREATOR = new Parcelable.Creator<CategoryInfo>() {
        @Override
        public CategoryInfo createFromParcel(Parcel source) {
            return new CategoryInfo(source);
        }

        @Override
        public CategoryInfo[] newArray(int size) {
            return new CategoryInfo[size];
        }
    };

    /**
     * 0 reports no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
