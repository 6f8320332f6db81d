/*
 * Covers the rating dialog that opens once an order is finished from its detail.
 * finishFromTheDetail books a paid order, finishes it through the screens and waits for the
 * dialog; each test then picks stars in its two rows. Full stars with a tag are saved under
 * rate_list and shown back with the day they were rated. A lower first row without a tag is
 * refused with a toast and saves nothing.
 */
package com.torlenor.xiaoju.order;

import android.os.Bundle;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.nav.Navigator;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Rate the other party: finishing an order from its detail opens the rating, whose stars and tags the backend keeps. */
public class RateOrderTest extends OrderFixtures {

    private String finishFromTheDetail() throws Exception {
        String no = book(true);
        startAs(CUSTOMER);
        Bundle b = new Bundle();
        b.putString("order_no", no);
        Navigator.goToOrderDetail(b);
        waitForPage(OrderDetailFragment.class);
        waitFor(() -> screenTexts().contains("完成订单"));
        tapText("完成订单");
        tapText("确认完成");
        waitFor(() -> screenTexts().contains("评价小美"));
        return no;
    }

    @Test
    public void finishingAnOrderAsksForItsRating() throws Exception {
        String no = finishFromTheDetail();
        // The third box of each star row; with both at their top, the page shows 5星 and the
        // backend titles the rating 满意.
        dialogView(R.id.cb_sa_3).performClick();
        dialogView(R.id.cb_xs_3).performClick();
        // Lets the dialog settle after the star taps before a tag is tapped.
        idle(300);
        tapText("准时");
        tapText("提交评价");
        waitFor(() -> screenTexts().contains("感谢你的评价"));
        assertShows("5星");
        JSONObject rate = detail(no).getJSONObject("rate_list").getJSONObject("manner_arr");
        assertEquals("满意", rate.getString("title"));
        assertEquals("准时", rate.getJSONArray("tags").getString(0));
        waitFor(() -> screenTexts().stream().anyMatch(t -> t.startsWith(LocalDate.now() + " ")));  // the detail shows when it was rated
    }

    @Test
    public void aMiddlingRatingNeedsATag() throws Exception {
        String no = finishFromTheDetail();
        dialogView(R.id.cb_sa_2).performClick();
        dialogView(R.id.cb_xs_3).performClick();
        tapText("提交评价");
        // No tag was chosen, so the submit stops at the toast, and the backend holds no rate_list
        // for the order.
        assertEquals("请选择评价标签", ShadowToast.getTextOfLatestToast());
        assertFalse(detail(no).has("rate_list"));
    }
}
