/*
 * Places video calls as the customer through CallTestCase's call and answer. It checks the calling
 * page's timer, the hang-up, a refusal and the balance hint against the backend. Orders come from
 * the speedy route with the customer set as paid. Time moves forward by idling the main looper.
 */
package com.torlenor.xiaoju.videochat.chat;

import android.os.Looper;
import android.widget.TextView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.order.EvaluateServicerDialogFragment;
import com.torlenor.xiaoju.videochat.CallTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** Placing a video call (customer): ringing, talking with a timer, the end, what it costs. */
public class VideoCallTest extends CallTestCase {

    @Test
    public void paidOnlineOrderCallConnectsTimesAndAsksForARating() throws Exception {
        server("_test/set_paid?uid=100001", null);
        // The order number sits in the reply's callback data, and it ties the call to the order.
        String orderNo = serverAs(CUSTOMER, "speedy/add_create_order", "coach_uid", "200001", "category_id", "6", "price", "20")
                .getJSONObject("callback").getJSONObject("funcData").getString("order_no");
        VideoChatCallingFragment page = call(orderNo);
        answer();
        // Advancing the looper five seconds moves the timer off zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotEquals("00:00", ((TextView) page.getView().findViewById(R.id.cm_timer)).getText().toString());

        page.getView().findViewById(R.id.iv_stop).performClick();
        // The stop icon asks for confirmation, and tapping the hang-up text confirms it.
        tap("挂断");
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("evaluateDialogFragment") instanceof EvaluateServicerDialogFragment);
        // After the hang-up, the backend reports the call as ended.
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
        idle(1100);  // a second of the call on the backend's clock: a minute begun is charged
        // Thirty-one more seconds on the main looper let the low-balance hint come up in the top
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        waitFor(() -> texts(topWindow()).contains("立即充值>>"));
    }
}
