/*
 * Runs a paid call with the customer holding a set number of diamonds and sends a gift from the
 * call's gift panel. It then checks the gift's animation, the lucky wheel and the backend balance.
 * talk does the setup and the sending, and stores the calling page for the tests.
 */
package com.torlenor.xiaoju.videochat.dialog;

import android.view.View;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.videochat.CallTestCase;
import com.torlenor.xiaoju.videochat.chat.VideoChatCallingFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Gifts and the lucky wheel in a customer's video call (the test is the servicer's app). */
public class CallGiftTest extends CallTestCase {

    private VideoChatCallingFragment page;

    private void talk(int diamonds) throws Exception {
        server("_test/set_paid?uid=100001", null);
        // The diamond balance decides the outcome: the test with 500 sees the gift go through, the
        // test with 50 sees it refused.
        server("_test/set_balance?uid=100001&diamond=" + diamonds, null);
        String orderNo = serverAs(CUSTOMER, "speedy/add_create_order", "coach_uid", "200001", "category_id", "6", "price", "20")
                .getJSONObject("callback").getJSONObject("funcData").getString("order_no");
        page = call(orderNo);
        answer();
        page.getView().findViewById(R.id.iv_gift).performClick();
        idle(300);
        tap("跑车");
        tap("赠送");
    }

    @Test
    public void aGiftPlaysAndIsPaidThenTheWheelSpinsForBoth() throws Exception {
        talk(500);
        // The servicer's push names the gift that was sent, id 3 for the one tapped.
        assertEquals(3, servicer.next("video_gift").getInt("gift_id"));
        View car = page.getView().findViewById(R.id.view_gift_car);
        assertEquals(View.VISIBLE, car.getVisibility());
        page.getView().findViewById(R.id.iv_calling_lucky_wheel).performClick();
        // While the car animation plays, the wheel refuses to start and says so in a toast.
        assertEquals("正在赠送礼物，不能发起转盘游戏", ShadowToast.getTextOfLatestToast());

        waitFor(() -> car.getVisibility() != View.VISIBLE);
        page.getView().findViewById(R.id.iv_calling_lucky_wheel).performClick();
        idle(300);
        assertEquals("幸运转盘", texts(topWindow()).get(0));
        // With this balance and gift, the wheel dialog's third text reads 400.
        assertEquals("400", texts(topWindow()).get(2));
        topWindow().findViewById(R.id.start_img).performClick();
        // Starting the wheel sends the servicer an invite, and the servicer's success call answers
        // it with the same game id. The returned action text must then show in the dialog.
        JSONObject invite = servicer.next("game_turntable");
        assertEquals("open_coach_turntable", invite.getString("type"));
        String result = serverAs(SERVICER, "game/turntable_success", "game_id", invite.getString("game_id")).getString("action_text");
        waitFor(() -> texts(topWindow()).contains(result));
    }

    @Test
    public void aGiftBeyondTheBalanceIsRefused() throws Exception {
        talk(50);
        waitFor(() -> "钻石不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, page.getView().findViewById(R.id.view_gift_car).getVisibility());
        // The balance stays at 50, so a refused gift costs nothing.
        assertEquals(50, serverAs(CUSTOMER, "gift/config").getJSONObject("gift_info").getInt("account_money"));
    }
}
