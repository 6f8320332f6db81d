/*
 * Holds one menu entry's display data (id, type, action, title, icons, color) along with unread
 * and new-feature counters, and copies it across Android Parcels. writeToParcel and the Parcel
 * constructor handle the same twelve fields in the same order, and the framework reaches that
 * constructor through CREATOR. A new field must go in at the same position in both methods, or
 * every later field would be read from the wrong bytes.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuInfo implements Parcelable {
	
	public String id;
    public int type;
    public String action;
    public String title;
    public String icon;
    public String color;
    public String selectedIcon;
    public int unreadMessageCount;
    public boolean orderNewMessage;
    public int has_new;			//是否有新功能  1：代表有
    public long chat_uid;
    public int is_new;
	
	/**
	 * No-argument constructor that leaves every field at its Java default, for code that fills the
	 * public fields directly.
	 */
	public MenuInfo() {
		
	}
	
	@Override
	public String toString() {
		return "MenuInfo{" +
				"id='" + id + '\'' +
				", type=" + type +
				", action='" + action + '\'' +
				", title='" + title + '\'' +
				", icon='" + icon + '\'' +
				", color='" + color + '\'' +
				", selectedIcon='" + selectedIcon + '\'' +
				", unreadMessageCount=" + unreadMessageCount +
				", orderNewMessage=" + orderNewMessage +
				", has_new=" + has_new +
				'}';
	}

	@Override
    public int describeContents() {
	    return 0;
    }

	@Override
    public void writeToParcel(Parcel dest, int flags) {
	    dest.writeString(this.id);
	    dest.writeInt(this.type);
	    dest.writeString(this.action);
	    dest.writeString(this.title);
	    dest.writeString(this.icon);
	    dest.writeString(this.color);
	    dest.writeString(this.selectedIcon);
	    dest.writeInt(this.unreadMessageCount);
	    // The flag is written as a single byte, 1 for true and 0 for false, and the Parcel
	    // constructor reads any nonzero byte back as true.
	    dest.writeByte(this.orderNewMessage ? (byte) 1 : (byte) 0);
	    dest.writeInt(this.has_new);
        dest.writeLong(this.chat_uid);
        dest.writeInt(this.is_new);
    }

    protected MenuInfo(Parcel in) {
	    this.id = in.readString();
	    this.type = in.readInt();
	    this.action = in.readString();
	    this.title = in.readString();
	    this.icon = in.readString();
	    this.color = in.readString();
	    this.selectedIcon = in.readString();
	    this.unreadMessageCount = in.readInt();
	    this.orderNewMessage = in.readByte() != 0;
	    this.has_new = in.readInt();
        this.chat_uid = in.readLong();
        this.is_new = in.readInt();
    }

    /**
     * The Parcel framework finds this field by its name CREATOR to rebuild instances, and newArray
     * supplies typed arrays.
     */
    public static final Creator<MenuInfo> CREATOR = new Creator<MenuInfo>() {
        @Override
        public MenuInfo createFromParcel(Parcel source) {
            return new MenuInfo(source);
        }

        @Override
        public MenuInfo[] newArray(int size) {
            return new MenuInfo[size];
        }
    };
}
