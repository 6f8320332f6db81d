/*
 * Groups review data: typed lists of ProfileDetail, Tag, MannerDetail, MannerTags and NewTag, one
 * MannerInfo, one CoachDelay and a float grade. writeToParcel writes the lists with writeTypedList
 * and the single objects with writeParcelable. The Parcel constructor rebuilds them in the same
 * order, using createTypedArrayList with each element type's CREATOR and readParcelable.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * function:评价标签列表
 */
public class Comment implements Parcelable {

    public List<ProfileDetail> profile_detail;

    public MannerInfo manner_info;
    public CoachDelay coach_delay;

    public List<Tag> tags;

    public List<MannerDetail> manner_detail;

    public List<MannerTags> manner_tags;

    public List<NewTag> profile_tags;

    public float comment_grade;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores the size and then each element without its class name, so the
        // reader must pass the matching CREATOR. A null list is stored as size -1 and read back as
        // null.
        dest.writeTypedList(this.profile_detail);
        dest.writeParcelable(this.manner_info, flags);
        dest.writeParcelable(this.coach_delay, flags);
        dest.writeTypedList(this.tags);
        dest.writeTypedList(this.manner_detail);
        dest.writeTypedList(this.manner_tags);
        dest.writeTypedList(this.profile_tags);
        dest.writeFloat(this.comment_grade);
    }

    public Comment() {
    }

    protected Comment(Parcel in) {
        this.profile_detail = in.createTypedArrayList(ProfileDetail.CREATOR);
        this.manner_info = in.readParcelable(MannerInfo.class.getClassLoader());
        this.coach_delay = in.readParcelable(CoachDelay.class.getClassLoader());
        this.tags = in.createTypedArrayList(Tag.CREATOR);
        this.manner_detail = in.createTypedArrayList(MannerDetail.CREATOR);
        this.manner_tags = in.createTypedArrayList(MannerTags.CREATOR);
        this.profile_tags = in.createTypedArrayList(NewTag.CREATOR);
        // The float grade is written last and read last.
        this.comment_grade = in.readFloat();
    }

    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment(source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
