/*
 * Holds four counters, all starting at 0; one constructor sets type, msgUnread and orderNew, and
 * the other sets only wishNew and leaves type at 0.
 */
package com.torlenor.xiaoju.callback;

public class SyncMessageCount {
    public SyncMessageCount(int type, int msgUnread, int orderNew) {
        this.type = type;
        this.msgUnread = msgUnread;
        this.orderNew = orderNew;
    }

    public SyncMessageCount(int wishNew) {
        type = 0;
        this.wishNew = wishNew;

    }

    public int type = 0;
    public int msgUnread = 0;
    public int wishNew = 0;
    public int orderNew = 0;

}
