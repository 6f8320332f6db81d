/*
 * Holds the id of the chat being entered, set once at construction.
 */
package com.torlenor.xiaoju.callback;

public class EnterChatCallback {

    public EnterChatCallback(long coach_uid) {
        this.chatUID = coach_uid;
    }

    public long chatUID;

}
