/*
 * Holds one conversation as public fields that callers read and write either directly or through
 * the matching getters and setters. It moves between components as a Parcelable: writeToParcel
 * writes every field, and the Parcel constructor reads them back in the same order, with CREATOR
 * as the entry point Android uses to rebuild it. The 25-argument constructor takes every field in
 * declaration order, and toString prints only a subset of them.
 */
package com.torlenor.xiaoju.message.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One conversation of the message list (a row of MESSAGE_INFO, one per chat_uid): who it is with,
 * the last message's preview and times, the unread count, pinning and the chat reminder flag.
 * Parsed from msg/index and from pushes (msg_info).
 */
public class MessageInfo implements Parcelable {
    /**
     * Boxed so it can be null; writeValue and readValue carry that null through a Parcel, which
     * writeLong could not.
     */
    public Long id;
    public long chat_uid;
    public long send_uid;
    public String nickname;
    public String face_url;
    /**
     * The message kind; MessageCellModel maps 1 to 8 to a label when content is empty.
     */
    public int type;
    public String content;
    /**
     * MessageCellModel treats values above 0 as set and divides by 1000 before formatting.
     */
    public long mtime;
    public long ctime;
    public int is_jump_home;
    /**
     * MessageCellModel shows this capped at 99+, and its clearUnread sets it to 0.
     */
    public int unread;
    /**
     * MessageCellModel compares this to 1, so any other value counts as not a system conversation;
     * is_top is read the same way.
     */
    public int is_system;
    public String jump_url;
    public String small_url;
    public String big_url;
    public int width;
    public int height;
    public String voice_url;
    public int voice_length;
    public String voicePath;
    public int status;
    public int is_coach;
    public int is_top;
    public long top_time;
    public int reminder;

    public MessageInfo() {
    }

    /**
     * Arguments follow field declaration order, so a new field needs a place here as well as in
     * the Parcel code.
     */
    public MessageInfo(Long id, long chat_uid, long send_uid, String nickname, String face_url, int type, String content, long mtime, long ctime, int is_jump_home, int unread, int is_system, String jump_url, String small_url, String big_url, int width, int height, String voice_url, int voice_length, String voicePath, int status, int is_coach, int is_top, long top_time, int reminder) {
        this.id = id;
        this.chat_uid = chat_uid;
        this.send_uid = send_uid;
        this.nickname = nickname;
        this.face_url = face_url;
        this.type = type;
        this.content = content;
        this.mtime = mtime;
        this.ctime = ctime;
        this.is_jump_home = is_jump_home;
        this.unread = unread;
        this.is_system = is_system;
        this.jump_url = jump_url;
        this.small_url = small_url;
        this.big_url = big_url;
        this.width = width;
        this.height = height;
        this.voice_url = voice_url;
        this.voice_length = voice_length;
        this.voicePath = voicePath;
        this.status = status;
        this.is_coach = is_coach;
        this.is_top = is_top;
        this.top_time = top_time;
        this.reminder = reminder;
    }

    /**
     * The accessors do no checks or conversion and sit alongside the public fields, so both routes
     * change the same value.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getChat_uid() {
        return chat_uid;
    }

    public void setChat_uid(long chat_uid) {
        this.chat_uid = chat_uid;
    }

    public long getSend_uid() {
        return send_uid;
    }

    public void setSend_uid(long send_uid) {
        this.send_uid = send_uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFace_url() {
        return face_url;
    }

    public void setFace_url(String face_url) {
        this.face_url = face_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getMtime() {
        return mtime;
    }

    public void setMtime(long mtime) {
        this.mtime = mtime;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public int getIs_jump_home() {
        return is_jump_home;
    }

    public void setIs_jump_home(int is_jump_home) {
        this.is_jump_home = is_jump_home;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public int getIs_system() {
        return is_system;
    }

    public void setIs_system(int is_system) {
        this.is_system = is_system;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getSmall_url() {
        return small_url;
    }

    public void setSmall_url(String small_url) {
        this.small_url = small_url;
    }

    public String getBig_url() {
        return big_url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }

    public int getVoice_length() {
        return voice_length;
    }

    public void setVoice_length(int voice_length) {
        this.voice_length = voice_length;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_coach() {
        return is_coach;
    }

    public void setIs_coach(int is_coach) {
        this.is_coach = is_coach;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public long getTop_time() {
        return top_time;
    }

    public void setTop_time(long top_time) {
        this.top_time = top_time;
    }

    public int getReminder() {
        return reminder;
    }

    public void setReminder(int reminder) {
        this.reminder = reminder;
    }

    @Override
    public String toString() {
        // Leaves out face_url, ctime, is_jump_home, jump_url, the image and voice fields, width,
        // height, status, is_coach and reminder.
        return "MessageInfo{" +
                "id=" + id +
                ", chat_uid=" + chat_uid +
                ", send_uid=" + send_uid +
                ", nickname='" + nickname + '\'' +
                ", type=" + type +
                ", content='" + content + '\'' +
                ", mtime=" + mtime +
                ", unread=" + unread +
                ", is_system=" + is_system +
                ", is_top=" + is_top +
                ", top_time=" + top_time +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the fields back in this order.
        dest.writeValue(this.id);
        // Each primitive is written with a fixed-size call, writeLong for long and writeInt for
        // int, and must be read back with the matching call, or every later field shifts;
        // writeString accepts null, and readString returns it.
        dest.writeLong(this.chat_uid);
        dest.writeLong(this.send_uid);
        dest.writeString(this.nickname);
        dest.writeString(this.face_url);
        dest.writeInt(this.type);
        dest.writeString(this.content);
        dest.writeLong(this.mtime);
        dest.writeLong(this.ctime);
        dest.writeInt(this.is_jump_home);
        dest.writeInt(this.unread);
        dest.writeInt(this.is_system);
        dest.writeString(this.jump_url);
        dest.writeString(this.small_url);
        dest.writeString(this.big_url);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.voice_url);
        dest.writeInt(this.voice_length);
        dest.writeString(this.voicePath);
        dest.writeInt(this.status);
        dest.writeInt(this.is_coach);
        dest.writeInt(this.is_top);
        dest.writeLong(this.top_time);
        dest.writeInt(this.reminder);
    }

    /**
     * Must mirror writeToParcel field for field; a read out of order would load bytes meant for
     * another field without raising any error.
     */
    protected MessageInfo(Parcel in) {
        // The class loader lets readValue rebuild the boxed Long, including a null one.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.chat_uid = in.readLong();
        this.send_uid = in.readLong();
        this.nickname = in.readString();
        this.face_url = in.readString();
        this.type = in.readInt();
        this.content = in.readString();
        this.mtime = in.readLong();
        this.ctime = in.readLong();
        this.is_jump_home = in.readInt();
        this.unread = in.readInt();
        this.is_system = in.readInt();
        this.jump_url = in.readString();
        this.small_url = in.readString();
        this.big_url = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.voice_url = in.readString();
        this.voice_length = in.readInt();
        this.voicePath = in.readString();
        this.status = in.readInt();
        this.is_coach = in.readInt();
        this.is_top = in.readInt();
        this.top_time = in.readLong();
        this.reminder = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<MessageInfo> CREATOR = new Parcelable.Creator<MessageInfo>() {
        @Override
        public MessageInfo createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, whose read order decides the result.
            return new MessageInfo(source);
        }

        @Override
        public MessageInfo[] newArray(int size) {
            // Used when an array of these is unparcelled; its slots start out null.
            return new MessageInfo[size];
        }
    };
}
