/*
 * Parcelable pair of a placeholder string and an int maxlength, used by UserComment's feedback and
 * profile_feedback fields.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileFeedback implements Parcelable {
    public String placeholder;
    public int maxlength;

    public static final Parcelable.Creator<ProfileFeedback> CREATOR = new Parcelable.Creator<ProfileFeedback>() {
        @Override
        public ProfileFeedback createFromParcel(Parcel source) {
            return new ProfileFeedback(source);
        }

        @Override
        public ProfileFeedback[] newArray(int size) {
            return new ProfileFeedback[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads placeholder then maxlength, matching this write order; swapping
        // either side would mix a string with an int.
        dest.writeString(this.placeholder);
        dest.writeInt(this.maxlength);
    }

    public ProfileFeedback() {
    }

    protected ProfileFeedback(Parcel in) {
        this.placeholder = in.readString();
        this.maxlength = in.readInt();
    }
}
