/*
 * Describes the cover media for a detail item: an int type, a list of Photo objects, and strings
 * for an image path, video, title, card image and background image. writeToParcel writes the type,
 * then the photo list, then the five strings. The Parcel constructor reads them back in that order
 * and rebuilds the photos with Photo.CREATOR.
 */
package com.torlenor.xiaoju.customer.carefullydating.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.servicer.model.Photo;

import java.util.List;

/**
 * content: 图片路径封装体
 */
public class CarefullyDetailInfoImgPath implements Parcelable {

    public int type;
    public List<Photo> photos;
    public String img_path;
    public String video;
    public String title;
    public String card_img_path;
    public String background_img_path;

    public CarefullyDetailInfoImgPath() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // writeTypedList pairs with createTypedArrayList below. It writes each Photo's fields
        // without a class name, so the reader must know the element type, which Photo.CREATOR
        // supplies. A null list comes back as null.
        dest.writeTypedList(this.photos);
        dest.writeString(this.img_path);
        dest.writeString(this.video);
        dest.writeString(this.title);
        dest.writeString(this.card_img_path);
        dest.writeString(this.background_img_path);
    }

    protected CarefullyDetailInfoImgPath(Parcel in) {
        this.type = in.readInt();
        this.photos = in.createTypedArrayList(Photo.CREATOR);
        this.img_path = in.readString();
        this.video = in.readString();
        this.title = in.readString();
        this.card_img_path = in.readString();
        this.background_img_path = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CarefullyDetailInfoImgPath> CREATOR = new Creator<CarefullyDetailInfoImgPath>() {
        @Override
        public CarefullyDetailInfoImgPath createFromParcel(Parcel source) {
            return new CarefullyDetailInfoImgPath(source);
        }

        @Override
        public CarefullyDetailInfoImgPath[] newArray(int size) {
            return new CarefullyDetailInfoImgPath[size];
        }
    };
}
