/*
 * Holds socket connection settings and passes them through Parcels: host, port, timeout, heartbeat
 * and reconnect delays, two push flags and a login string. All eight fields are written and then
 * read back in the same order, with the two booleans stored as single bytes. Gson keys come from
 * the SerializedName annotations, which repeat the field names.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SocketConfig implements Parcelable{
	public static final String THIS = "socket_config";
	public String host;
	public int port;
	public int timeout;
	/**
	 * Because of the annotation, Gson keeps reading the key heartDelay even if this field is
	 * renamed, and the same holds for each annotated field below.
	 */
	@SerializedName("heartDelay")
	public int heartDelay;
	@SerializedName("reconnectDelay")
	public int reconnectDelay;
	@SerializedName("disablePushSound")
	public boolean disablePushSound;
	@SerializedName("pushInterval")
	public boolean pushInterval;
	@SerializedName("loginString")
	public String loginString;
	
	public SocketConfig() {
		
	}
	
	@Override
	public String toString() {
		return "SocketConfig{" +
				"host='" + host + '\'' +
				", port=" + port +
				", timeout=" + timeout +
				", heartDelay=" + heartDelay +
				", reconnectDelay=" + reconnectDelay +
				", disablePushSound=" + disablePushSound +
				", pushInterval=" + pushInterval +
				", loginString='" + loginString + '\'' +
				'}';
	}

	@Override
    public int describeContents() {
	    return 0;
    }

	@Override
    public void writeToParcel(Parcel dest, int flags) {
	    dest.writeString(this.host);
	    dest.writeInt(this.port);
	    dest.writeInt(this.timeout);
	    dest.writeInt(this.heartDelay);
	    dest.writeInt(this.reconnectDelay);
	    // Each boolean is written as one byte, 1 for true and 0 for false, and the constructor
	    // treats any nonzero byte as true.
	    dest.writeByte(this.disablePushSound ? (byte) 1 : (byte) 0);
	    dest.writeByte(this.pushInterval ? (byte) 1 : (byte) 0);
	    dest.writeString(this.loginString);
    }

    protected SocketConfig(Parcel in) {
	    this.host = in.readString();
	    this.port = in.readInt();
	    this.timeout = in.readInt();
	    this.heartDelay = in.readInt();
	    this.reconnectDelay = in.readInt();
	    this.disablePushSound = in.readByte() != 0;
	    this.pushInterval = in.readByte() != 0;
	    this.loginString = in.readString();
    }

    public static final Creator<SocketConfig> CREATOR = new Creator<SocketConfig>() {
        @Override
        public SocketConfig createFromParcel(Parcel source) {
            return new SocketConfig(source);
        }

        @Override
        public SocketConfig[] newArray(int size) {
            return new SocketConfig[size];
        }
    };
}
