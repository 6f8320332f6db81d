/*
 * Books a servicer again from a finished order. The order is created paid and finished directly on
 * the backend, then the account is set unpaid, so the first publish from the again-order form must
 * lead to the recharge page. After the account is marked paid and the test goes back, a second
 * publish creates the order. setPaid() switches the paid flag of user 100001 through the
 * _test/set_paid call.
 */
package com.torlenor.xiaoju.customer.publish;

import android.os.Bundle;

import com.torlenor.xiaoju.CustomerTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.NewReleaseCategoryListFragment;
import com.torlenor.xiaoju.home3.HomeTabListFragment2;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.order.OrderDetailFragment;
import com.torlenor.xiaoju.web.WebFragment;

import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertTrue;

/**
 * Book the same servicer again: a finished order's 再来一单 opens the booking form for her;
 * category, place, time, price; unpaid it leads to the pay page, paid to the new order.
 */
public class AgainOrderTest extends CustomerTestCase {

    private static void setPaid(boolean paid) throws Exception {
        HashMap<String, String> f = new HashMap<>();
        f.put("uid", "100001");
        f.put("paid", paid ? "1" : "0");
        server("_test/set_paid", f);
    }

    @Test
    public void booksHerAgainFromTheFinishedOrder() throws Exception {
        setPaid(true);
        String no = serverAs(CUSTOMER, "speedy/add_create_order", "coach_uid", "200001", "category_id", "2", "price", "150",
                "duration", "3", "begin_time", "2030-01-01 19:00").getJSONObject("callback").getJSONObject("funcData").getString("order_no");
        serverAs(CUSTOMER, "speedy/order_finish", "order_no", no);
        // Unpaid from here on, so the form's first publish must go to the recharge page.
        setPaid(false);
        startAs(CUSTOMER);
        waitForPage(HomeTabListFragment2.class);
        Bundle b = new Bundle();
        b.putString("order_no", no);
        Navigator.goToOrderDetail(b);
        waitForPage(OrderDetailFragment.class);
        waitFor(() -> screenTexts().contains("再来一单"));
        tapText("再来一单");
        waitForPage(AgainOrderFragment.class);
        waitFor(() -> screenTexts().contains("希望她陪你做什么"));
        assertShows("小美");

        tap("希望她陪你做什么");
        waitForPage(NewReleaseCategoryListFragment.class);
        tap("吃饭");
        waitForPage(AgainOrderFragment.class);
        // Searches 外滩 and picks 外滩西餐厅 as the place, then comes back to the form.
        chooseStore("外滩", "外滩西餐厅");
        waitForPage(AgainOrderFragment.class);
        tap(R.id.rl_time);
        tapText("确定");
        tap(R.id.rl_price);
        tapText("确定");
        // The price picker's accepted value is 300 per person, which the recharge URL must carry.
        assertShows("每人300元");

        tap(R.id.tv_publish_dating);
        waitForPage(WebFragment.class);
        // The recharge page is asked for exactly the form's 300.
        assertTrue(webPageUrl(), webPageUrl().contains("recharge") && webPageUrl().contains("price=300"));
        setPaid(true);
        Navigator.goBack();
        waitForPage(AgainOrderFragment.class);
        idle(1000);  // a second tap within a second counts as the same tap
        tap(R.id.tv_publish_dating);
        waitForPage(OrderDetailFragment.class);
        // The new order shows the category, the 待服务 status, the price and the store name, whose
        // trailing space is part of the text shown.
        waitFor(() -> screenTexts().containsAll(java.util.Arrays.asList("吃饭", "待服务", "300", "外滩西餐厅 ")));
    }
}
