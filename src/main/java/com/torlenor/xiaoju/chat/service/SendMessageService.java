/*
 * Sends chat messages from a background worker, one message at a time. Each start intent with
 * ACTION_SEND_MESSAGE carries a ChatMessageInfo under DATA_CHAT_MESSAGE, which is put on a
 * blocking queue. A single worker thread, started by the first intent that has an action, takes
 * each message and calls the Apis method for its type with a listener. The listeners write server
 * results back into that same ChatMessageInfo and set its status. deliveryMessage then publishes
 * it through MessageNotifyCenter. onDestroy interrupts and clears mThread, which ends the worker
 * loop.
 */
package com.torlenor.xiaoju.chat.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.google.gson.Gson;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.chat.model.ChatMessageType;
import com.torlenor.xiaoju.chat.model.SendMessageEvent;
import com.torlenor.xiaoju.chat.model.SendStatus;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.common.model.UploadConfig;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.okhttp.utils.HttpRespondCode;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 消息发送Service，在后台线程中依次发送队列里的消息
 */
public class SendMessageService extends Service implements Runnable {
    private static final String TAG = "SendMessageService";
    public static final String ACTION_SEND_MESSAGE = "send_chat_message";
    public static final String DATA_CHAT_MESSAGE = "data_chat_message";

    /**
     * onStartCommand puts messages here on the main thread and run takes them on the worker
     * thread; LinkedBlockingQueue handles that hand-off between the two threads.
     */
    private LinkedBlockingQueue<ChatMessageInfo> mChatMessageQueue = new LinkedBlockingQueue<ChatMessageInfo>();

    /**
     * Null before the first send intent and again after onDestroy; run stops once it reads null
     * here.
     */
    private Thread mThread;

    @Override
    public void onCreate() {
        super.onCreate();
        MLog.w(TAG, "onCreate");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MLog.w(TAG, "onStartCommand");
        // An intent that is null or has no action starts no thread and queues nothing.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return super.onStartCommand(intent, flags, startId);
        }
        // A worker is created only when none exists, so repeated intents share one thread and one
        // queue.
        if (mThread == null || mThread.isInterrupted()) {
            mThread = new Thread(this);
            mThread.start();
            MLog.i(TAG, "start send message thread");
        } else {
            MLog.i(TAG, "发送消息的线程已启动");
        }
        if (ACTION_SEND_MESSAGE.equals(intent.getAction())) {
            // 发送消息
            MLog.i(TAG, "add message queue");
            ChatMessageInfo messageInfo = intent.getParcelableExtra(DATA_CHAT_MESSAGE);
            if (messageInfo != null) {
                // offer on this unbounded queue fails only when it already holds Integer.MAX_VALUE
                // items; a failed offer is only logged and the message is dropped. A missing extra
                // is ignored without a log.
                if (mChatMessageQueue.offer(messageInfo)) {
                    // 添加到Message Queue里成功
                    MLog.i(TAG, "添加到Message Queue里成功");
                } else {
                    // 添加到Message Queue里失败
                    MLog.i(TAG, "添加到Message Queue里失败，消息发送失败");
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void run() {
        while (true) {
            // 读取一次，避免onDestroy置空后再访问
            Thread thread = mThread;
            // mThread is checked before every blocking take, so once onDestroy has cleared it the
            // next pass ends the loop.
            if (thread == null || thread.isInterrupted()) {
                break;
            }
            try {
                // take blocks until a message arrives; the interrupt from onDestroy makes it
                // throw, and the catch below lets the loop return to the check above.
                ChatMessageInfo chatMessageInfo = mChatMessageQueue.take();

                if (chatMessageInfo != null) {
                    MLog.i(TAG, "-->拿到消息，发送消息");
                    sendMessage(chatMessageInfo);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        MLog.w(TAG, "-------run() end-------");
    }

    @Override
    public void onDestroy() {
        MLog.w(TAG, "onDestroy");
        // The interrupt only wakes the worker from take, and throwing InterruptedException clears
        // the interrupt flag. Setting mThread to null is what actually makes run exit.
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
            MLog.w(TAG, "onDestroy-->mThread.interrupt()");
        }
        super.onDestroy();
    }

    /**
     * Picks a branch by message type; each branch calls one Apis method and, in its listener,
     * copies server-returned fields into chatMessageInfo before reporting success or failure. A
     * type that matches no branch is never delivered, so its sender gets no status update.
     */
    private void sendMessage(final ChatMessageInfo chatMessageInfo) {
        final long toUid = chatMessageInfo.chat_uid;
        if (chatMessageInfo.type == ChatMessageType.TXT) {
            // 文字消息
            Apis.sendTextMessage(toUid, chatMessageInfo.content, chatMessageInfo.ctime,
                    new ResponseListener<SendMessageEvent>() {
                        @Override
                        public void onResponse(SendMessageEvent response) {
                            if (response.ok == HttpRespondCode.OK) {
                                // 发送成功
                                onSendSuccess(chatMessageInfo, response);
                            } else {
                                // 发送失败
                                onSendFail(chatMessageInfo, response);
                            }
                        }

                        @Override
                        public void onErrorResponse(Exception exception) {
                            // Network errors use the exception message as the failure text; the
                            // one-argument onSendFail falls back to its default only when that
                            // text is empty.
                            chatMessageInfo.msg = exception.getMessage();
                            onSendFail(chatMessageInfo);
                        }
                    });
        } else
            if (chatMessageInfo.type == ChatMessageType.IMAGE) {

            // 图片消息
            MainInfo mainInfo = DatingApp.get().getMainConfig();
            // Without the main config there is no upload configuration, so the message returns
            // here with no request and no delivery, keeping whatever status it had.
            if (mainInfo == null)
                return;
            UploadConfig uploadConfig = mainInfo.config.upload;
            Apis.sendImageMessage(toUid, chatMessageInfo.big_url, uploadConfig, chatMessageInfo.ctime,
                    new ResponseListener<SendMessageEvent>() {
                        @Override
                        public void onResponse(SendMessageEvent response) {
                            if (response.ok == HttpRespondCode.OK) {
                                // 发送成功
                                chatMessageInfo.big_url = response.big_url;
                                chatMessageInfo.small_url = response.small_url;
                                onSendSuccess(chatMessageInfo, response);
                            } else {
                                // 发送失败
                                onSendFail(chatMessageInfo, response);
                            }
                        }

                        @Override
                        public void onErrorResponse(Exception exception) {
                            chatMessageInfo.msg = exception.getMessage();
                            onSendFail(chatMessageInfo);
                        }
                    });
        } else if (chatMessageInfo.type == ChatMessageType.VOICE) {
            // 语音消息
            MainInfo mainInfo = DatingApp.get().getMainConfig();
            if (mainInfo == null)
                return;
            UploadConfig uploadConfig = mainInfo.config.upload;
            Apis.sendVoiceMessage(toUid, chatMessageInfo.voicePath, chatMessageInfo.voice_length, uploadConfig, chatMessageInfo.ctime,
                    new ResponseListener<SendMessageEvent>() {
                        @Override
                        public void onResponse(SendMessageEvent response) {
                            if (response.ok == HttpRespondCode.OK) {
                                // 发送成功
                                chatMessageInfo.voice_url = response.voice_url;
                                // The server's voice_url and voice_length replace the values that
                                // were sent.
                                chatMessageInfo.voice_length = response.voice_length;
                                onSendSuccess(chatMessageInfo, response);
                            } else {
                                // 发送失败
                                onSendFail(chatMessageInfo, response);
                            }
                        }

                        @Override
                        public void onErrorResponse(Exception exception) {
                            chatMessageInfo.msg = exception.getMessage();
                            onSendFail(chatMessageInfo);
                        }
                    });
        } else if (chatMessageInfo.type == ChatMessageType.LOCATION) {
            // 地理位置
            if (TextUtils.isEmpty(chatMessageInfo.long_lat) || TextUtils.isEmpty(chatMessageInfo.longlat_addr) || TextUtils.isEmpty(chatMessageInfo.shop_name)) {
                // A location message missing coordinates, address or shop name fails locally,
                // without a request.
                onSendFail(chatMessageInfo);
            } else {
                Apis.sendLbsMessage(toUid, chatMessageInfo.long_lat, chatMessageInfo.longlat_addr, chatMessageInfo.shop_name,chatMessageInfo.ctime,
                        new ResponseListener<SendMessageEvent>() {
                            @Override
                            public void onResponse(SendMessageEvent response) {
                                if (response.ok == HttpRespondCode.OK) {
                                    // 发送成功
                                    try {
                                        if(!TextUtils.isEmpty(response.content)) {
                                            // The response content is JSON for a ChatMessageInfo,
                                            // and only its content field is taken. A parse failure
                                            // is only logged, and the send still counts as a
                                            // success.
                                            ChatMessageInfo callbackMessage = new Gson().fromJson(response.content, ChatMessageInfo.class);
                                            chatMessageInfo.content = callbackMessage.content;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    onSendSuccess(chatMessageInfo,response);
                                } else {
                                    // 发送失败
                                    onSendFail(chatMessageInfo, response);
                                }
                            }

                            @Override
                            public void onErrorResponse(Exception exception) {
                                chatMessageInfo.msg = exception.getMessage();
                                onSendFail(chatMessageInfo);
                            }
                        });
            }
        } else if (chatMessageInfo.type == ChatMessageType.SHARE) {

            // 店铺消息
            if (chatMessageInfo.share_info != null && chatMessageInfo.share_info.open != null
                    && chatMessageInfo.share_info.open.funcData != null
                    && chatMessageInfo.share_info.open.funcData.data != null
                    && !TextUtils.isEmpty(chatMessageInfo.share_info.open.funcData.data.shop_id)) {
                // Reached only when share_info.open.funcData.data.shop_id is present and
                // non-empty. If any link in that chain is null or the id is empty, the message
                // gets no request and no delivery.
                Apis.sendStoreMessage(toUid, chatMessageInfo.share_info.open.funcData.data.shop_id, chatMessageInfo.ctime,
                        new ResponseListener<SendMessageEvent>() {
                            @Override
                            public void onResponse(SendMessageEvent response) {
                                if (response.ok == HttpRespondCode.OK) {
                                    // 发送成功
                                    chatMessageInfo.share_info = response.share_info;
                                    onSendSuccess(chatMessageInfo,response);
                                } else {
                                    // 发送失败
                                    onSendFail(chatMessageInfo, response);
                                }
                            }

                            @Override
                            public void onErrorResponse(Exception exception) {
                                chatMessageInfo.msg = exception.getMessage();
                                onSendFail(chatMessageInfo);
                            }
                        });
            }
        } else if (chatMessageInfo.type == ChatMessageType.GIFT) {
            // 礼物消息
            Apis.postGiftSend(String.valueOf(chatMessageInfo.gift_id), String.valueOf(toUid), "chat", String.valueOf(chatMessageInfo.ctime),
                    new ResponseListener<SendMessageEvent>() {
                        @Override
                        public void onResponse(SendMessageEvent response) {
                            // A response with a non-null callback returns before any status change
                            // or delivery.
                            if(response.callback != null) {
                                return;
                            }
                            if (response.ok == HttpRespondCode.OK) {
                                // 发送成功
                                chatMessageInfo.account_money = response.remain_diamond;
                                chatMessageInfo.gift_info = response.gift_info;
                                chatMessageInfo.has_msg = response.has_msg;
                                onSendSuccess(chatMessageInfo,response);
                            } else {
                                // 发送失败
                                onSendFail(chatMessageInfo, response);
                            }
                        }

                        @Override
                        public void onErrorResponse(Exception exception) {
                            chatMessageInfo.msg = exception.getMessage();
                            onSendFail(chatMessageInfo);
                        }
                    });
        }
    }

    private void onSendSuccess(ChatMessageInfo result, SendMessageEvent response) {
        // mtime comes from the response, and the mutated message object itself is what gets
        // delivered.
        MLog.i(TAG, "-->onSendSuccess response.ctime = " + response.ctime);
        result.mtime = response.mtime;
        result.status = SendStatus.SEND_SUCCESS;
        deliveryMessage(result);
    }

    /**
     * Prefers the server's msg as the failure text and falls back to the fixed default when that
     * msg is empty.
     */
    private void onSendFail(ChatMessageInfo result, SendMessageEvent response) {
        MLog.i(TAG, "-->onSendFail response.ctime = " + response.ctime);
        result.mtime = response.mtime;
        result.status = SendStatus.SEND_FAIL;
        if (!TextUtils.isEmpty(response.msg)) {
            result.msg = response.msg;
        } else {
            result.msg = "发送失败";
        }
        deliveryMessage(result);
    }

    /**
     * Used for network errors and failed local checks, where no response exists. mtime is left
     * untouched, and any msg already set is kept.
     */
    private void onSendFail(ChatMessageInfo result) {
        result.status = SendStatus.SEND_FAIL;
        MLog.i(TAG, "-->onSendFail");
        if (TextUtils.isEmpty(result.msg)) {
            result.msg = "发送失败";
        }
        deliveryMessage(result);
    }


    private void deliveryMessage(ChatMessageInfo result) {
        // Observers of MessageNotifyCenter recognise this event by the method key,
        // OBSERVABLE_UPDATE_CHAT_MESSAGE, and read the updated message under data.
        Bundle bundle = new Bundle();
        bundle.putInt("method", EventType.OBSERVABLE_UPDATE_CHAT_MESSAGE);
        bundle.putParcelable("data", result);
        MessageNotifyCenter.getInstance().doNotify(bundle);
    }
}
