/*
 * Checks the Me tab: every menu entry opens the page it names, and the orders row carries a
 * new-order mark. opensEachPageOfTheMenu() pairs each menu text with the page name that
 * navigation() reports, plus, for web pages, the path the URL must end with, and returns to the
 * tab after each entry. marksMyOrdersWhenAnOrderIsNew() creates an order as the customer and then
 * looks at the servicer's tab.
 */
package com.torlenor.xiaoju.customer.me;

import android.view.View;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.AccountTestCase;

import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Me tab: the user's header and the menu of my/menu, each entry opening its page (FAQ and feedback: their web pages). */
public class MeTabTest extends AccountTestCase {

    @Test
    public void opensEachPageOfTheMenu() {
        startAs(CUSTOMER);
        // The visible tab bar shows the main screen is ready for the tab tap.
        waitFor(() -> activity.findViewById(R.id.fl_bottom_tabbar).isShown());
        activity.findViewById(R.id.ll_tabbar_usercenter).performClick();
        waitForPage(MeFragment.class);
        waitFor(() -> screenTexts().contains("张先生") && screenTexts().contains("意见反馈"));

        // Each row holds the menu text, the expected page name and, for web pages only, the URL's
        // ending.
        String[][] entries = {{"我的订单", "order_list"}, {"我的关注", "wish_list"}, {"我的钱包", "wallet"},
                {"成为服务者", "service_apply"}, {"设置", "setting"}, {"邀请好友", "register_share"},
                {"常见问题", "common_question", "/_page/faq"}, {"意见反馈", "feedback", "/_page/feedback"}};
        for (String[] entry : entries) {
            tapText(entry[0]);
            // Waits for both the page name and the page's view, so the URL check and the back
            // press act on a built page.
            waitFor(() -> entry[1].equals(navigation().getCurrentPage()) && activePage().getView() != null);
            if (entry.length > 2) {  // a web page: the one the menu names
                assertTrue(webPageUrl(), webPageUrl().endsWith(entry[2]));
            }
            // Back must return to the Me tab before the next entry is tapped.
            activity.onBackPressed();
            waitForPage(MeFragment.class);
        }
        // the avatar: my own space
        idle(1000);
        activity.findViewById(R.id.sdv_avatar).performClick();
        waitFor(() -> "cus_space".equals(navigation().getCurrentPage()));
    }

    @Test
    public void marksMyOrdersWhenAnOrderIsNew() throws Exception {
        HashMap<String, String> f = new HashMap<>();
        f.put("uid", "100001");
        f.put("paid", "1");
        // Paid, so the customer's order is created at once, with no pay page.
        server("_test/set_paid", f);
        HashMap<String, String> order = new HashMap<>();
        order.put("coach_uid", "200001");
        order.put("category_id", "2");
        order.put("price", "150");
        order.put("duration", "3");
        order.put("begin_time", "2030-01-01 19:00");
        // The order names coach_uid 200001, so it is the servicer's tab that should mark it.
        serverAs(CUSTOMER, "speedy/add_create_order", order);

        startAs(SERVICER);
        waitFor(() -> activity.findViewById(R.id.fl_bottom_tabbar).isShown());
        idle(3000);  // the tabs' red dots are updated 2 s after the start
        activity.findViewById(R.id.ll_tabbar_usercenter).performClick();
        waitForPage(MeFragment.class);
        waitFor(() -> screenTexts().contains("我的订单"));
        idle(1000);
        View row = find(activePage().getView(), "我的订单");
        // Climbs from the 我的订单 text up through its parents until one holds iv_order_new_msg, the
        // mark belonging to that row.
        while (row.findViewById(R.id.iv_order_new_msg) == null) {
            row = (View) row.getParent();
        }
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_order_new_msg).getVisibility());
    }
}
