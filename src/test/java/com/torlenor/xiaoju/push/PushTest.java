/*
 * Brings the customer online with the push socket running and the first sync settled, then has the
 * servicer account send messages through the server and watches the message tab's unread badge.
 * Each test calls startOnline before sending anything.
 */
package com.torlenor.xiaoju.push;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torlenor.xiaoju.PartyTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.ChatFragment;
import com.torlenor.xiaoju.home3.HomeTabListFragment2;
import com.torlenor.xiaoju.nav.Navigator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Pushes over the socket reach the app as it runs: new messages count on the message tab. */
public class PushTest extends PartyTestCase {

    /**
     * The unread badge on the activity's message tab. It is looked up again on every call, so each
     * wait reads the view as it is now.
     */
    private TextView badge() {
        return activity.findViewById(R.id.tv_unread_msg_number);
    }

    /**
     * Logs in first, then starts the services, then waits for uid 100001 to be online. A message
     * sent before that point would not come as a push.
     */
    private void startOnline() throws Exception {
        startAs(CUSTOMER);
        runServices();
        waitForPage(HomeTabListFragment2.class);
        waitOnline("100001");
        // the sync that the push login starts is answered first: its count must not be newer than what is sent next
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> i.getIntExtra("type", 0) == DatingPushMessageReceiver.SYNC_MESSAGE_DATA));
        finishCalls();
    }

    @Test
    public void messagesCountOnTheMessageTabAsTheyArrive() throws Exception {
        startOnline();
        assertEquals(View.GONE, badge().getVisibility());
        serverAs(SERVICER, "msg/send", "chat_uid", "100001", "content", "在吗");
        // The badge starts GONE. The first push must both show it and set it to "1". The second
        // push only raises the text to "2".
        waitFor(() -> badge().getVisibility() == View.VISIBLE && "1".contentEquals(badge().getText()));
        serverAs(SERVICER, "msg/send", "chat_uid", "100001", "content", "人呢");
        waitFor(() -> "2".contentEquals(badge().getText()));
    }

    @Test
    public void aMessageOfTheOpenChatIsNotCounted() throws Exception {
        startOnline();
        Bundle chat = new Bundle();
        // The chat page for uid 200001 is open. The wait below expects the servicer's message to
        // appear on this page.
        chat.putLong("chat_uid", 200001);
        Navigator.goToChat(chat);
        waitForPage(ChatFragment.class);
        serverAs(SERVICER, "msg/send", "chat_uid", "100001", "content", "在吗");
        waitFor(() -> screenTexts().contains("在吗"));
        // Gives a late badge update time to arrive, so the GONE check can't pass just because it
        // ran too early.
        idle(500);
        assertEquals(View.GONE, badge().getVisibility());
    }
}
