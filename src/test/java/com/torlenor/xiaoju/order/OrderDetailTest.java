package com.torlenor.xiaoju.order;

import android.os.Bundle;

import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.nav.Navigator;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/** View and act on an order: the detail shows the order and its buttons; a finished order takes a tip. */
public class OrderDetailTest extends OrderFixtures {

    @Test
    public void aFinishedOrderTakesATipOncePaid() throws Exception {
        String no = book(true);
        finish(no);
        HashMap<String, String> f = new HashMap<>();
        f.put("uid", "100001");
        f.put("paid", "0");
        server("_test/set_paid", f);
        startAs(CUSTOMER);
        Bundle b = new Bundle();
        b.putString("order_no", no);
        Navigator.goToOrderDetail(b);
        waitForPage(OrderDetailFragment.class);
        waitFor(() -> screenTexts().contains("已完成"));

        tip(R.id.tv_play_01);
        waitFor(() -> screenTexts().contains("余额不足，请先充值"));

        f.put("paid", "1");
        server("_test/set_paid", f);
        tip(R.id.tv_play_02);
        waitFor(() -> screenTexts().contains("已打赏50元"));
        assertEquals("已打赏50元", detail(no).getString("gift_price"));
    }

    /** 打赏, then the reward of that slot (10, 50, 100 yuan), then 确定. */
    private void tip(int slot) {
        idle(RxView.WINDOW_MILLIS);  // as a user, not within the button's one tap a second
        tapText("打赏");
        dialogView(slot).performClick();
        idle(300);
        tapText("确定");
    }
}
