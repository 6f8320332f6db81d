/*
 * Base for tests where the app runs as the customer and places a video call. call opens the
 * calling page, catches the servicer's push through a PushPeer, and probes the call as the
 * servicer. answer then does the servicer's side over the backend and the relay. call must run
 * first, because it sets the servicer and call fields that id and answer read. hangUpTheServicer
 * closes the peer after each test.
 */
package com.torlenor.xiaoju.videochat;

import android.view.View;

import com.torlenor.xiaoju.PartyTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.videochat.chat.VideoChatCallingFragment;

import org.json.JSONObject;
import org.junit.After;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;

/**
 * A customer's video call to a servicer, the test being the servicer's app: it gets the call,
 * answers, joins the channel and sends its data stream through the relay.
 */
public abstract class CallTestCase extends PartyTestCase {

    protected PushPeer servicer;
    protected JSONObject call;

    /** The customer's app calls the servicer; the servicer's app gets the call and rings the caller. */
    protected VideoChatCallingFragment call(String orderNo) throws Exception {
        startAs(CUSTOMER);
        runServices();
        servicer = new PushPeer(SERVICER);
        Navigator.goToVideoChat(1, "200001", "", orderNo, "order_next");
        VideoChatCallingFragment page = waitForPage(VideoChatCallingFragment.class);
        // The push payload holds the call id and channel name that the rest of the test uses.
        call = servicer.next("video_call");
        assertEquals("notice", call.getString("type"));
        serverAs(SERVICER, "call_video/probe", "call_video_id", id());
        assertShows("小美");
        assertShows("正在等待对方接受邀请...");
        return page;
    }

    protected String id() throws Exception {
        return call.getString("call_video_id");
    }

    /** The servicer answers and her video and data stream come. */
    protected void answer() throws Exception {
        serverAs(SERVICER, "call_video/call_video_success", "call_video_id", id());
        // The servicer joins the relay channel under uid 200001, the uid the call was placed to.
        server("_relay/join?channel=" + call.getString("channel_name") + "&uid=200001", null);
        waitFor(() -> activity.findViewById(R.id.calling_on_the_phone_container).getVisibility() == View.VISIBLE);
        // A data message in the relay's format, whose data field is itself JSON text, sent from
        // the servicer's uid to the customer's. URL encoding keeps its braces and quotes intact in
        // the query.
        String stream = new JSONObject().put("agora", "stream").put("channel", call.getString("channel_name"))
                .put("stream", 1).put("data", "{\"type\":1,\"data\":\"sendStream\"}").toString();
        server("_relay/send?from=200001&to=100001&msg=" + URLEncoder.encode(stream, "UTF-8"), null);
        idle(500);
    }

    @After
    public void hangUpTheServicer() throws Exception {
        // This is null when call never got as far as creating the peer.
        if (servicer != null) {
            servicer.close();
        }
    }
}
