/*
 * Drives an order extension through the screens as the customer. A paid booked order is opened in
 * its detail, and 续时 leads to the renewal page, where a duration and a price are taken with their
 * dialogs' default choices. The first publish tap meets an unpaid balance and is refused. Once the
 * backend marks the customer paid, a second tap returns to the detail, and the backend's
 * extend_list records one hour.
 */
package com.torlenor.xiaoju.order;

import android.os.Bundle;
import android.view.View;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.publish.RenewalFragment;
import com.torlenor.xiaoju.nav.Navigator;

import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/** Extend an order: the detail's 续时 opens the renewal page; a duration and a price, then the paid extension. */
public class ExtendOrderTest extends OrderFixtures {

    @Test
    public void anOrderIsExtendedOncePaid() throws Exception {
        String no = book(true);
        // One form map serves both set_paid calls; only the paid value changes between them.
        HashMap<String, String> f = new HashMap<>();
        f.put("uid", "100001");
        f.put("paid", "0");
        server("_test/set_paid", f);
        startAs(CUSTOMER);
        Bundle b = new Bundle();
        b.putString("order_no", no);
        Navigator.goToOrderDetail(b);
        waitForPage(OrderDetailFragment.class);
        waitFor(() -> screenTexts().contains("续时"));
        tapText("续时");
        View page = waitForPage(RenewalFragment.class).getView();
        // The time row gets its click listener only after the page has loaded, and clicking
        // earlier would do nothing, so the wait comes first.
        waitFor(() -> page.findViewById(R.id.rl_time).hasOnClickListeners());
        page.findViewById(R.id.rl_time).performClick();
        waitFor(() -> screenTexts().contains("确定"));
        tapText("确定");
        assertShows("服务时间：21:00-22:00");
        page.findViewById(R.id.rl_price).performClick();
        waitFor(() -> screenTexts().contains("确定"));
        tapText("确定");
        assertShows("每人200元");

        page.findViewById(R.id.tv_publish_dating).performClick();
        waitFor(() -> screenTexts().contains("余额不足，请先充值"));
        f.put("paid", "1");
        server("_test/set_paid", f);
        idle(1000);  // a second tap within a second counts as the same tap
        page.findViewById(R.id.tv_publish_dating).performClick();
        waitForPage(OrderDetailFragment.class);
        waitFor(() -> screenTexts().contains("续时成功"));
        assertEquals("1.0小时", detail(no).getJSONObject("extend_list").getString("time"));
    }
}
