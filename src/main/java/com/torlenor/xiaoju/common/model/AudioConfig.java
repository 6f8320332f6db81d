/*
 * Holds audio recording and transcoding settings and parcels them as two longs around three ints.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioConfig implements Parcelable {
    //录制采样率
    public long recordSampleRate;
    //录制品质
    public int recordQuality;
    //录制音频通道个数
    public int recordChannel;
    //转码质量
    public int encodeQuality;
    //转码采样率
    public long encodeSampleRate;

    /**
     * The empty constructor leaves every rate, quality and channel count at 0 until it is
     * assigned.
     */
    public AudioConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence long, int, int, int, long must match the Parcel constructor exactly.
        // Reading a long where an int was written would shift every later value, so a field's type
        // and position must change in both places together.
        dest.writeLong(this.recordSampleRate);
        dest.writeInt(this.recordQuality);
        dest.writeInt(this.recordChannel);
        dest.writeInt(this.encodeQuality);
        dest.writeLong(this.encodeSampleRate);
    }

    protected AudioConfig(Parcel in) {
        this.recordSampleRate = in.readLong();
        this.recordQuality = in.readInt();
        this.recordChannel = in.readInt();
        this.encodeQuality = in.readInt();
        this.encodeSampleRate = in.readLong();
    }

    public static final Parcelable.Creator<AudioConfig> CREATOR = new Parcelable.Creator<AudioConfig>() {
        @Override
        public AudioConfig createFromParcel(Parcel source) {
            return new AudioConfig(source);
        }

        @Override
        public AudioConfig[] newArray(int size) {
            return new AudioConfig[size];
        }
    };
}
