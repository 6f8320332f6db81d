package com.torlenor.xiaoju.customer.publish;

import android.os.Bundle;

import com.torlenor.xiaoju.CustomerTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.WaitGrabFragment;
import com.torlenor.xiaoju.customer.home.PublishHomeFragment;
import com.torlenor.xiaoju.home3.HomeTabListFragment2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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

    /** 视频聊天 (fan › more): its default price (a position in its price list) and requirement, servicers of the sex asked for (a man online among them), publishing it. */
    @Test
    public void publishesAVideoChatListingServicersOfTheWantedSex() throws Exception {
        serverAs("13800000002", "coach/add_apply", "service_city", "上海");  // 王先生 becomes a servicer and is online
        HashMap<String, String> form = new HashMap<>();
        form.put("uid", "100002");
        server("_test/approve_coach", form);
        try (PushPeer wang = new PushPeer("13800000002")) {
            startAs(CUSTOMER);
            openCategory("视频聊天");
            assertShows("每分钟20钻，3分钟起聊");
            // the default requirement (女) is the page's too, as its other publish path (a web page's call) sends it
            Field require = PublishFragment.class.getDeclaredField("mRequireBundle");
            require.setAccessible(true);
            assertEquals(2, ((Bundle) require.get(activePage())).getInt("sex"));
            // the servicers listed for 女 (the default for a man): none of the servicer accounts that are men
            List<String> shown = new ArrayList<>();
            waitFor(() -> {
                shown.clear();
                shown.addAll(texts(activePage().getView().findViewById(R.id.hot_recycler_view)));
                shown.addAll(texts(activePage().getView().findViewById(R.id.recycler_view)));
                return shown.contains("小美");
            });
            JSONArray users = new JSONObject(server("_test/rows?table=users", null)).getJSONArray("rows");
            for (int i = 0; i < users.length(); i++) {
                JSONObject u = users.getJSONObject(i);
                assertFalse(u.getString("nickname"), u.optInt("is_coach") == 1 && u.getInt("sex") != 2 && shown.contains(u.getString("nickname")));
            }

            tap(R.id.tv_publish_dating);
            waitForPage(WaitGrabFragment.class);
            JSONObject request = serverAs(CUSTOMER, "speedy/grab_list");
            JSONObject held = new JSONObject(server("_test/row?table=speedy&id=" + request.getString("speedy_id"), null)).getJSONObject("row");
            assertEquals(6, held.getInt("category_id"));
            assertEquals(20, held.getInt("price"));
            assertEquals(2, held.getInt("want_sex"));
        }
    }

    /** 视频聊天: the servicers' sex filter is open when the screen turns; the app comes back with it open. */
    @Test
    public void theSexFilterOfAVideoChatOutlivesARotation() {
        startAs(CUSTOMER);
        openCategory("视频聊天");
        tap(R.id.select_gender);
        dialogView(R.id.radio_group);
        recreate();
        dialogView(R.id.radio_group);
    }
}
