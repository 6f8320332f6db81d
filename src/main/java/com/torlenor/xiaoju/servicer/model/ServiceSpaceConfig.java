/*
 * Aggregates a provider's space settings on top of BaseInfo: the upload config, agreement flag and
 * links, free and charged videos, a face video, photos, tags, user info, job and id-card details,
 * skills, Q&A, wx_sell, the price config and four video counts. Nested objects use their own
 * Parcelable code, with single objects going through writeParcelable and lists through typed lists
 * or string lists. Both parcel methods walk the same 24 fields in the same order after the
 * BaseInfo section, so any new field must be added at matching positions in both.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.List;

public class ServiceSpaceConfig extends BaseInfo implements Parcelable, IModel {
    /**
     * Written with writeParcelable, which records the class name, so reading it needs a class
     * loader that can find UpConfig.
     */
    public UpConfig up_config;

    public int is_show_agreement;
    public String skill_url;
    public String agreement_url;
    public List<Video> videos;
    /**
     * Has the same element type as videos and is read with the same Video.CREATOR, but it is a
     * separate list at its own position in the parcel.
     */
    public List<Video> charge_videos;
    /**
     * A single Video, parcelled with writeParcelable rather than as a typed list, so it is read
     * back with readParcelable.
     */
    public Video facevideo;
    public List<Photo> photos;
    public List<Photo> cover_photo;
    public List<String> tags;
    public UserInfo userinfo;

    public String facevideo_example_url;
    public List<String> default_tags;
    public JobAuth job_auth;
    public IdcardAuth idcard_auth;
    public List<SkillDetails> skill_list;
    public HomeQa home_qa;
    public WxSell wx_sell;
    public List<SkillRet> skill_ret;
    public VideoPriceConfigItem video_price_config;
    public int video_free_time;
    public int video_buy_num;
    public int max_video_num;
    public int pay_video_max_num;

    /**
     * Prints a subset of the fields. skill_url, charge_videos and everything after idcard_auth are
     * left out, so those values have to be checked directly when debugging.
     */
    @Override
    public String toString() {
        return "ServiceSpaceConfig{" +
                "up_config=" + up_config +
                ", is_show_agreement=" + is_show_agreement +
                ", agreement_url='" + agreement_url + '\'' +
                ", videos=" + videos +
                ", facevideo=" + facevideo +
                ", photos=" + photos +
                ", cover_photo=" + cover_photo +
                ", tags=" + tags +
                ", userinfo=" + userinfo +
                ", facevideo_example_url='" + facevideo_example_url + '\'' +
                ", default_tags=" + default_tags +
                ", job_auth=" + job_auth +
                ", idcard_auth=" + idcard_auth +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable writes the concrete class name and then the object's own data, or a null
        // marker, so a null nested object round-trips as null.
        dest.writeParcelable(this.up_config, flags);
        dest.writeInt(this.is_show_agreement);
        dest.writeString(this.skill_url);
        dest.writeString(this.agreement_url);
        dest.writeTypedList(this.videos);
        dest.writeTypedList(this.charge_videos);
        dest.writeParcelable(this.facevideo, flags);
        dest.writeTypedList(this.photos);
        dest.writeTypedList(this.cover_photo);
        // String lists use writeStringList and come back as an ArrayList through
        // createStringArrayList; a null list stays null.
        dest.writeStringList(this.tags);
        dest.writeParcelable(this.userinfo, flags);
        dest.writeString(this.facevideo_example_url);
        dest.writeStringList(this.default_tags);
        dest.writeParcelable(this.job_auth, flags);
        dest.writeParcelable(this.idcard_auth, flags);
        dest.writeTypedList(this.skill_list);
        dest.writeParcelable(this.home_qa, flags);
        dest.writeParcelable(this.wx_sell, flags);
        dest.writeTypedList(this.skill_ret);
        dest.writeParcelable(this.video_price_config, flags);
        // The four ints are written last and read last. An instance built with the default
        // constructor holds 0 for each of them.
        dest.writeInt(this.video_free_time);
        dest.writeInt(this.video_buy_num);
        dest.writeInt(this.max_video_num);
        dest.writeInt(this.pay_video_max_num);
    }

    public ServiceSpaceConfig() {
    }

    protected ServiceSpaceConfig(Parcel in) {
        super(in);
        // Each readParcelable passes the class loader of the expected class, while the lists are
        // rebuilt through their element type's CREATOR and need no loader.
        this.up_config = in.readParcelable(UpConfig.class.getClassLoader());
        this.is_show_agreement = in.readInt();
        this.skill_url = in.readString();
        this.agreement_url = in.readString();
        this.videos = in.createTypedArrayList(Video.CREATOR);
        this.charge_videos = in.createTypedArrayList(Video.CREATOR);
        this.facevideo = in.readParcelable(Video.class.getClassLoader());
        this.photos = in.createTypedArrayList(Photo.CREATOR);
        this.cover_photo = in.createTypedArrayList(Photo.CREATOR);
        this.tags = in.createStringArrayList();
        this.userinfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.facevideo_example_url = in.readString();
        this.default_tags = in.createStringArrayList();
        this.job_auth = in.readParcelable(JobAuth.class.getClassLoader());
        this.idcard_auth = in.readParcelable(IdcardAuth.class.getClassLoader());
        this.skill_list = in.createTypedArrayList(SkillDetails.CREATOR);
        this.home_qa = in.readParcelable(HomeQa.class.getClassLoader());
        this.wx_sell = in.readParcelable(WxSell.class.getClassLoader());
        this.skill_ret = in.createTypedArrayList(SkillRet.CREATOR);
        this.video_price_config = in.readParcelable(VideoPriceConfigItem.class.getClassLoader());
        this.video_free_time = in.readInt();
        this.video_buy_num = in.readInt();
        this.max_video_num = in.readInt();
        this.pay_video_max_num = in.readInt();
    }

    public static final Creator<ServiceSpaceConfig> CREATOR = new Creator<ServiceSpaceConfig>() {
        @Override
        public ServiceSpaceConfig createFromParcel(Parcel source) {
            return new ServiceSpaceConfig(source);
        }

        @Override
        public ServiceSpaceConfig[] newArray(int size) {
            return new ServiceSpaceConfig[size];
        }
    };
}
