/*
 * Checks that pushes arriving while the app is in the background become system notifications.
 * Tapping one opens the chat, the incoming video call, or, for a call cancelled meanwhile, only a
 * notice. startInBackground logs in, starts the services and waits for the push connection, then
 * pauses and stops the activity, so pushes find the app connected but not in front.
 * tapNotification hands the notification's saved intent to the same activity controller and brings
 * it back to the front. notification() finds a notification by its text.
 */
package com.torlenor.xiaoju.main;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.torlenor.xiaoju.PartyTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.ChatFragment;
import com.torlenor.xiaoju.servicer.SpeedListFragment;
import com.torlenor.xiaoju.videochat.chat.VideoChatCalledFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** With the app in the background, pushes become notifications; tapping one opens what it tells of. */
public class OpenFromNotificationTest extends PartyTestCase {

    /** Logs in, connects and goes to the background (the home button). */
    private void startInBackground(String phone, String uid) {
        startAs(phone);
        runServices();
        // Waits for the push connection so the messages sent next reach the app while it is in the
        // background.
        waitOnline(uid);
        controller.pause().stop();
    }

    /** Waits for the notification with that text, and taps it: Android hands its intent to the running activity. */
    private void tapNotification(String text) {
        waitFor(() -> notification(text) != null);
        // The content intent is a PendingIntent; its saved intent goes through newIntent to the
        // running activity, which is then restarted and resumed, as a tap in the notification
        // shade would do.
        controller.newIntent(shadowOf(notification(text).contentIntent).getSavedIntent()).restart().resume();
    }

    private static Notification notification(String text) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = null;
        // Scans every posted notification and keeps the last one whose text matches; returns null
        // when none does. String.valueOf turns a missing text into "null", so a notification
        // without text neither matches nor throws.
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                shown = n;
            }
        }
        return shown;
    }

    @Test
    public void aMessageNotificationOpensTheChat() throws Exception {
        startInBackground(CUSTOMER, "100001");
        serverAs(SERVICER, "msg/send", "chat_uid", "100001", "content", "人呢");
        // A message notification reads "sender nickname: content".
        tapNotification("小美: 人呢");
        waitForPage(ChatFragment.class);
        waitFor(() -> screenTexts().contains("人呢"));
        assertShows("小美");
    }

    @Test
    public void aServicersMessageNotificationKeepsHisHomeTab() throws Exception {
        startInBackground(SERVICER, "200001");
        serverAs(CUSTOMER, "msg/send", "chat_uid", "200001", "content", "在吗");
        tapNotification("张先生: 在吗");
        waitForPage(ChatFragment.class);
        activity.onBackPressed();
        activity.findViewById(R.id.ll_tabbar_home).performClick();
        // After the chat, the servicer's home tab still shows his order list.
        waitForPage(SpeedListFragment.class);
    }

    @Test
    public void aCallNotificationOpensTheWaitingCall() throws Exception {
        // The call page needs camera and microphone permissions, so they are granted ahead and no
        // prompt gets in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        startInBackground(SERVICER, "200001");
        JSONObject call = serverAs(CUSTOMER, "call_video/send_video_chat", "coach_uid", "200001").getJSONObject("call_video_info");
        // The call is created first, then announced to the servicer with is_cancel 0, which posts
        // the notification.
        serverAs(CUSTOMER, "call_video/notice_call_apply", "receive_uid", "200001", "call_video_id", call.getString("call_video_id"), "is_cancel", "0");
        tapNotification("张先生邀请你进行视频聊天");
        waitForPage(VideoChatCalledFragment.class);
        assertShows("邀请你视频聊天...");
    }

    @Test
    public void aCallCancelledMeanwhileIsNotOpened() throws Exception {
        startInBackground(SERVICER, "200001");
        JSONObject call = serverAs(CUSTOMER, "call_video/send_video_chat", "coach_uid", "200001").getJSONObject("call_video_info");
        String id = call.getString("call_video_id");
        serverAs(CUSTOMER, "call_video/notice_call_apply", "receive_uid", "200001", "call_video_id", id, "is_cancel", "0");
        waitFor(() -> notification("张先生邀请你进行视频聊天") != null);
        // The same call is cancelled with is_cancel 1 while its notification is still shown.
        serverAs(CUSTOMER, "call_video/notice_call_apply", "receive_uid", "200001", "call_video_id", id, "is_cancel", "1");
        tapNotification("张先生邀请你进行视频聊天");
        waitFor(() -> screenTexts().contains("手慢了，对方已挂断"));
        // Tapping the stale notification shows the missed-call notice instead of the call page.
        assertFalse(activePage() instanceof VideoChatCalledFragment);
    }
}
