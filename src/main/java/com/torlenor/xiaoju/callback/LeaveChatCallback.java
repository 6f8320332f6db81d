/*
 * Holds the id of the chat being left, set once at construction.
 */
package com.torlenor.xiaoju.callback;

public class LeaveChatCallback {
    public LeaveChatCallback(long coach_uid) {
        this.chatUID = coach_uid;
    }

    public long chatUID;

}
