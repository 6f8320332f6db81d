/*
 * Parcelable model of one skill: numeric ids, a string id, the name, media both as objects and as
 * pre-serialized strings, upload config, status, icons and description lines. Equality is decided
 * by sid, falling back to BaseInfo's equals, so collections treat skills with the same sid as the
 * same skill. The Parcel format writes BaseInfo first and then this class's fields in declaration
 * order. The two Long ids go through writeValue so that null survives.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.List;

public class SkillDetails extends BaseInfo implements IModel {

    /**
     * Boxed Long so that an id can be absent; writeValue and readValue keep null through the
     * Parcel.
     */
    public Long skill_id;
    public Long siid;
    /**
     * Gson fills sid from the JSON key "id", while skill_id and siid keep their own field names.
     */
    @SerializedName("id")
    public String sid;
    public String name;
    public Video video;
    public List<UpImgInfo> photo_list;
    public String video_str;
    public String photo_list_str;
    public UpConfig up_config;
    public int status;
    public String icon;//图标
    public String gray_icon;//灰色图标
    public List<String> desc;//说明
    public String desc_str;//说明

    public SkillDetails() {
    }

    /**
     * getId and setId read and write skill_id, the same field as getSkill_id and setSkill_id, not
     * sid.
     */
    public Long getId() {
        return skill_id;
    }

    public void setId(Long skill_id) {
        this.skill_id = skill_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideo_str() {
        return video_str;
    }

    public void setVideo_str(String video_str) {
        this.video_str = video_str;
    }

    public String getPhoto_list_str() {
        return photo_list_str;
    }

    public void setPhoto_list_str(String photo_list_str) {
        this.photo_list_str = photo_list_str;
    }

    /**
     * Takes only the string forms of video, photos and description, leaving video, photo_list,
     * up_config and desc null.
     */
    public SkillDetails(Long skill_id, Long siid, String sid, String name, String video_str, String photo_list_str, int status, String icon, String gray_icon, String desc_str) {
        this.skill_id = skill_id;
        this.siid = siid;
        this.sid = sid;
        this.name = name;
        this.video_str = video_str;
        this.photo_list_str = photo_list_str;
        this.status = status;
        this.icon = icon;
        this.gray_icon = gray_icon;
        this.desc_str = desc_str;

    }

    public Long getSkill_id() {
        return skill_id;
    }

    public void setSkill_id(Long skill_id) {
        this.skill_id = skill_id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGray_icon() {
        return gray_icon;
    }

    public void setGray_icon(String gray_icon) {
        this.gray_icon = gray_icon;
    }

    @Override
    public boolean equals(Object o) {
        // Two skills match when their sid values are equal by TextUtils.equals, which also counts
        // two null sids as equal; otherwise the result is whatever BaseInfo's equals returns. For
        // example, sid "5" and sid "5" match without any other field being looked at.
        SkillDetails skill = (SkillDetails) o;
        if (TextUtils.equals(sid, skill.sid)) return true;
        return super.equals(o);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public Long getSiid() {
        return siid;
    }

    public void setSiid(Long siid) {
        this.siid = siid;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue tags each Long with its type, so a null id is written as null and read back
        // as null by readValue.
        dest.writeValue(this.skill_id);
        dest.writeValue(this.siid);
        dest.writeString(this.sid);
        dest.writeString(this.name);
        dest.writeParcelable(this.video, flags);
        // photo_list is a typed list of UpImgInfo and is read back with UpImgInfo.CREATOR.
        dest.writeTypedList(this.photo_list);
        dest.writeString(this.video_str);
        dest.writeString(this.photo_list_str);
        dest.writeParcelable(this.up_config, flags);
        dest.writeInt(this.status);
        dest.writeString(this.icon);
        dest.writeString(this.gray_icon);
        dest.writeStringList(this.desc);
        dest.writeString(this.desc_str);
    }

    public String getDesc_str() {
        return desc_str;
    }

    public void setDesc_str(String desc_str) {
        this.desc_str = desc_str;
    }

    protected SkillDetails(Parcel in) {
        // super(in) must come first to consume BaseInfo's fields before this class reads its own.
        super(in);
        // readValue returns Object, so the cast restores the Long written by writeValue.
        this.skill_id = (Long) in.readValue(Long.class.getClassLoader());
        this.siid = (Long) in.readValue(Long.class.getClassLoader());
        this.sid = in.readString();
        this.name = in.readString();
        this.video = in.readParcelable(Video.class.getClassLoader());
        this.photo_list = in.createTypedArrayList(UpImgInfo.CREATOR);
        this.video_str = in.readString();
        this.photo_list_str = in.readString();
        this.up_config = in.readParcelable(UpConfig.class.getClassLoader());
        this.status = in.readInt();
        this.icon = in.readString();
        this.gray_icon = in.readString();
        this.desc = in.createStringArrayList();
        this.desc_str = in.readString();
    }

    public static final Creator<SkillDetails> CREATOR = new Creator<SkillDetails>() {
        @Override
        public SkillDetails createFromParcel(Parcel source) {
            return new SkillDetails(source);
        }

        @Override
        public SkillDetails[] newArray(int size) {
            return new SkillDetails[size];
        }
    };

    /**
     * Lists every field, including both the object and string forms of the media and description.
     */
    @Override
    public String toString() {
        return "SkillDetails{" +
                "skill_id=" + skill_id +
                ", siid=" + siid +
                ", sid='" + sid + '\'' +
                ", name='" + name + '\'' +
                ", video=" + video +
                ", photo_list=" + photo_list +
                ", video_str='" + video_str + '\'' +
                ", photo_list_str='" + photo_list_str + '\'' +
                ", up_config=" + up_config +
                ", status=" + status +
                ", icon='" + icon + '\'' +
                ", gray_icon='" + gray_icon + '\'' +
                ", desc=" + desc +
                ", desc_str='" + desc_str + '\'' +
                '}';
    }
}
