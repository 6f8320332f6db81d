/*
 * Builds the ongoing notification a foreground service shows. From Android O a notification must
 * name an existing channel, so the channel is created first when it is missing.
 */
package com.torlenor.xiaoju.chat.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * The notification a foreground service shows while it runs.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "dating_service";

    /**
     * @param intent what a tap on the notification opens
     */
    public static Notification createNotification(Context context, String title, String content, int smallIcon, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is created only once. Later calls find it and leave it as it is,
            // including any changes the user made in settings.
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "后台服务", NotificationManager.IMPORTANCE_LOW));
            }
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, every call refers to the same pending
        // intent and replaces its extras with the latest intent's. FLAG_IMMUTABLE is required from
        // Android 12.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(smallIcon)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
    }
}
