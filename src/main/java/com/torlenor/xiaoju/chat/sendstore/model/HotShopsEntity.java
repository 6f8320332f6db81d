/*
 * Holds one page of the shop list response: shop rows, point-of-interest stores, the district,
 * category and sort filter groups, a paging flag and the manual search text.
 * ShopDetailEntityRequest keeps the latest instance, turns poi_list into list cells and reads
 * has_more to decide whether another page may be fetched. writeToParcel and the Parcel constructor
 * walk the fields in one fixed order after the base data. Each nested object is rebuilt through
 * its own CREATOR or class loader.
 */
package com.torlenor.xiaoju.chat.sendstore.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.customer.common.model.StoreInfo;
import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * 商家列表数据，包含区域、类目、排序筛选项
 */

public class HotShopsEntity extends BaseInfo implements IModel {
    private static final long serialVersionUID = 1L;

    public ArrayList<ShopDetailEntity> list;
    public ArrayList<StoreInfo> poi_list;
    public DistrictListEntityBack district_list;
    public CategoryListEntityBack categories_list;
    public SortListEntityBack sort_list;
    /**
     * The request allows a next page only when this is exactly 1; 0 or any other value ends
     * paging.
     */
    public int has_more;
    public String is_db_data;
    public ManualText manual_text;

    public HotShopsEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.poi_list);
        dest.writeParcelable(this.district_list, flags);
        dest.writeParcelable(this.categories_list, flags);
        dest.writeParcelable(this.sort_list, flags);
        dest.writeInt(this.has_more);
        dest.writeString(this.is_db_data);
        dest.writeParcelable(this.manual_text, flags);
    }

    protected HotShopsEntity(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(ShopDetailEntity.CREATOR);
        // poi_list is read second, right after list, because writeToParcel writes it second. Typed
        // lists carry no class names, so each read needs its element CREATOR.
        this.poi_list = in.createTypedArrayList(StoreInfo.CREATOR);
        this.district_list = in.readParcelable(DistrictListEntityBack.class.getClassLoader());
        this.categories_list = in.readParcelable(CategoryListEntityBack.class.getClassLoader());
        this.sort_list = in.readParcelable(SortListEntityBack.class.getClassLoader());
        this.has_more = in.readInt();
        this.is_db_data = in.readString();
        this.manual_text = in.readParcelable(ManualText.class.getClassLoader());
    }

    /**
     * 如果不实现CREATOR属性，在应用被回收的时候会出现如下错误
     * 'XXXX' must implement static CREATOR
     */
    public static final Creator<HotShopsEntity> CREATOR = new Creator<HotShopsEntity>() {

        @Override
        public HotShopsEntity createFromParcel(Parcel source) {
            return new HotShopsEntity(source);
        }

        @Override
        public HotShopsEntity[] newArray(int size) {
            return new HotShopsEntity[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }
}
