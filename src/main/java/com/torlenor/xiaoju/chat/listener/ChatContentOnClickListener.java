/*
 * Callback for a click on a chat message's content, with its position.
 */
package com.torlenor.xiaoju.chat.listener;

import android.view.View;

import com.torlenor.xiaoju.chat.model.ChatMessageInfo;

public interface ChatContentOnClickListener {
    void OnClickChatContent(View view, ChatMessageInfo chatInfo, int postion);
}
