/*
 * Holds the state of a release form being filled in: price, category, address, time, requirements,
 * images and service options. Getters marked for data binding return an empty string or a default
 * text instead of null. Each paired setter stores the value and then notifies the binding id of
 * the displayed property, which is not always the field's own name. Category checks read the
 * chosen category's type and cached flag, and the object is copied through a Parcel by writing and
 * reading every field in one fixed order.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.anbetter.log.MLog;
import com.solnevel.beyond.BR;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.lbs.bean.LocationInfo;

import java.util.ArrayList;

public class ReleaseInfo extends BaseObservable implements Parcelable {

    private static final String TAG = "ReleaseInfo";
    public String price;// 价格
    public int pricePosition = 1;
    public String delegate_total_price;//委托总价
    public LocationInfo locationInfo; //地理信息
    public String cityName;
    public CategoryInfo categoryInfo;
    public boolean showRange;// 范围显示控制
    public DatingAddress address;
    // 多选的分类
    public ArrayList<CategoryInfo> mMultiSelectCategory;
    public String showTimeData;
    public String require;
    /**
     * It is created empty here, but the Parcel constructor replaces it with whatever was written,
     * so it is null after unparcelling if null was written.
     */
    public ArrayList<UpImgInfo> mUpImgList = new ArrayList<>();
    public boolean showAddressRemarks;
    public String beginTime;
    public String duration;
    public String gameArea;//游戏分区
    public int wanSex = -1;// 选择的性别
    public int serviceCount = 1;
    public int serviceSelCount = 1;//selected count
    public boolean isAnonymous;//匿名
    public String videoAddress;
    public String addressRemarksHint;
    public String order_no;
    public int push_mode;
    public int show_push_mode;

    public ReleaseInfo() {

    }

    public ReleaseInfo(CategoryInfo info) {
        this.categoryInfo = info;
    }


    @Bindable
    public String getPriceShow() {
        if (!TextUtils.isEmpty(price)) {
            return "每人" + price + "元";
        }
        return "";
    }

    public void setPrice(String price) {
        this.price = price;
        // Notifies priceShow rather than price, so views bound to getPriceShow refresh with the
        // formatted text.
        notifyPropertyChanged(BR.priceShow);
    }

    @Bindable
    public String getDelegatePrice() {
        return TextUtils.isEmpty(delegate_total_price)
                ? "" : delegate_total_price;
    }

    public void setDelegatePrice(String delegatePrice) {
        this.delegate_total_price = delegatePrice;
        // Refreshes the delegatePrice binding served by getDelegatePrice, which maps a null total
        // to an empty string.
        notifyPropertyChanged(BR.delegatePrice);
    }

    public void setCategoryInfo(CategoryInfo info) {
        this.categoryInfo = info;
    }

    public String getWantTo() {
        if (categoryInfo != null && !TextUtils.isEmpty(categoryInfo.want_to)) {
            return categoryInfo.want_to;
        }
        return "";
    }

    @Bindable
    public String getWantDesc() {
        if (categoryInfo != null && !TextUtils.isEmpty(categoryInfo.category_desc)) {
            return categoryInfo.category_desc;
        }
        return "";
    }


    @Bindable
    public String getShowTimeData() {
        return TextUtils.isEmpty(showTimeData)
                ? "" : showTimeData;
    }

    public void setShowTimeData(String time) {
        this.showTimeData = time;
        notifyPropertyChanged(BR.showTimeData);
    }

    @Bindable
    public boolean isShowRange() {
        return showRange;
    }

    public void setRangeData(boolean showRange) {
        this.showRange = showRange;
        notifyPropertyChanged(BR.showRange);
    }


    public void setAddress(DatingAddress address) {
        this.address = address;
        // The log call dereferences the argument, so this overload needs a non-null address. Only
        // addressName is notified, so a binding on addressRemarks keeps its old text until
        // setAddressRemarks runs.
        MLog.i(TAG, "setAddress " + address.toString());
        notifyPropertyChanged(BR.addressName);
    }

    @Bindable
    public boolean isShowAddressRemarks() {
        return showAddressRemarks;
    }

    public void setShowAddressRemarks(boolean showAddressRemarks) {
        this.showAddressRemarks = showAddressRemarks;
        notifyPropertyChanged(BR.showAddressRemarks);
    }

    @Bindable
    public String getAddressRemarksHint() {
        return TextUtils.isEmpty(addressRemarksHint)
                ? "可备注包间、场地编号等信息" : addressRemarksHint;
    }

    public void setAddressRemarksHint(String mAddressRemarksHint) {
        this.addressRemarksHint = mAddressRemarksHint;
        notifyPropertyChanged(BR.addressRemarksHint);
    }

    @Bindable
    public String getAddressRemarks() {
        if (address != null && !TextUtils.isEmpty(address.addressRemarks)) {
            return address.addressRemarks;
        }
        return "";
    }

    public void setAddressRemarks(String remarks) {
        // With no address yet, the remark is dropped and no notification is sent, so an address
        // has to be set first.
        if (address != null) {
            address.addressRemarks = remarks;
            notifyPropertyChanged(BR.addressRemarks);
        }
    }

    public boolean isVideoType() {
        // Type codes as used here: 1 for the normal form (split by isCached into new and edit), 2
        // for custom and 3 for video, the same code ReleaseCategoryListRequest turns into a video
        // cell.
        return categoryInfo != null && categoryInfo.type == 3;
    }

    /**
     * 免费权益的图标
     */
    public String getFreeIcon() {
        // Reads categoryInfo without a null check, so a category must be set before calling.
        return categoryInfo.free_icon;
    }

    /**
     * 普通发布类
     */
    public boolean isNormalType() {
        // Together with isNormalEditType this splits type 1 by isCached; a null category makes
        // both false.
        return categoryInfo != null && !categoryInfo.isCached && categoryInfo.type == 1;
    }

    public boolean isNormalEditType() {
        return categoryInfo != null && categoryInfo.isCached && categoryInfo.type == 1;
    }

    /**
     * 自定义发布
     */
    public boolean isCustomType() {
        return categoryInfo != null && categoryInfo.type == 2;
    }

    public String getCategoryName() {
        // With no category, the placeholder prompt is shown instead of a name.
        return categoryInfo != null ? categoryInfo.name : "做什么";
    }

    @Bindable
    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
        notifyPropertyChanged(BR.require);
    }

    @Bindable
    public String getAddressName() {
        if (address != null) {
            // A named venue wins over the plain address text; an address built by
            // setAddress(String, String) has no gym name, so its composed region text is shown.
            return TextUtils.isEmpty(address.gymName)
                    ? address.address : address.gymName;
        }
        return "";
    }

    public void setAddress(String provName, String cityName) {
        DatingAddress address = new DatingAddress();
        address.provName = provName;
        address.cityName = cityName;
        // Example: ("Guangdong", "Guangdong") gives "Guangdong", a city of "不限地区" gives just the
        // province, and ("Guangdong", "Shenzhen") gives "Guangdong,Shenzhen".
        if (TextUtils.equals(provName, cityName)) {
            address.address = cityName;
        } else {
            if (TextUtils.equals("不限地区", cityName)) {
                address.address = provName;
            } else {
                address.address = provName + "," + cityName;
            }
        }
        // Replaces any previous address, so a gym name or remark set earlier is lost; this
        // object's cityName field is not touched.
        this.address = address;
        notifyPropertyChanged(BR.addressName);
    }

    @Override
    public String toString() {
        return "ReleaseInfo{" +
                "price='" + price + '\'' +
                ", pricePosition=" + pricePosition +
                ", delegate_total_price='" + delegate_total_price + '\'' +
                ", locationInfo=" + locationInfo +
                ", cityName='" + cityName + '\'' +
                ", categoryInfo=" + categoryInfo +
                ", showRange=" + showRange +
                ", address=" + address +
                ", mMultiSelectCategory=" + mMultiSelectCategory +
                ", showTimeData='" + showTimeData + '\'' +
                ", require='" + require + '\'' +
                ", mUpImgList=" + mUpImgList +
                ", showAddressRemarks=" + showAddressRemarks +
                ", beginTime='" + beginTime + '\'' +
                ", duration='" + duration + '\'' +
                ", wanSex=" + wanSex +
                ", serviceCount=" + serviceCount +
                ", serviceSelCount=" + serviceSelCount +
                ", videoAddress='" + videoAddress + '\'' +
                ", isAnonymous=" + isAnonymous +
                ", addressRemarksHint='" + addressRemarksHint + '\'' +
                ", order_no='" + order_no + '\'' +
                ", push_mode=" + push_mode +
                ", show_push_mode=" + show_push_mode +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format: the Parcel constructor must read the same fields in
        // the same order, so a new field goes at the same position in both.
        dest.writeString(this.price);
        dest.writeInt(this.pricePosition);
        dest.writeString(this.delegate_total_price);
        dest.writeParcelable(this.locationInfo, flags);
        dest.writeString(this.cityName);
        dest.writeParcelable(this.categoryInfo, flags);
        // Booleans go out as one byte, 1 or 0, and are read back as true when nonzero.
        dest.writeByte(this.showRange ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.address, flags);
        // Typed lists keep their null-ness across the parcel: a null list is read back as null,
        // not as an empty one.
        dest.writeTypedList(this.mMultiSelectCategory);
        dest.writeString(this.showTimeData);
        dest.writeString(this.require);
        dest.writeTypedList(this.mUpImgList);
        dest.writeByte(this.showAddressRemarks ? (byte) 1 : (byte) 0);
        dest.writeString(this.beginTime);
        dest.writeString(this.duration);
        dest.writeString(this.gameArea);
        dest.writeInt(this.wanSex);
        dest.writeInt(this.serviceCount);
        dest.writeInt(this.serviceSelCount);
        dest.writeString(this.videoAddress);
        dest.writeByte(this.isAnonymous ? (byte) 1 : (byte) 0);
        dest.writeString(this.addressRemarksHint);
        dest.writeString(this.order_no);
        dest.writeInt(this.push_mode);
        dest.writeInt(this.show_push_mode);
    }

    /**
     * Restores fields in exactly the write order of writeToParcel; binding listeners are not part
     * of the parcel, so the new instance starts with none.
     */
    protected ReleaseInfo(Parcel in) {
        this.price = in.readString();
        this.pricePosition = in.readInt();
        this.delegate_total_price = in.readString();
        this.locationInfo = in.readParcelable(LocationInfo.class.getClassLoader());
        this.cityName = in.readString();
        this.categoryInfo = in.readParcelable(CategoryInfo.class.getClassLoader());
        this.showRange = in.readByte() != 0;
        this.address = in.readParcelable(DatingAddress.class.getClassLoader());
        this.mMultiSelectCategory = in.createTypedArrayList(CategoryInfo.CREATOR);
        this.showTimeData = in.readString();
        this.require = in.readString();
        this.mUpImgList = in.createTypedArrayList(UpImgInfo.CREATOR);
        this.showAddressRemarks = in.readByte() != 0;
        this.beginTime = in.readString();
        this.duration = in.readString();
        this.gameArea = in.readString();
        this.wanSex = in.readInt();
        this.serviceCount = in.readInt();
        this.serviceSelCount = in.readInt();
        this.videoAddress = in.readString();
        this.isAnonymous = in.readByte() != 0;
        this.addressRemarksHint = in.readString();
        this.order_no = in.readString();
        this.push_mode = in.readInt();
        this.show_push_mode = in.readInt();
    }

    /**
     * Lets Android rebuild a ReleaseInfo from a Parcel, for example when it is passed in an Intent
     * or Bundle.
     */
    public static final Creator<ReleaseInfo> CREATOR = new Creator<ReleaseInfo>() {
        @Override
        public ReleaseInfo createFromParcel(Parcel source) {
            return new ReleaseInfo(source);
        }

        @Override
        public ReleaseInfo[] newArray(int size) {
            return new ReleaseInfo[size];
        }
    };
}
