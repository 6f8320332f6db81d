/*
 * Bundles many settings into one object that can be sent through an Android Parcel: city lists,
 * counts, price strings and int floors, category and banner lists, and several nested config
 * objects. writeToParcel and the Parcel constructor share one field sequence. Nested objects go
 * through writeParcelable and readParcelable with their own class loader, typed lists go through
 * each element type's CREATOR, and the Integer list goes through the generic writeList and
 * readList pair. Changing any field means editing both methods at the same position.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.home.model.CarefullyConfig;
import com.torlenor.xiaoju.customer.home.model.CarefullyInfo;
import com.torlenor.xiaoju.servicer.model.UpConfig;

import java.util.ArrayList;

public class SpeedyData implements Parcelable {
    public ArrayList<String> select_city;//支持发布帮拍的城市
    public String default_city;
    public UpConfig up_config;
    public int max_coach_count;// 邀约最大数量
    public int max_begin_day;// 最大预约天数
    public int button_type;
    public String call_video_price;
    public String call_video_text;
    public String speedy_call_text;
    public ArrayList<CoachCityList> coach_city_list;
    /**
     * Maps the delay_seconds JSON key onto the camelCase field delaySeconds.
     */
    @SerializedName("delay_seconds")
    public int delaySeconds;// 等待秒数
    public String begin_time_all;// 0-24h可填单
    public String grab_text;
    public ArrayList<CategoryInfo> category_list;
    public int cancelCount;// 扣费次数
    public ArrayList<BannerInfo> background;
    /**
     * minPrice and maxPrice are Strings, unlike the int price floors below, so any numeric
     * comparison needs parsing first.
     */
    public String minPrice;//最小价格
    public String maxPrice;//最大价格
    public FirstVideoBlock first_video;
    public int has_free_video;// 是否拥有免费联系权限
    public ArrayList<CategoryInfo> history_speedy;
    public CarefullyConfig carefully_config;
    public ArrayList<CarefullyInfo> carefully_list;
    public int low_price;//日常的底价，低于这个价格需要转接人工
    public int low_drink_price;//酒局的底价，低于这个价格需要转接人工
    public int low_game_price;//游戏底价，低于这个价格需要转接人工
    public int min_drink_price;//转接人工温馨提示对方设置的打招呼价格下限
    public ArrayList<String> toutiao_list;//广播列表（0：为第几字段）
    public ArrayList<CategoryInfo> animate_list;
    public int first_order;//首次预约提示
    public MergeCategoryConfig merge_category_config;
    public ArrayList<CategoryIconInfo> category_type_list;
    /**
     * Holds boxed Integers, which is why it is parcelled with writeList rather than
     * writeTypedList.
     */
    public ArrayList<Integer> hot_category_list;
    public ArrayList<NearbyCoachBlock> nearby_coach_list;
    public GentlemanInfo open_gentleman;// 服务得绅士提价数据

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here has a matching read at the same position in the Parcel constructor. A
        // single extra or missing call misaligns every field after it.
        dest.writeStringList(this.select_city);
        dest.writeString(this.default_city);
        dest.writeParcelable(this.up_config, flags);
        dest.writeInt(this.max_coach_count);
        dest.writeInt(this.max_begin_day);
        dest.writeInt(this.button_type);
        dest.writeString(this.call_video_price);
        dest.writeString(this.call_video_text);
        dest.writeString(this.speedy_call_text);
        // A typed list is stored as a length followed by each element's own writeToParcel output.
        // A null list is stored as length -1 and comes back as null.
        dest.writeTypedList(this.coach_city_list);
        dest.writeInt(this.delaySeconds);
        dest.writeString(this.begin_time_all);
        dest.writeString(this.grab_text);
        dest.writeTypedList(this.category_list);
        dest.writeInt(this.cancelCount);
        dest.writeTypedList(this.background);
        dest.writeString(this.minPrice);
        dest.writeString(this.maxPrice);
        dest.writeParcelable(this.first_video, flags);
        dest.writeInt(this.has_free_video);
        dest.writeTypedList(this.history_speedy);
        dest.writeParcelable(this.carefully_config, flags);
        dest.writeTypedList(this.carefully_list);
        dest.writeInt(this.low_price);
        dest.writeInt(this.low_drink_price);
        dest.writeInt(this.low_game_price);
        dest.writeInt(this.min_drink_price);
        dest.writeStringList(this.toutiao_list);
        dest.writeTypedList(this.animate_list);
        dest.writeInt(this.first_order);
        dest.writeParcelable(this.merge_category_config, flags);
        dest.writeTypedList(this.category_type_list);
        // writeList tags each element with its type before the value. That costs more than a typed
        // list, but it accepts Integer.
        dest.writeList(this.hot_category_list);
        dest.writeTypedList(this.nearby_coach_list);
        dest.writeParcelable(this.open_gentleman, flags);
    }

    public SpeedyData() {
    }

    /**
     * Rebuilds the object from a parcel produced by writeToParcel. Each nested Parcelable type is
     * resolved with its own class loader.
     */
    protected SpeedyData(Parcel in) {
        this.select_city = in.createStringArrayList();
        this.default_city = in.readString();
        this.up_config = in.readParcelable(UpConfig.class.getClassLoader());
        this.max_coach_count = in.readInt();
        this.max_begin_day = in.readInt();
        this.button_type = in.readInt();
        this.call_video_price = in.readString();
        this.call_video_text = in.readString();
        this.speedy_call_text = in.readString();
        this.coach_city_list = in.createTypedArrayList(CoachCityList.CREATOR);
        this.delaySeconds = in.readInt();
        this.begin_time_all = in.readString();
        this.grab_text = in.readString();
        this.category_list = in.createTypedArrayList(CategoryInfo.CREATOR);
        this.cancelCount = in.readInt();
        this.background = in.createTypedArrayList(BannerInfo.CREATOR);
        this.minPrice = in.readString();
        this.maxPrice = in.readString();
        this.first_video = in.readParcelable(FirstVideoBlock.class.getClassLoader());
        this.has_free_video = in.readInt();
        this.history_speedy = in.createTypedArrayList(CategoryInfo.CREATOR);
        this.carefully_config = in.readParcelable(CarefullyConfig.class.getClassLoader());
        this.carefully_list = in.createTypedArrayList(CarefullyInfo.CREATOR);
        this.low_price = in.readInt();
        this.low_drink_price = in.readInt();
        this.low_game_price = in.readInt();
        this.min_drink_price = in.readInt();
        this.toutiao_list = in.createStringArrayList();
        this.animate_list = in.createTypedArrayList(CategoryInfo.CREATOR);
        this.first_order = in.readInt();
        this.merge_category_config = in.readParcelable(MergeCategoryConfig.class.getClassLoader());
        this.category_type_list = in.createTypedArrayList(CategoryIconInfo.CREATOR);
        // readList fills an existing list, so one is created first. As a result, a null list
        // written by writeList comes back empty rather than null.
        this.hot_category_list = new ArrayList<Integer>();
        in.readList(this.hot_category_list, Integer.class.getClassLoader());
        this.nearby_coach_list = in.createTypedArrayList(NearbyCoachBlock.CREATOR);
        this.open_gentleman = in.readParcelable(GentlemanInfo.class.getClassLoader());
    }

    /**
     * Creator can be named without qualification because the class implements Parcelable, which
     * declares that nested type. createFromParcel delegates to the protected constructor.
     */
    public static final Creator<SpeedyData> CREATOR = new Creator<SpeedyData>() {
        @Override
        public SpeedyData createFromParcel(Parcel source) {
            return new SpeedyData(source);
        }

        @Override
        public SpeedyData[] newArray(int size) {
            return new SpeedyData[size];
        }
    };
}
