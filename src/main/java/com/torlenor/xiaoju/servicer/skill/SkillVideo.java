/*
 * Carries a skill video's cover file name, its video file name and its duration string between
 * Android components as a Parcelable.
 */
package com.torlenor.xiaoju.servicer.skill;

import android.os.Parcel;
import android.os.Parcelable;

public class SkillVideo implements Parcelable {

    public String filename;//封面
    public String video_filename;
    public String video_seconds;

    public SkillVideo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; swapping either
        // side would put strings into the wrong fields.
        dest.writeString(this.filename);
        dest.writeString(this.video_filename);
        dest.writeString(this.video_seconds);
    }

    protected SkillVideo(Parcel in) {
        this.filename = in.readString();
        this.video_filename = in.readString();
        this.video_seconds = in.readString();
    }

    public static final Creator<SkillVideo> CREATOR = new Creator<SkillVideo>() {
        @Override
        public SkillVideo createFromParcel(Parcel source) {
            return new SkillVideo(source);
        }

        @Override
        public SkillVideo[] newArray(int size) {
            return new SkillVideo[size];
        }
    };
}
