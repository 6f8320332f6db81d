package com.torlenor.xiaoju.videochat.chat;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torlenor.xiaoju.PartyTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.order.EvaluateServicerDialogFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Placing a video call (customer), the test being the servicer's app: it gets the call, answers,
 * joins the channel and sends its data stream through the relay.
 */
public class VideoCallTest extends PartyTestCase {

    private PushPeer servicer;
    private JSONObject call;

    /** The customer's app calls the servicer; the servicer's app gets the call and rings the caller. */
    private VideoChatCallingFragment call(String orderNo) throws Exception {
        startAs(CUSTOMER);
        runServices();
        servicer = new PushPeer(SERVICER);
        Navigator.goToVideoChat(1, "200001", "", orderNo, "order_next");
        VideoChatCallingFragment page = waitForPage(VideoChatCallingFragment.class);
        call = servicer.next("video_call");
        assertEquals("notice", call.getString("type"));
        serverAs(SERVICER, "call_video/probe", "call_video_id", id());
        assertShows("小美");
        assertShows("正在等待对方接受邀请...");
        return page;
    }

    private String id() throws Exception {
        return call.getString("call_video_id");
    }

    private void answer() throws Exception {
        serverAs(SERVICER, "call_video/call_video_success", "call_video_id", id());
        server("_relay/join?channel=" + call.getString("channel_name") + "&uid=200001", null);
        waitFor(() -> activity.findViewById(R.id.calling_on_the_phone_container).getVisibility() == View.VISIBLE);
        String stream = new JSONObject().put("agora", "stream").put("channel", call.getString("channel_name"))
                .put("stream", 1).put("data", "{\"type\":1,\"data\":\"sendStream\"}").toString();
        server("_relay/send?from=200001&to=100001&msg=" + URLEncoder.encode(stream, "UTF-8"), null);
        idle(500);
    }

    @Test
    public void paidOnlineOrderCallConnectsTimesAndAsksForARating() throws Exception {
        server("_test/set_paid?uid=100001", null);
        String orderNo = serverAs(CUSTOMER, "speedy/add_create_order", "coach_uid", "200001", "category_id", "6", "price", "20")
                .getJSONObject("callback").getJSONObject("funcData").getString("order_no");
        VideoChatCallingFragment page = call(orderNo);
        answer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotEquals("00:00", ((TextView) page.getView().findViewById(R.id.cm_timer)).getText().toString());

        page.getView().findViewById(R.id.iv_stop).performClick();
        tap("挂断");
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("evaluateDialogFragment") instanceof EvaluateServicerDialogFragment);
        assertEquals("通话已结束", serverAs(SERVICER, "call_video/probe", "call_video_id", id()).getString("msg"));
    }

    @Test
    public void refusedCallSaysTheServicerIsBusyAndCloses() throws Exception {
        call("");
        serverAs(SERVICER, "call_video/call_video_refuse", "call_video_id", id());
        waitFor(() -> "当前服务者正忙，换个人或稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !(activePage() instanceof VideoChatCallingFragment));
    }

    @Test
    public void callOnLowBalanceShowsTheRechargeHint() throws Exception {
        server("_test/set_balance?uid=100001&money=30", null);
        call("");
        answer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        waitFor(() -> texts(topWindow()).contains("立即充值>>"));
    }

    @After
    public void hangUpTheServicer() throws Exception {
        if (servicer != null) {
            servicer.close();
        }
    }
}
