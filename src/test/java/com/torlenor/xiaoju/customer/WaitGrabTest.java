package com.torlenor.xiaoju.customer;

import com.torlenor.xiaoju.CustomerTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.home3.HomeTabListFragment2;
import com.torlenor.xiaoju.order.OrderDetailFragment;
import com.torlenor.xiaoju.web.WebFragment;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Waiting for grabs: grabbers show up as they come, one is chosen and booked, or the request is called off. */
public class WaitGrabTest extends CustomerTestCase {

    /** A waiting request of the customer's (as the publish page sends it); its id. */
    private String publish() throws Exception {
        serverAs(CUSTOMER, "speedy/add_speedy", "category_id", "1", "price", "300", "duration", "2", "city_name", "上海",
                "begin_time", "2030-01-01 19:00:00", "gym_id", "501", "gym_name", "外滩西餐厅", "want_sex", "2", "coach_num", "1");
        return serverAs(CUSTOMER, "speedy/grab_list").getString("speedy_id");
    }

    private void grabAndChoose(String speedyId) throws Exception {
        runServices();
        startAs(CUSTOMER);
        waitForPage(WaitGrabFragment.class);
        serverAs(SERVICER, "speedy/grab_order", "speedy_id", speedyId);
        waitFor(() -> screenTexts().contains("小美"));
        tap(R.id.iv_check);
        assertShows("已选择1人");
        tap(R.id.tv_confirm);
        assertShows("你已经选择小美");
        tapText("确认");
    }

    /** The customer's order, as the backend holds it. */
    private JSONObject order() throws Exception {
        String id = serverAs(CUSTOMER, "order/order_list", "type", "0").getJSONArray("order_list").getJSONObject(0).getString("order_no");
        return new JSONObject(server("_test/row?table=orders&id=" + id, null)).getJSONObject("row");
    }

    @Test
    public void choosesAGrabberAndBooksHer() throws Exception {
        server("_test/set_paid?uid=100001&paid=1", null);
        String speedyId = publish();
        grabAndChoose(speedyId);
        waitForPage(OrderDetailFragment.class);
        JSONObject order = order();
        assertEquals(200001, order.getInt("coach_uid"));
        assertEquals(speedyId, order.getString("speedy_id"));
        assertEquals(1, order.getInt("status"));
    }

    @Test
    public void anUnpaidChoiceOpensThePayPageAndTheOrderWaits() throws Exception {
        grabAndChoose(publish());
        waitForPage(WebFragment.class);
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
        assertEquals(2, new JSONObject(server("_test/row?table=speedy&id=" + speedyId, null)).getJSONObject("row").getInt("status"));
    }
}
