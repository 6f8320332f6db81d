/*
 * Holds a lucky-wheel draw result (game id, button text and action type, gift id and count,
 * countdown, number of turns and stop position) on top of BaseInfo, and passes it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must write and read the
 * fields in the same order, with the parent's fields first.
 */
package com.torlenor.xiaoju.videochat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

/**
 * 转盘抽奖结果
 */

public class VideoChatLuckyWheelResult extends BaseInfo
        implements Parcelable {
    public String type;
    public int time;
    public int game_id;//转盘转动活动id
    public String action_text;//点击转盘转动按钮文字
    public String action_type;//点击转盘转动按钮跳转类型
    public String send_num;//礼物数量
    public int gift_id;//礼物ID
    public int second;//倒计时时间
    public int turns;//转动圈数
    public int turn_id;//指定转盘停止位置

    @Override
    public String toString() {
        // Also prints msg, which is not declared in this class, so the text shows state inherited
        // from BaseInfo as well.
        return "PushVideoChatLuckyWheelInvite{" +
                "type='" + type + '\'' +
                ", time=" + time +
                ", game_id=" + game_id +
                ", action_text='" + action_text + '\'' +
                ", action_type='" + action_type + '\'' +
                ", send_num='" + send_num + '\'' +
                ", gift_id=" + gift_id +
                ", second=" + second +
                ", turns=" + turns +
                ", turn_id=" + turn_id +
                ", msg='" + msg + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields are written first so that super(in) in the Parcel constructor finds
        // them at the start. The ten fields follow in a fixed order that the constructor must
        // mirror exactly, or every later read gets the wrong value.
        super.writeToParcel(dest, flags);
        dest.writeString(this.type);
        dest.writeInt(this.time);
        dest.writeInt(this.game_id);
        dest.writeString(this.action_text);
        dest.writeString(this.action_type);
        dest.writeString(this.send_num);
        dest.writeInt(this.gift_id);
        dest.writeInt(this.second);
        dest.writeInt(this.turns);
        dest.writeInt(this.turn_id);
    }

    public VideoChatLuckyWheelResult() {
    }

    protected VideoChatLuckyWheelResult(Parcel in) {
        // Reads in exactly the order writeToParcel wrote: parent state first, then type, time and
        // game_id, on through turn_id.
        super(in);
        this.type = in.readString();
        this.time = in.readInt();
        this.game_id = in.readInt();
        this.action_text = in.readString();
        this.action_type = in.readString();
        this.send_num = in.readString();
        this.gift_id = in.readInt();
        this.second = in.readInt();
        this.turns = in.readInt();
        this.turn_id = in.readInt();
    }

    /**
     * Android calls this to rebuild instances, and arrays of them, when unparceling.
     */
    public static final Creator<VideoChatLuckyWheelResult> CREATOR = new Creator<VideoChatLuckyWheelResult>() {
        @Override
        public VideoChatLuckyWheelResult createFromParcel(Parcel source) {
            return new VideoChatLuckyWheelResult(source);
        }

        @Override
        public VideoChatLuckyWheelResult[] newArray(int size) {
            return new VideoChatLuckyWheelResult[size];
        }
    };
}
