/*
 * Process-wide singleton that passes a chat message to SendMessageService by starting it with an
 * intent. get() creates the instance lazily, checking again under a class lock. sendMessage packs
 * the message under a fixed action and extra key.
 */
package com.torlenor.xiaoju.chat.manager;

import android.content.Context;
import android.content.Intent;

import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.chat.service.SendMessageService;
import com.torlenor.xiaoju.chat.utils.ServiceUtils;

public class IMMessageSendManager {

    private static IMMessageSendManager mInstance = null;

    public static IMMessageSendManager get() {
        if (mInstance == null) {
            synchronized (IMMessageSendManager.class) {
                if (mInstance == null) {
                    mInstance = new IMMessageSendManager();
                }
            }
        }
        return mInstance;
    }

    private IMMessageSendManager() {
    }

    /**
     * Synchronized on the single instance, so concurrent callers build and start intents one at a
     * time.
     */
    public synchronized void sendMessage(Context context, ChatMessageInfo chatMessageInfo) {
        Intent intent = new Intent(context, SendMessageService.class);
        intent.setAction("send_chat_message");
        intent.putExtra("data_chat_message", chatMessageInfo);
        ServiceUtils.startServiceSafely2(context, intent);
    }
}
