/*
 * Four-string popup model (title, content, enter, suggest_url) carried through Parcels.
 * writeToParcel and the Parcel constructor list the fields in the same order, and that shared
 * order is what sends each readString to the right field.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能简述：更换司乘提示弹窗提醒
 *
 */

public class CoachPassAlertEntity implements Parcelable {

    public String title;
    public String content;
    public String enter;
    public String suggest_url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.enter);
        dest.writeString(this.suggest_url);
    }

    /**
     * The fields stay null until they are set.
     */
    public CoachPassAlertEntity() {
    }

    /**
     * Swapping any two reads here would silently put, for example, content into title, because all
     * four values are strings.
     */
    protected CoachPassAlertEntity(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.enter = in.readString();
        this.suggest_url = in.readString();
    }

    public static final Parcelable.Creator<CoachPassAlertEntity> CREATOR = new Parcelable.Creator<CoachPassAlertEntity>() {
        @Override
        public CoachPassAlertEntity createFromParcel(Parcel source) {
            return new CoachPassAlertEntity(source);
        }

        @Override
        public CoachPassAlertEntity[] newArray(int size) {
            return new CoachPassAlertEntity[size];
        }
    };
}
