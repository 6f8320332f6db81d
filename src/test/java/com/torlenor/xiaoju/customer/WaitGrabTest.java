/*
 * Tests the customer's waiting page for a published quick request: servicers grab it on the
 * backend, the customer chooses, and paid state and balance decide what follows. publish() creates
 * the request through the speedy/add_speedy call and takes its id from speedy/grab_list.
 * grabbedBy() starts the app on the waiting page and sends the grabs. grabAndChoose() makes a
 * single choice. order() and balance() read rows back through the backend's _test endpoints. Each
 * test sets paid state or balance before it publishes, so the path it takes is fixed from the
 * start.
 */
package com.torlenor.xiaoju.customer;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.CustomerTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.home3.HomeTabListFragment2;
import com.torlenor.xiaoju.order.OrderDetailFragment;
import com.torlenor.xiaoju.web.WebFragment;
import com.torlenor.xiaoju.web.viewmodel.CommonWebViewModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Waiting for grabs: grabbers show up as they come, one is chosen and booked, or the request is called off. */
public class WaitGrabTest extends CustomerTestCase {

    private String publish() throws Exception {
        // An empty coupon id publishes with no coupon.
        return publish("");
    }

    /** A waiting request of the customer's (as the publish page sends it, with the coupon chosen there, if any); its id. */
    private String publish(String couponId) throws Exception {
        // The price of 300 is the base for the order prices checked later: 250 and 270 are 300
        // less each discount.
        serverAs(CUSTOMER, "speedy/add_speedy", "category_id", "1", "price", "300", "duration", "2", "city_name", "上海",
                "begin_time", "2030-01-01 19:00:00", "gym_id", "501", "gym_name", "外滩西餐厅", "want_sex", "2", "coach_num", "1",
                "coupon_id", couponId);
        // grab_list returns one object, so with one request per test its speedy_id is the request
        // just made.
        return serverAs(CUSTOMER, "speedy/grab_list").getString("speedy_id");
    }

    /** The customer's waiting page, with the request grabbed by these servicers. */
    private void grabbedBy(String speedyId, String... servicers) throws Exception {
        runServices();
        startAs(CUSTOMER);
        waitForPage(WaitGrabFragment.class);
        for (String servicer : servicers) {
            // The grabs are sent after the waiting page is up, so they arrive while the customer
            // waits.
            serverAs(servicer, "speedy/grab_order", "speedy_id", speedyId);
        }
        // Waits for the last grabber's name: 小雪 when there are two, 小美 when SERVICER grabs alone.
        waitFor(() -> screenTexts().contains(servicers.length > 1 ? "小雪" : "小美"));
    }

    private void grabAndChoose(String speedyId) throws Exception {
        grabbedBy(speedyId, SERVICER);
        // Taps the first check box found; grabAndChoose() has one grabber, so this selects her.
        tap(R.id.iv_check);
        assertShows("已选择1人");
        tap(R.id.tv_confirm);
        assertShows("你已经选择小美");
        // Where this confirm leads depends on paid state: to the order page when paid, to the pay
        // page when not.
        tapText("确认");
    }

    /** The customer's order, as the backend holds it. */
    private JSONObject order() throws Exception {
        // Takes the order_no of the first order in type 0 of order/order_list, then reads its full
        // row from the backend.
        String id = serverAs(CUSTOMER, "order/order_list", "type", "0").getJSONArray("order_list").getJSONObject(0).getString("order_no");
        return new JSONObject(server("_test/row?table=orders&id=" + id, null)).getJSONObject("row");
    }

    @Test
    public void choosesAGrabberAndBooksHer() throws Exception {
        // A paid account, so the choice books directly.
        server("_test/set_paid?uid=100001&paid=1", null);
        String speedyId = publish();
        grabAndChoose(speedyId);
        waitForPage(OrderDetailFragment.class);
        JSONObject order = order();
        assertEquals(200001, order.getInt("coach_uid"));
        assertEquals(speedyId, order.getString("speedy_id"));
        // Status 1 here against 0 in the unpaid test below: the order exists either way, and
        // payment sets which state it is in.
        assertEquals(1, order.getInt("status"));
    }

    @Test
    public void anUnpaidChoiceOpensThePayPageAndTheOrderWaits() throws Exception {
        grabAndChoose(publish());
        waitForPage(WebFragment.class);
        // Unpaid, the order is created and stays at status 0 while the pay page opens.
        assertEquals(0, order().getInt("status"));
    }

    @Test
    public void aRequestNobodyGrabbedIsCalledOff() throws Exception {
        String speedyId = publish();
        startAs(CUSTOMER);
        waitForPage(WaitGrabFragment.class);
        waitFor(() -> screenTexts().contains("取消快约"));
        tap("取消快约");
        waitForPage(HomeTabListFragment2.class);
        // Calling off a request with no grabs moves its row to status 2 and returns to the home
        // list.
        assertEquals(2, new JSONObject(server("_test/row?table=speedy&id=" + speedyId, null)).getJSONObject("row").getInt("status"));
    }

    @Test
    public void aCouponChosenOnItsPageComesOffTheOrder() throws Exception {
        server("_test/set_paid?uid=100001&paid=1", null);
        grabbedBy(publish("902"), SERVICER, "13900000002");  // the form's 约会代金券 is held for the first order
        RecyclerView list = activePage().getView().findViewById(R.id.recycler_view);
        // Both grabbers are checked, so confirming creates two orders.
        tap(list.getChildAt(0).findViewById(R.id.iv_check));
        tap(list.getChildAt(1).findViewById(R.id.iv_check));
        tap(R.id.tv_pay_money);
        tap(R.id.tv_selected_coupon);
        // The coupon choice is a web page; loadPage returns its HTML so the test can read the
        // choices.
        WebView web = waitForPage(WebFragment.class).getView().findViewById(R.id.beyond_web_view);
        String coupons = loadPage(web);
        // The form's 约会代金券 is not offered again, since the first order already holds it.
        assertFalse(coupons.contains("约会代金券"));
        // Captures the data-choice value of the element labelled 新人代金券, which the page's script
        // would send back on selection.
        Matcher choice = Pattern.compile("data-choice='([^']*)'>新人代金券").matcher(coupons);
        assertTrue(choice.find());
        CommonWebViewModel page = (CommonWebViewModel) shadowOf(web).getJavascriptInterface("android");
        page.passWebData(choice.group(1));  // the page's script: the choice, then back
        page.close("{}");
        waitForPage(WaitGrabFragment.class);
        tap(R.id.tv_confirm_pay);
        waitForPage(OrderDetailFragment.class);
        JSONArray orders = new JSONObject(server("_test/rows?table=orders", null)).getJSONArray("rows");
        assertEquals(250, orders.getJSONObject(0).getInt("price"));  // 300, less the form's 50
        assertEquals(270, orders.getJSONObject(1).getInt("price"));  // 300, less the coupon's 30
    }

    @Test
    public void aRedEnvelopeIsRefusedAboveTheBalanceAndChargedToItWithin() throws Exception {
        server("_test/set_balance?uid=100001&money=5", null);  // an unpaid account: the envelope comes out of the balance
        grabbedBy(publish(), SERVICER);
        View packet = activePage().getView().findViewById(R.id.red_packet);
        waitFor(() -> packet.getVisibility() == View.VISIBLE);
        tap(packet);
        tapText("全选");
        tapText("共打赏10元");
        tapText("确定");
        // Ten is refused against a balance of 5, and the balance is left unchanged.
        waitFor(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, balance());
        // Raising the balance to 15 makes the same envelope affordable.
        server("_test/set_balance?uid=100001&money=15", null);
        Thread.sleep(1000);  // the button takes one tap a second
        tapText("共打赏10元");
        tapText("确定");
        waitFor(() -> "红包已发送".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = new JSONObject(server("_test/rows?table=red_packets", null)).getJSONArray("rows").getJSONObject(0);
        assertEquals(200001, sent.getInt("coach_uid"));
        assertEquals(10, sent.getInt("price"));
        // The envelope comes off the balance: 15 less 10 leaves 5.
        assertEquals(5, balance());
    }

    /**
     * Reads the money column of user 100001's row.
     */
    private static int balance() throws Exception {
        return new JSONObject(server("_test/row?table=users&id=100001", null)).getJSONObject("row").getInt("money");
    }
}
