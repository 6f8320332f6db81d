/*
 * Holds the details of an incoming call and moves them between Android components as a Parcel: the
 * caller's uid, nickname and face images, the receiver's uid, the channel name and key, a type
 * code and two int flags. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The two sequences must
 * stay in step, because a Parcel carries no field names.
 */
package com.torlenor.xiaoju.videochat.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * notes : 语音通话/视频聊天/呼吸奖励
 */

public class AgoraReceiveEntity implements Parcelable {
    public String nickname;
    public String send_uid;
    public String send_big_face;
    public String send_sml_face;
    public String call_video_id;
    public String receive_uid;
    public String channel_name;
    public String channel_key;
    public String type;//2视频聊天/10语音通话/13呼吸奖励
    public int is_new_version;//是否需要展示用户信息，为4时需要展示
    public int is_online;//是否是web端，1表示用户是web端，0表示用户是app端

    @Override
    public String toString() {
        // Only seven string fields go into this text; receive_uid, type, is_new_version and
        // is_online do not appear in the output.
        return "AgoraReceiveEntity{" +
                "nickname='" + nickname + '\'' +
                ", send_uid='" + send_uid + '\'' +
                ", send_big_face='" + send_big_face + '\'' +
                ", send_sml_face='" + send_sml_face + '\'' +
                ", call_video_id='" + call_video_id + '\'' +
                ", channel_name='" + channel_name + '\'' +
                ", channel_key='" + channel_key + '\'' +
                '}';
    }

    /**
     * On a new instance every string is null and both int flags are 0 until they are set.
     */
    public AgoraReceiveEntity() {
    }

    /**
     * 0 means the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickname);
        dest.writeString(this.send_uid);
        dest.writeString(this.send_big_face);
        dest.writeString(this.send_sml_face);
        dest.writeString(this.call_video_id);
        dest.writeString(this.receive_uid);
        dest.writeString(this.channel_name);
        dest.writeString(this.channel_key);
        // type sits after the eight identity and channel strings and before the two ints, and the
        // reader must use this same slot.
        dest.writeString(this.type);
        dest.writeInt(is_new_version);
        dest.writeInt(is_online);
    }

    /**
     * Reads eleven values in exactly the order writeToParcel wrote them; swapping two readString
     * calls would, for example, put channel_key into channel_name without any error.
     */
    protected AgoraReceiveEntity(Parcel in) {
        this.nickname = in.readString();
        this.send_uid = in.readString();
        this.send_big_face = in.readString();
        this.send_sml_face = in.readString();
        this.call_video_id = in.readString();
        this.receive_uid = in.readString();
        this.channel_name = in.readString();
        this.channel_key = in.readString();
        this.type=in.readString();
        this.is_new_version=in.readInt();
        this.is_online=in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray lets the
     * framework make typed arrays of a given size.
     */
    public static final Creator<AgoraReceiveEntity> CREATOR = new Creator<AgoraReceiveEntity>() {
        @Override
        public AgoraReceiveEntity createFromParcel(Parcel source) {
            return new AgoraReceiveEntity(source);
        }

        @Override
        public AgoraReceiveEntity[] newArray(int size) {
            return new AgoraReceiveEntity[size];
        }
    };
}
