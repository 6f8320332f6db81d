/*
 * Turns push messages that arrive as SocketMsg objects into Android status-bar notifications whose
 * tap opens the main activity with routing extras. sendNotify parses the JSON content, picks a
 * branch by msg.type, and some branches first post unread-count or refresh events, or update the
 * stored system message. Every branch then builds an intent and calls sendNotification, which
 * makes sure the notification channel exists, wraps the intent in a PendingIntent and posts the
 * notification. cancel and cancelAll remove posted notifications by the same ids that sendNotify
 * uses.
 */
package com.torlenor.xiaoju.push;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.google.gson.Gson;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.callback.MessageCountCallback;
import com.torlenor.xiaoju.chat.manager.IMMessageReceiveManager;
import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.customer.model.PushSpeedyGrabBlock;
import com.torlenor.xiaoju.message.model.MessageInfo;
import com.torlenor.xiaoju.network.model.CallbackInfo;
import com.torlenor.xiaoju.push.model.PushMessageInfo;
import com.torlenor.xiaoju.push.model.SocketMsg;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;

import java.util.UUID;

/**
 * Has only static members and no instance state; each call gets the application context from
 * DatingApp, so it can be called from anywhere once the app object exists.
 */
public class NotifyManager {

    private static final String TAG = "NotifyManager";

    /**
     * The same id is used to create the channel and to build notifications on Android O and above,
     * so the two must stay equal or the notifications will not show.
     */
    private static final String CHANNEL_ID = "notify_channel_jky_id";
    /**
     * Every intent built in sendNotify uses this action, so the activity that handles it reads the
     * "type" extra to decide what to open.
     */
    public static final String MAIN_ACTION = "com.torlenor.xiaoju.MainActivity";

    /**
     * Called before each notification is sent. Creating a channel whose id already exists does not
     * add a second channel, so repeating the call is harmless.
     */
    public static void initNotificationChannel(Context context) {

        // 创建通知渠道，只在 Android O 及以上版本创建
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context, CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
        }
    }

    /**
     * 创建通知渠道，并显示角标。
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void createNotificationChannel(Context context, String channelId, String channelName, int importance) {

        // Badge display set here only takes effect when the channel is first created, since
        // Android ignores most changes to a channel that already exists.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);

        // 显示角标
        notificationChannel.setShowBadge(true);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * 发送通知消息
     *
     * @param id
     * @param title
     * @param content
     * @param intent
     */
    public static void sendNotification(final int id,
                                        final String title,
                                        final String content,
                                        final Intent intent) {

        MLog.i(TAG, "AppConfig.isHidden.get(): " + AppConfig.isHidden.get());

        // The application context is used so the method works from services and socket callbacks
        // that do not hold an activity.
        Context context = DatingApp.get().getApplicationContext();

        // 初始化渠道
        initNotificationChannel(context);

        // 唯一的UUID hashcode
        int uniqueInt = (UUID.randomUUID().hashCode());
        // A random request code gives each PendingIntent its own identity, so FLAG_UPDATE_CURRENT
        // does not overwrite the extras of an earlier notification that still waits to be tapped.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, uniqueInt, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Bitmap stateBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);

        NotificationCompat.Builder builder;

        // Builders on O and above must be given the channel id; the older constructor is used
        // below O, where channels do not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            builder = new NotificationCompat.Builder(context, CHANNEL_ID);

        } else {

            builder = new NotificationCompat.Builder(context);
        }

        builder.setSmallIcon(R.drawable.notice_app_icon)
                .setLargeIcon(stateBitmap)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentTitle(title)
                .setTicker(content)
                .setContentText(content)
                .setContentIntent(pendingIntent);

        // The result depends on the caller's id: notify replaces any notification still showing
        // with the same id. For example, two chat messages both pass PUSH_MESSAGE_TYPE_CHAT_CODE,
        // so the second replaces the first instead of stacking.
        Notification notification = builder.build();

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (null != mNotificationManager) {

                mNotificationManager.notify(id, notification);
        }

        // 释放资源
        stateBitmap.recycle();
    }

    /**
     * Removes every notification this app has posted, whatever type id it used.
     */
    public static void cancelAll() {

        Context context = DatingApp.get().getApplicationContext();
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (null != mNotificationManager) {

            mNotificationManager.cancelAll();
        }
    }

    /**
     * The id is one of the type values sendNotify passes as the notification id, for example
     * Constants.PUSH_SERVICE_CANCEL, so each kind of notification can be cleared separately.
     */
    public static void cancel(int id) {
        Context context = DatingApp.get().getApplicationContext();
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (null != mNotificationManager) {

            mNotificationManager.cancel(id);
        }
    }

    /**
     * Parses msg.content as JSON and sends at most one notification. The model class depends on
     * msg.type, and the notification id and intent extras are chosen per type.
     */
    public static void sendNotify(SocketMsg msg) {
        Gson gson = new Gson();
        String content = msg.content;

        Intent intent;
        MLog.i(TAG, "sendNotify:" + msg.toString());
        // Callback messages carry only push_content; when it is set they get a fixed system title
        // and the OTHER type, and the method returns.
        if (TextUtils.equals("socket_callback", msg.type)) {
            try {
                CallbackInfo data = gson.fromJson(content, CallbackInfo.class);
                // An empty push_content ends the method without a notification. A parse exception
                // instead falls through to the generic parsing below.
                if (TextUtils.isEmpty(data.push_content)) {
                    return;
                }
                String msgContent = data.push_content;
                String title = "系统通知";
                intent = new Intent(MAIN_ACTION);
                intent.putExtra("type", Constants.PUSH_MESSAGE_TYPE_OTHER);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                sendNotification(Constants.PUSH_MESSAGE_TYPE_OTHER, title, msgContent, intent);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 回调消息解析失败时，继续按普通推送消息处理
        PushMessageInfo data = gson.fromJson(content, PushMessageInfo.class);
        // 构建显示标题
        String title;
        // The server's alert title wins when present; otherwise the fixed system-notice title is
        // used.
        if (data.alert_info != null && !TextUtils.isEmpty(data.alert_info.title)) {
            title = data.alert_info.title;
        } else {
            title = "系统通知";
        }
        // 构建显示内容
        String msgContent = data.push_content;
        // 内容为空时不发送通知
        if (TextUtils.isEmpty(msgContent)) {
            return;
        }

        // Types not matched by any branch below get no notification, even when push_content is
        // set.
        if (TextUtils.equals("system_lock_speedy", msg.type) ||
                TextUtils.equals("system_lock_grab", msg.type)) {

            // Adds one unread item to the system-message conversation before the notification is
            // shown.
            RxBus.get().post(new MessageCountCallback(Constants.SYSTEM_MESSAGE_CHAT_UID, 1, true));

            // msg_info is optional; without it only the count event and the notification happen.
            MessageInfo msg_info = data.msg_info;
            if (null != msg_info) {
                IMMessageReceiveManager.get().update(msg_info);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("method", EventType.OBSERVABLE_SYSTEM_MSG);
                bundle1.putParcelable("data", msg_info);
                MessageNotifyCenter.getInstance().doNotify(bundle1);
            }

            // Only the grab lock also asks the left menu to refresh; the speedy lock does not.
            if (TextUtils.equals("system_lock_grab", msg.type)) {
                RxBus.get().post(EventType.OBSERVABLE_REFRESH_LEFT_MENU_DATA, data);
            }

            intent = new Intent(MAIN_ACTION);
            intent.putExtra("type", Constants.PUSH_MESSAGE_TYPE_WEB_PAGE);
            intent.putExtra("pushMessageInfo", data);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Both lock types open the web-page screen with the whole parsed message in the
            // "pushMessageInfo" extra.
            sendNotification(Constants.PUSH_MESSAGE_TYPE_WEB_PAGE, title, msgContent, intent);
        } else if (TextUtils.equals("service_pass", msg.type)) {
            intent = new Intent(MAIN_ACTION);
            intent.putExtra("type", Constants.PUSH_SERVICE_PASS);
            // "background" is set to true only on this branch, so the receiving screen can tell it
            // was opened from a notification.
            intent.putExtra("info", data);
            intent.putExtra("background", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            sendNotification(Constants.PUSH_SERVICE_PASS, title, msgContent, intent);
        } else if (TextUtils.equals("use_beauty_message", msg.type)) {
            intent = new Intent(MAIN_ACTION);
            intent.putExtra("type", EventType.OBSERVABLE_USE_BEAUTY_MESSAGE);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Literal ids 1030 here and 1029 below are used instead of constants; a change to them
            // must be matched in any cancel call that targets them.
            sendNotification(1030, title, msgContent, intent);
        } else if (TextUtils.equals("notice_time_start", msg.type)) {
            intent = new Intent(MAIN_ACTION);
            intent.putExtra("type", EventType.OBSERVABLE_NOTICE_TIME_START);
            intent.putExtra("info", data);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            sendNotification(1029, title, msgContent, intent);
        } else if (TextUtils.equals("speedy_grab_order", msg.type)) {
            intent = new Intent(MAIN_ACTION);
            intent.putExtra("type", Constants.PUSH_MESSAGE_TYPE_SPEEDY_GRAB_ORDER);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            sendNotification(Constants.PUSH_MESSAGE_TYPE_SPEEDY_GRAB_ORDER, title, msgContent, intent);
        } else if (TextUtils.equals("speedy_new_order", msg.type)) {
            intent = new Intent(MAIN_ACTION);
            intent.putExtra("type", Constants.PUSH_SPEEDY_NEW_ORDER);
            intent.putExtra("info", data);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            sendNotification(Constants.PUSH_SPEEDY_NEW_ORDER, title, msgContent, intent);
        } else if (TextUtils.equals("grab_msg_10m", msg.type)) {
            intent = new Intent(MAIN_ACTION);
            intent.putExtra("type", Constants.PUSH_GRAB_MSG_10_MINUTE);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            sendNotification(Constants.PUSH_GRAB_MSG_10_MINUTE, title, msgContent, intent);
        } else if (TextUtils.equals("speedy_system_cancel", msg.type) ||
                TextUtils.equals("video_error_refuse", msg.type)) {
            intent = new Intent(MAIN_ACTION);
            intent.putExtra("type", Constants.PUSH_SERVICE_CANCEL);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            sendNotification(Constants.PUSH_SERVICE_CANCEL, title, msgContent, intent);
        } else if (TextUtils.equals("msg", msg.type)) {
            // Chat messages are parsed again as ChatMessageInfo; its push_content replaces the
            // earlier text, and the sender's nickname becomes the title.
            ChatMessageInfo data1 = gson.fromJson(content, ChatMessageInfo.class);
            msgContent = data1.push_content;
            // 需要隐藏消息详情时，替换为提示语
            if (msg.hintMessage) {
                msgContent = "收到一条新消息";
            }
            // chat_uid and nickname travel in the intent so the tap can open that conversation.
            long chat_uid = data1.chat_uid;
            String nickname = data1.nickname;
            intent = new Intent(MAIN_ACTION);
            intent.putExtra("type", Constants.PUSH_MESSAGE_TYPE_CHAT_CODE);
            intent.putExtra("nickname", nickname);
            intent.putExtra("chat_uid", chat_uid);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            sendNotification(Constants.PUSH_MESSAGE_TYPE_CHAT_CODE, nickname, msgContent, intent);
        } else if (TextUtils.equals("speedy_choose_coach", msg.type)) {
            // Parsed again as PushSpeedyGrabBlock; that object goes into the "user" extra, and its
            // own push_content is the text shown under a fixed title.
            PushSpeedyGrabBlock data1 = gson.fromJson(content, PushSpeedyGrabBlock.class);
            String blockContent = data1.push_content;
            if (!TextUtils.isEmpty(msgContent)) {
                intent = new Intent(MAIN_ACTION);
                intent.putExtra("user", data1);
                intent.putExtra("type", Constants.PUSH_MESSAGE_TYPE_SPEEDY_CHOOSE_COACH);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                sendNotification(Constants.PUSH_MESSAGE_TYPE_SPEEDY_CHOOSE_COACH, "系统通知", blockContent, intent);
            }
        } else if (TextUtils.equals("speedy_check_refuse", msg.type)) {
            intent = new Intent(MAIN_ACTION);
            intent.putExtra("type", Constants.PUSH_MESSAGE_TYPE_REFUSE_ORDER_CODE);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            sendNotification(Constants.PUSH_MESSAGE_TYPE_REFUSE_ORDER_CODE, title, msgContent, intent);
        } else if (TextUtils.equals("notice", msg.type)) {
            // Same unread-count and stored-message update as the lock types above.
            RxBus.get().post(new MessageCountCallback(Constants.SYSTEM_MESSAGE_CHAT_UID, 1, true));
            MessageInfo msg_info = data.msg_info;
            if (null != msg_info) {
                IMMessageReceiveManager.get().update(msg_info);
                Bundle bundle = new Bundle();
                bundle.putInt("method", EventType.OBSERVABLE_SYSTEM_MSG);
                bundle.putParcelable("data", msg_info);
                MessageNotifyCenter.getInstance().doNotify(bundle);
            }
            // 以下类型的消息以页面类型 50 打开，其余以类型 8 打开
            if (TextUtils.equals(data.type, "idcard_auth_fail") ||
                    TextUtils.equals(data.type, "cancel_order_self") ||
                    TextUtils.equals(data.type, "transfer_success") ||
                    TextUtils.equals(data.type, "idcard_auth_pass") ||
                    TextUtils.equals(data.type, "job_auth_fail") ||
                    TextUtils.equals(data.type, "job_auth_pass") ||
                    TextUtils.equals(data.type, "admin_lock_order") ||
                    TextUtils.equals(data.type, "admin_lock_cancel_order") ||
                    TextUtils.equals(data.type, "transfer_fail") ||
                    TextUtils.equals(data.type, "cancel_order_refuse") ||
                    TextUtils.equals(data.type, "cancel_order_success") ||
                    TextUtils.equals(data.type, "cancel_order_confirm") ||
                    TextUtils.equals(data.type, "cancel_order_force") ||
                    TextUtils.equals(data.type, "face_fail") ||
                    TextUtils.equals(data.type, "admin_edit_order") ||
                    TextUtils.equals(data.type, "admin_cancel_order_user") ||
                    TextUtils.equals(data.type, "system") ||
                    TextUtils.equals(data.type, "new_extend_order") ||
                    TextUtils.equals(data.type, "service_refuse") ||
                    TextUtils.equals(data.type, "order_finish") ||
                    TextUtils.equals(data.type, "new_order_confirm") ||
                    TextUtils.equals(data.type, "create_order_success") ||
                    TextUtils.equals(data.type, "coach_privilege") ||
                    TextUtils.equals(data.type, "coach_reward")) {
                // service_refuse is the only listed inner type that also refreshes the left menu.
                if (TextUtils.equals(data.type, "service_refuse")) {
                    RxBus.get().post(EventType.OBSERVABLE_REFRESH_LEFT_MENU_DATA, data);
                }

                // 构建intent对象
                // 跳转页面类型：50
                intent = new Intent(MAIN_ACTION);
                intent.putExtra("type", Constants.PUSH_MESSAGE_TYPE_WEB_PAGE);
                intent.putExtra("pushMessageInfo", data);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                sendNotification(Constants.PUSH_MESSAGE_TYPE_WEB_PAGE, title, msgContent, intent);
            } else {
                // Inner types not in the list open the main screen with the OTHER type and no
                // payload.
                intent = new Intent(MAIN_ACTION);
                intent.putExtra("type", Constants.PUSH_MESSAGE_TYPE_OTHER);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                sendNotification(Constants.PUSH_MESSAGE_TYPE_OTHER, title, msgContent, intent);
            }
        }
    }
}
