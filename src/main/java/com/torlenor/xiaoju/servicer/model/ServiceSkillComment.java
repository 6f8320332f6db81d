/*
 * Holds a list of Tag entries, a list of MannerDetail entries and an overall grade. Both lists are
 * parcelled through their element Creators, and the float comes after them.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServiceSkillComment implements Parcelable {
    public List<Tag> tags;
    public List<MannerDetail> manner_detail;
    public float comment_grade;// 综合评分

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each typed list is written as its size followed by every element, or as -1 for a null
        // list, which createTypedArrayList turns back into null. The float is read only after both
        // lists have been consumed.
        dest.writeTypedList(this.tags);
        dest.writeTypedList(this.manner_detail);
        dest.writeFloat(this.comment_grade);
    }

    public ServiceSkillComment() {
    }

    protected ServiceSkillComment(Parcel in) {
        this.tags = in.createTypedArrayList(Tag.CREATOR);
        this.manner_detail = in.createTypedArrayList(MannerDetail.CREATOR);
        this.comment_grade = in.readFloat();
    }

    public static final Parcelable.Creator<ServiceSkillComment> CREATOR = new Parcelable.Creator<ServiceSkillComment>() {
        @Override
        public ServiceSkillComment createFromParcel(Parcel source) {
            return new ServiceSkillComment(source);
        }

        @Override
        public ServiceSkillComment[] newArray(int size) {
            return new ServiceSkillComment[size];
        }
    };
}
