/*
 * Parcelable service rating that also implements IModel. It holds a comment text, the time it was
 * added, and two nested groups, manner_arr and profile_arr, each with an image, a title and a tag
 * list. Every class here writes its fields and reads them back in the same order. The outer class
 * nests the two groups with writeParcelable, so they are rebuilt through their own CREATORs.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;

import java.util.ArrayList;

public class ServiceRate implements IModel, Parcelable {
    public String comment_text;
    public String add_time;
    public MannerArr manner_arr;
    public ProfileAttr profile_arr;

    public ServiceRate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.comment_text);
        dest.writeString(this.add_time);
        // Groups are written with their class names. The constructor passes each group's class
        // loader so readParcelable can find its CREATOR, and a null group reads back as null.
        dest.writeParcelable(this.manner_arr, flags);
        dest.writeParcelable(this.profile_arr, flags);
    }

    protected ServiceRate(Parcel in) {
        this.comment_text = in.readString();
        this.add_time = in.readString();
        this.manner_arr = in.readParcelable(MannerArr.class.getClassLoader());
        this.profile_arr = in.readParcelable(ProfileAttr.class.getClassLoader());
    }

    public static final Creator<ServiceRate> CREATOR = new Creator<ServiceRate>() {
        @Override
        public ServiceRate createFromParcel(Parcel source) {
            return new ServiceRate(source);
        }

        @Override
        public ServiceRate[] newArray(int size) {
            return new ServiceRate[size];
        }
    };

    /**
     * Group of an image, a title and tags. ProfileAttr has the same three fields and the same
     * parcel layout, but the two are separate types.
     */
    public static class MannerArr implements Parcelable {
        public String img;
        public String title;
        public ArrayList<String> tags;

        public MannerArr() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.img);
            dest.writeString(this.title);
            // A null tags list comes back null through createStringArrayList, and an empty list
            // comes back empty.
            dest.writeStringList(this.tags);
        }

        protected MannerArr(Parcel in) {
            this.img = in.readString();
            this.title = in.readString();
            this.tags = in.createStringArrayList();
        }

        public static final Creator<MannerArr> CREATOR = new Creator<MannerArr>() {
            @Override
            public MannerArr createFromParcel(Parcel source) {
                return new MannerArr(source);
            }

            @Override
            public MannerArr[] newArray(int size) {
                return new MannerArr[size];
            }
        };
    }

    /**
     * Same fields and parcel order as MannerArr: img, title, then tags.
     */
    public static class ProfileAttr implements Parcelable {
        public String img;
        public String title;
        public ArrayList<String> tags;

        public ProfileAttr() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.img);
            dest.writeString(this.title);
            dest.writeStringList(this.tags);
        }

        protected ProfileAttr(Parcel in) {
            this.img = in.readString();
            this.title = in.readString();
            this.tags = in.createStringArrayList();
        }

        public static final Creator<ProfileAttr> CREATOR = new Creator<ProfileAttr>() {
            @Override
            public ProfileAttr createFromParcel(Parcel source) {
                return new ProfileAttr(source);
            }

            @Override
            public ProfileAttr[] newArray(int size) {
                return new ProfileAttr[size];
            }
        };
    }
}
