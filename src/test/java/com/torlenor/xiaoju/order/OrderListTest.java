/*
 * Exercises the order list reached from the Me tab. A paid order appears as a card. Its 完成订单
 * button, once confirmed, finishes it on the backend, and its venue text opens the detail. An
 * unpaid order brings a prompt at start, and its 去支付 opens a web page aimed at the recharge
 * address for that order.
 */
package com.torlenor.xiaoju.order;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.web.WebFragment;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** View my orders: the Me tab's order entry lists the orders as cards; a card opens its detail, its buttons act. */
public class OrderListTest extends OrderFixtures {

    @Test
    public void myOrdersShowAsCardsThatOpenAndFinish() throws Exception {
        String no = book(true);
        startAs(CUSTOMER);
        activity.findViewById(R.id.ll_tabbar_usercenter).performClick();
        waitFor(() -> screenTexts().contains("我的订单"));
        tapText("我的订单");
        waitForPage(OrderFragment.class);
        waitFor(() -> screenTexts().contains("小美"));
        assertShows("待服务");
        assertShows("外滩西餐厅");

        tapText("完成订单");
        tapText("确认完成");
        waitFor(() -> screenTexts().contains("订单已完成"));
        // The finish is confirmed through the card's dialog, and the backend is then read directly
        // for the status rather than the screen.
        assertEquals(3, detail(no).getInt("status"));

        tapText("外滩西餐厅");
        waitForPage(OrderDetailFragment.class);
        waitFor(() -> screenTexts().contains("已完成"));
    }

    @Test
    public void anUnpaidOrderLeadsToItsPayPage() throws Exception {
        book(false);
        startAs(CUSTOMER);
        waitFor(() -> screenTexts().contains("你有一次邀约还未支付"));
        tapText("查看约会");
        waitForPage(OrderFragment.class);
        waitFor(() -> screenTexts().contains("去支付"));
        tapText("去支付");
        WebFragment page = waitForPage(WebFragment.class);
        // mUrl is declared on WebFragment's superclass, not on WebFragment, so the field is looked
        // up there and opened by reflection to read the loaded address.
        Field url = WebFragment.class.getSuperclass().getDeclaredField("mUrl");
        url.setAccessible(true);
        assertTrue(String.valueOf(url.get(page)).contains("recharge?order_no="));
    }
}
