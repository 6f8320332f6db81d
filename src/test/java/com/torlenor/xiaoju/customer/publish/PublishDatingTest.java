package com.torlenor.xiaoju.customer.publish;

import com.torlenor.xiaoju.CustomerTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.WaitGrabFragment;
import com.torlenor.xiaoju.customer.home.PublishHomeFragment;
import com.torlenor.xiaoju.home3.HomeTabListFragment2;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A quick dating request: category, place, time, requirements, price, then waiting for grabs. */
public class PublishDatingTest extends CustomerTestCase {

    static {
        System.setProperty("stub.location", "31.2304,121.4737,上海市,上海市,上海市黄浦区人民广场");
    }

    /** From the home tab's publish entry to a filled form of the first category (吃饭). */
    private void fillForm() {
        waitForPage(HomeTabListFragment2.class);
        waitFor(() -> screenTexts().contains("发布约会"));
        tap("发布约会");
        waitForPage(PublishHomeFragment.class);
        waitFor(() -> activePage().getView().findViewWithTag(1) != null);
        tap(activePage().getView().findViewWithTag(1));
        waitForPage(PublishFragment.class);

        chooseStore("外滩", "外滩西餐厅");
        waitForPage(PublishFragment.class);

        tap(R.id.rl_time);
        tapText("确定");
        tap(R.id.rl_require);
        tap(R.id.tv_confirm);
        tap(R.id.rl_price);
        tapText("确定");
        assertShows("外滩西餐厅");
        assertShows("1位女生");
        assertShows("每人300元");
    }

    @Test
    public void publishesAndWaitsForGrabs() throws Exception {
        runServices();
        startAs(CUSTOMER);
        fillForm();
        tap(R.id.tv_publish_dating);
        waitForPage(WaitGrabFragment.class);

        JSONObject request = serverAs(CUSTOMER, "speedy/grab_list");
        JSONObject held = new JSONObject(server("_test/row?table=speedy&id=" + request.getString("speedy_id"), null)).getJSONObject("row");
        assertEquals(1, held.getInt("category_id"));
        assertEquals("外滩西餐厅", held.getString("gym_name"));
        assertEquals(300, held.getInt("price"));
        assertEquals(2, held.getInt("want_sex"));
        // the servicers of the city hear of it; one grabs, and she shows up on the waiting page
        serverAs(SERVICER, "speedy/grab_order", "speedy_id", request.getString("speedy_id"));
        waitFor(() -> screenTexts().contains("小美"));
    }

    @Test
    public void whileARequestWaitsThePublishEntryLeadsBackToIt() throws Exception {
        serverAs(CUSTOMER, "speedy/add_speedy", "category_id", "2", "price", "150", "duration", "3", "city_name", "上海",
                "begin_time", "2030-01-01 20:00:00", "want_sex", "2", "coach_num", "1");
        // the app opens on the waiting request; its toolbar leads home
        startAs(CUSTOMER);
        waitForPage(WaitGrabFragment.class);
        tap(R.id.toolbar_right_icon);
        waitForPage(HomeTabListFragment2.class);
        waitFor(() -> screenTexts().contains("发布约会"));
        tap("发布约会");
        waitForPage(WaitGrabFragment.class);
    }
}
