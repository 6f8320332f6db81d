/*
 * Walks a servicer through buying a top rocket from her grab list. tapRocketAndConfirm opens the
 * offer dialog from the rocket button, confirms it and returns the dialog so its message can be
 * read. The first purchase, with her balance unpaid, shows the balance banner and no countdown.
 * After the backend marks uid 200001 paid, the second purchase launches the rocket. The customer's
 * recommended list then puts her first with the 置顶 tag, and the backend's rocket countdown is
 * above 500.
 */
package com.torlenor.xiaoju.servicer;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A servicer buys a top rocket from the grab list: the offer's price is confirmed; unpaid, the
 * server's refusal shows; paid, the rocket launches and counts down, and customers' lists show
 * her on top.
 */
public class BuyRocketTest extends AppTestCase {

    /**
     * Assigned in the test before tapRocketAndConfirm runs; the helper reads its view and would
     * throw NullPointerException if it were still null.
     */
    private SpeedListFragment page;

    private Dialog tapRocketAndConfirm() {
        page.getView().findViewById(R.id.ll_rocket).performClick();
        // The offer dialog appears only after the tap is handled, so the latest dialog is awaited
        // rather than read at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.tv_confirm).performClick();
        return offer;
    }

    @Test
    public void buyARocket() throws Exception {
        startAs(SERVICER);
        page = waitForPage(SpeedListFragment.class);
        waitFor(() -> page.getView().findViewById(R.id.ll_rt).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.gif_rt).getVisibility());

        Dialog offer = tapRocketAndConfirm();
        assertEquals("置顶 10 分钟，需支付 10 元", ((TextView) offer.findViewById(R.id.tv_message)).getText().toString());
        idle(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));  // the banner comes a moment later
        assertShows("余额不足，请先充值");
        assertEquals(View.GONE, page.getView().findViewById(R.id.tv_cd).getVisibility());

        HashMap<String, String> paid = new HashMap<>();
        paid.put("uid", "200001");
        server("_test/set_paid", paid);
        idle(1000);  // taps are throttled to one a second
        tapRocketAndConfirm();
        TextView countdown = page.getView().findViewById(R.id.tv_cd);
        // A ten-minute rocket reads 09: during its first minute of counting, so this wait shows
        // the launch took effect.
        waitFor(() -> countdown.getVisibility() == View.VISIBLE && countdown.getText().toString().startsWith("09:"));

        JSONObject top = new JSONObject(OtherParty.call(CUSTOMER, "coach_recommend/index", "type", "2").toString())
                .getJSONArray("list").getJSONObject(0);
        assertEquals("小美", top.getString("nickname"));
        assertEquals("置顶", top.getString("rocket_tag"));
        assertTrue(OtherParty.call(SERVICER, "coach/top_rocket").getJSONObject("rocket").getInt("countdown") > 500);
    }
}
