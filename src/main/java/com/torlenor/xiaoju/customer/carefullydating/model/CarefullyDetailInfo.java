/*
 * Holds the detail payload for one item: title, star count, description, cover media, address, tip
 * and sort strings, share data, evaluations, a send-button flag and a config object. It extends
 * BaseInfo and moves through Android Parcels. writeToParcel first lets BaseInfo write its part,
 * then writes each field in a fixed order, and the Parcel constructor reads them back in the same
 * order after super(in). Nested objects travel as Parcelables read with their own class loaders,
 * and the two string lists travel as string lists.
 */
package com.torlenor.xiaoju.customer.carefullydating.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.customer.home.model.CarefullyConfig;
import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.List;

/**
 * content: 详情
 */
public class CarefullyDetailInfo extends BaseInfo implements IModel {
    public CarefullyDetailInfoTitle title;
    public int star;
    public CarefullyDetailInfodescription description;
    public CarefullyDetailInfoImgPath cover;
    public CarefullyDetailInfoAddress address;
    public List<String> tips;
    public List<String> sort;
    public CommonSharePostData share;
    public CarefullyDetailsEvaluate evaluate;
    public int show_send_button;//1发送，其他服务人
    public CarefullyConfig carefully_config;

    public CarefullyDetailInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data must come first, because the Parcel constructor calls super(in) before
        // reading any field here. The two sides form one positional stream.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.title, flags);
        dest.writeInt(this.star);
        dest.writeParcelable(this.description, flags);
        dest.writeParcelable(this.cover, flags);
        dest.writeParcelable(this.address, flags);
        dest.writeStringList(this.tips);
        dest.writeStringList(this.sort);
        dest.writeParcelable(this.share, flags);
        dest.writeParcelable(this.evaluate, flags);
        dest.writeInt(this.show_send_button);
        dest.writeParcelable(this.carefully_config, flags);
    }

    /**
     * Reads fields strictly in the order writeToParcel wrote them. Adding, removing or reordering
     * a field on one side without the other shifts every later read onto the wrong values.
     */
    protected CarefullyDetailInfo(Parcel in) {
        super(in);
        this.title = in.readParcelable(CarefullyDetailInfoTitle.class.getClassLoader());
        this.star = in.readInt();
        this.description = in.readParcelable(CarefullyDetailInfodescription.class.getClassLoader());
        this.cover = in.readParcelable(CarefullyDetailInfoImgPath.class.getClassLoader());
        this.address = in.readParcelable(CarefullyDetailInfoAddress.class.getClassLoader());
        // createStringArrayList returns null when a null list was written, so tips and sort can be
        // null after unparceling.
        this.tips = in.createStringArrayList();
        this.sort = in.createStringArrayList();
        this.share = in.readParcelable(CommonSharePostData.class.getClassLoader());
        this.evaluate = in.readParcelable(CarefullyDetailsEvaluate.class.getClassLoader());
        this.show_send_button = in.readInt();
        this.carefully_config = in.readParcelable(CarefullyConfig.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No field carries a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Lets the framework rebuild instances through the protected Parcel constructor. newArray only
     * allocates an empty typed array.
     */
    public static final Parcelable.Creator<CarefullyDetailInfo> CREATOR = new Parcelable.Creator<CarefullyDetailInfo>() {
        @Override
        public CarefullyDetailInfo createFromParcel(Parcel source) {
            return new CarefullyDetailInfo(source);
        }

        @Override
        public CarefullyDetailInfo[] newArray(int size) {
            return new CarefullyDetailInfo[size];
        }
    };
}
