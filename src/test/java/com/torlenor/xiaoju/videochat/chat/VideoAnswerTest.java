/*
 * Drives the receiving side of a video call with the app logged in as the servicer. A PushPeer
 * takes the customer's pushes, and the customer's backend calls use the customer's session. ring
 * sets up every test: it places the call, waits for the called page and the ring push, and stores
 * the call info that id and the relay calls read. Each test then answers, refuses, or has the call
 * cancelled or ended on the backend, and checks that the page closes.
 */
package com.torlenor.xiaoju.videochat.chat;

import android.Manifest;
import android.view.View;

import com.torlenor.xiaoju.PartyTestCase;
import com.torlenor.xiaoju.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Answering a video call (servicer), the test being the customer's app: it places the call over the
 * backend, joins the channel when answered and leaves it to hang up.
 */
public class VideoAnswerTest extends PartyTestCase {

    private PushPeer customer;
    private JSONObject call;

    /** The customer calls; the servicer's app, told by push, opens the called page and rings. */
    private VideoChatCalledFragment ring() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        startAs(SERVICER);
        runServices();
        customer = new PushPeer(CUSTOMER);
        // The servicer must be online before the call so that the notice can reach the app.
        waitOnline("200001");
        // The call info holds the call id and channel name used by the later relay calls.
        call = serverAs(CUSTOMER, "call_video/send_video_chat", "coach_uid", "200001").getJSONObject("call_video_info");
        // is_cancel 0 sends the invite; the cancel test sends the same request with 1.
        serverAs(CUSTOMER, "call_video/notice_call_apply", "receive_uid", "200001", "call_video_id", id(), "is_cancel", "0");
        VideoChatCalledFragment page = waitForPage(VideoChatCalledFragment.class);
        assertShows("张先生");
        assertShows("邀请你视频聊天...");
        // The ring push shows that the servicer's app told the caller it is ringing.
        assertEquals("ring", customer.next("video_call").getString("type"));
        return page;
    }

    private String id() throws Exception {
        return call.getString("call_video_id");
    }

    @Test
    public void answeredCallConnectsAndEndsWhenTheCallerHangsUp() throws Exception {
        ring();
        tap("接听");
        assertEquals("agree", customer.next("video_call").getString("type"));
        // The customer joins the channel under uid 100001, and the timer shows once both parties
        // are in.
        server("_relay/join?channel=" + call.getString("channel_name") + "&uid=100001", null);
        waitFor(() -> activity.findViewById(R.id.rl_timer).getVisibility() == View.VISIBLE);

        serverAs(CUSTOMER, "call_video/call_video_end", "call_video_id", id(), "duration", "3");
        // Ending the call on the backend and leaving the relay channel together bring the hang-up
        // toast and close the page.
        server("_relay/leave?channel=" + call.getString("channel_name") + "&uid=100001", null);
        waitFor(() -> "对方已挂断".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !(activePage() instanceof VideoChatCalledFragment));
    }

    @Test
    public void refusedCallTellsTheCaller() throws Exception {
        ring();
        tap("拒绝");
        assertEquals("refuse", customer.next("video_call").getString("type"));
        waitFor(() -> !(activePage() instanceof VideoChatCalledFragment));
    }

    @Test
    public void callCancelledBeforeAnsweringClosesThePage() throws Exception {
        ring();
        serverAs(CUSTOMER, "call_video/notice_call_apply", "receive_uid", "200001", "call_video_id", id(), "is_cancel", "1");
        waitFor(() -> "通话已取消".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !(activePage() instanceof VideoChatCalledFragment));
    }

    @Test
    public void callEndedBeforeItIsAnsweredClosesThePageOnAnswer() throws Exception {
        ring();
        // the call ends on the backend before the servicer's app hears of it
        serverAs(CUSTOMER, "call_video/call_video_refuse", "call_video_id", id());
        // Answering after the end finds the call over, so the page closes instead of connecting.
        tap("接听");
        waitFor(() -> !(activePage() instanceof VideoChatCalledFragment));
    }

    @After
    public void hangUpTheCustomer() throws Exception {
        // This is null when ring failed before creating the peer.
        if (customer != null) {
            customer.close();
        }
    }
}
