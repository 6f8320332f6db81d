/*
 * Callback for a long press on a chat item, passing its view, message and position.
 */
package com.torlenor.xiaoju.chat.listener;

import android.view.View;

import com.torlenor.xiaoju.chat.model.ChatMessageInfo;

public interface ChatOnItemLongClickListener {

    void onItemLongClick(View view, ChatMessageInfo chatMessageInfo, int position);
}
