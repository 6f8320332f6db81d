/*
 * Plays the servicer's end of a voice call that a customer's web page starts. The test logs its
 * relay account 200001 in, has the banner page's android bridge open the calling screen, then
 * polls the relay until the customer's invite arrives. It answers in a fixed order:
 * invite_received, the backend told the call succeeded, a channel join, then invite_accept. Only
 * after that does it expect the in-call view. The hang-up is checked through the backend's probe
 * for the same call id, and a called screen is then opened directly with that channel and id.
 */
package com.torlenor.xiaoju.videochat.voice;

import android.view.View;
import android.webkit.WebView;

import com.torlenor.xiaoju.PartyTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.home3.HomeTabListFragment2;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.web.WebFragment;
import com.torlenor.xiaoju.web.viewmodel.CommonWebViewModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A voice call, opened by a page (nothing else names it), placed over the signalling relay: the test
 * is the servicer's signalling client, which gets the invitation and accepts it.
 */
public class VoiceCallTest extends PartyTestCase {

    /** The servicer's signalling client sends a signal to the customer's. */
    private static void signal(String kind, String channel) throws Exception {
        // The message is JSON whose extra is empty. It is URL-encoded because it travels in the
        // query string, where braces and quotes would otherwise break the request.
        String msg = new JSONObject().put("agora", kind).put("channel", channel).put("extra", "").toString();
        // Always sent from the test's own relay account 200001 to the customer's relay id 100001.
        server("_relay/send?from=200001&to=100001&msg=" + URLEncoder.encode(msg, "UTF-8"), null);
    }

    @Test
    public void pageOpensAVoiceCallWhichIsAcceptedAndHungUp() throws Exception {
        startAs(CUSTOMER);
        // The servicer logs in to the relay before any call is placed, so the poll below has an
        // inbox to read from 200001.
        server("_relay/login?account=200001", null);
        waitForPage(HomeTabListFragment2.class);
        waitFor(() -> screenTexts().contains("新人专享"));
        tap("新人专享");
        WebView web = waitForPage(WebFragment.class).getView().findViewById(R.id.beyond_web_view);
        // Once the page has loaded, the test calls the bridge's open the way the page's script
        // would, naming the calling page and passing the coach uid as its data.
        loadPage(web);
        ((CommonWebViewModel) shadowOf(web).getJavascriptInterface("android"))
                .open("{\"pageName\":\"voice_chat_calling\",\"data\":{\"coachUid\":\"200001\"}}");
        VoiceChatCallingFragment page = waitForPage(VoiceChatCallingFragment.class);

        // A lambda can only capture effectively final locals, so this one-element array lets the
        // lambda below store the invite it finds.
        JSONObject[] invite = new JSONObject[1];
        waitFor(() -> {
            // Each event's msg is itself a JSON string and is parsed again to read its agora kind.
            // If several invites arrive, the last one wins.
            JSONArray events = new JSONObject(server("_relay/poll?id=200001", null)).getJSONArray("events");
            for (int i = 0; i < events.length(); i++) {
                JSONObject msg = new JSONObject(events.getJSONObject(i).getString("msg"));
                if ("invite".equals(msg.optString("agora"))) {
                    invite[0] = msg;
                }
            }
            // Returning false makes waitFor poll the relay again.
            return invite[0] != null;
        });
        assertShows("小美");
        String channel = invite[0].getString("channel");
        // For an invite, extra is a nested JSON string that carries the call id. The signals this
        // test sends leave extra empty.
        String id = new JSONObject(invite[0].getString("extra")).getString("call_video_id");

        // The four steps that follow build up the accepted call. The container check below is the
        // only sign this test reads that they took effect.
        signal("invite_received", channel);
        serverAs(SERVICER, "call_video/call_video_success", "call_video_id", id);
        server("_relay/join?channel=" + channel + "&uid=200001", null);
        signal("invite_accept", channel);
        waitFor(() -> page.getView().findViewById(R.id.calling_on_the_phone_container).getVisibility() == View.VISIBLE);
        assertShows("小美");

        // The stop button only asks for confirmation; the following tap on the hang-up label
        // actually ends the call.
        page.getView().findViewById(R.id.iv_stop).performClick();
        tap("挂断");
        // waitFor repeats the backend probe for this call id until the probe reports the ended
        // message.
        waitFor(() -> "通话已结束".equals(serverAs(SERVICER, "call_video/probe", "call_video_id", id).getString("msg")));

        // she calls back: while it rings, her name shows
        Navigator.goToVoiceChatCalled(3, new JSONObject().put("nickname", "小美").put("send_uid", "200001")
                .put("call_video_id", id).put("channel_name", channel).put("type", "10").toString());
        waitForPage(VoiceChatCalledFragment.class);
        assertShows("小美");
    }
}
