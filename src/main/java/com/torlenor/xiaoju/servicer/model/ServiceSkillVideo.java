/*
 * Holds a video link, a preview image and a size kept as text, and parcels the three strings in
 * declaration order.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceSkillVideo implements Parcelable {
    public String url;
    public String img;
    /**
     * A String, so any unit or formatting in the value is carried as is and is never parsed here.
     */
    public String size;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.img);
        dest.writeString(this.size);
    }

    public ServiceSkillVideo() {
    }

    /**
     * Reads url, img and size in write order. A swap would go unnoticed, since all three are
     * strings.
     */
    protected ServiceSkillVideo(Parcel in) {
        this.url = in.readString();
        this.img = in.readString();
        this.size = in.readString();
    }

    public static final Parcelable.Creator<ServiceSkillVideo> CREATOR = new Parcelable.Creator<ServiceSkillVideo>() {
        @Override
        public ServiceSkillVideo createFromParcel(Parcel source) {
            return new ServiceSkillVideo(source);
        }

        @Override
        public ServiceSkillVideo[] newArray(int size) {
            return new ServiceSkillVideo[size];
        }
    };
}
