/*
 * Follows an entrusted order from both sides. In the first test the VIP assistant picks two
 * servicers from the customer's pool, fills the delegate form with defaults and confirms. The
 * customer then opens the order card in the assistant's chat and drops one servicer. Payment fails
 * without funds and succeeds once the account is marked as paying, after which the order has
 * nothing more to pay. The second test opens the delegate form straight from a Bundle and checks
 * that the price picker asks for a time first.
 */
package com.torlenor.xiaoju.order;

import android.os.Bundle;
import android.view.View;

import com.torlenor.xiaoju.CustomerTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.ChatFragment;
import com.torlenor.xiaoju.chat.VipAssistantTest;
import com.torlenor.xiaoju.home3.HomeTabListFragment2;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.order.delegate.DelegateFragment;
import com.torlenor.xiaoju.vip.ServicerPoolListFragment;
import com.torlenor.xiaoju.vip.model.ServicerPoolInfo;

import org.json.JSONArray;
import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Entrusted orders: the VIP assistant orders for a customer from the servicer pool (a card in their chat); the customer keeps whom she wants of them and pays, from the card. */
public class EntrustOrderTest extends CustomerTestCase {

    static {
        System.setProperty("stub.location", "31.2304,121.4737,上海市,上海市,上海市黄浦区人民广场");
    }

    /**
     * The store address the order card shows in the chat; tapping it opens the verify page.
     */
    private static final String CARD = "上海市黄浦区中山东一路18号";

    @Test
    public void theAssistantOrdersForTwoAndTheCustomerPaysForTheOneKept() throws Exception {
        startAs("13800000003");  // 小聚助理, the VIP assistant
        waitForPage(HomeTabListFragment2.class);
        // 100001 is the customer the pool and the order are for.
        Navigator.goToServicerPool(100001);  // as the chat's 更多 → 推荐 opens it
        waitForPage(ServicerPoolListFragment.class);
        waitFor(() -> screenTexts().contains("小雪"));
        // VipAssistantTest.row finds the row showing that nickname; its check icon selects the
        // servicer.
        VipAssistantTest.row(activity, "小美").findViewById(R.id.iv_check).performClick();
        VipAssistantTest.row(activity, "小雪").findViewById(R.id.iv_check).performClick();
        tap(R.id.tv_order);
        waitForPage(DelegateFragment.class);
        // The form is ready once its balance line has loaded.
        waitFor(() -> screenTexts().contains("余额：0元"));
        tap(R.id.tv_theme);
        tap("吃饭");
        waitForPage(DelegateFragment.class);
        chooseStore("外滩", "外滩西餐厅");
        waitForPage(DelegateFragment.class);
        tap(R.id.tv_time);
        tapText("确定");
        tap(R.id.rl_price);
        tapText("确定");
        assertShows("合计：600元");  // 300 each, for two
        tap(R.id.order_delegate_confirm);
        // Confirming sends the order and returns the assistant to the home page.
        waitForPage(HomeTabListFragment2.class);

        startAs(CUSTOMER);
        activity.findViewById(R.id.rl_tabbar_message).performClick();
        waitFor(() -> screenTexts().contains("小聚助理"));
        tapText("小聚助理");
        waitForPage(ChatFragment.class);
        waitFor(() -> screenTexts().contains(CARD));
        tapText(CARD);
        waitForPage(VerifyFragment.class);
        waitFor(() -> screenTexts().contains("小雪"));
        assertShows("小美");
        // The card still totals both picks, 600.
        assertShows("600");
        VipAssistantTest.row(activity, "小雪").findViewById(R.id.drag_users_del_btn).performClick();  // keeps 小美 only
        // The total falls to 300 once only one servicer is left.
        waitFor(() -> !screenTexts().contains("小雪") && screenTexts().contains("300"));
        tap(R.id.order_verify_pay);
        waitFor(() -> screenTexts().contains("余额不足，请先充值"));
        // The failed payment creates no order.
        assertEquals(0, orders().length());

        // Marks the customer as able to pay, passing the values as query parameters instead of a
        // form.
        server("_test/set_paid?uid=100001&paid=1", null);
        idle(1000);  // a second tap within a second counts as the same tap
        tap(R.id.order_verify_pay);
        waitFor(() -> orders().length() == 1);
        // The single order is with the servicer kept, waiting for service.
        assertEquals("小美", orders().getJSONObject(0).getString("nickname"));
        assertEquals("待服务", orders().getJSONObject(0).getString("status_tip"));
        Navigator.goBack();
        waitForPage(ChatFragment.class);
        tapText(CARD);  // confirmed: nothing more to pay
        View page = waitForPage(VerifyFragment.class).getView();
        waitFor(() -> screenTexts().contains("小美"));
        // Once paid, the verify page hides its pay button and shows only the kept servicer.
        assertEquals(View.GONE, page.findViewById(R.id.order_verify_pay).getVisibility());
        assertFalse(screenTexts().contains("小雪"));
    }

    @Test
    public void thePriceBeforeATimeAsksForTheTime() throws Exception {
        startAs("13800000003");
        waitForPage(HomeTabListFragment2.class);
        ServicerPoolInfo picked = new ServicerPoolInfo();  // as the pool's 下单 passes it (picks made there are kept)
        picked.coach_uid = "200001";
        picked.nickname = "小美";
        ArrayList<ServicerPoolInfo> users = new ArrayList<>();
        users.add(picked);
        Bundle b = new Bundle();
        // The delegate form reads the picked servicers under "users" and the customer's uid under
        // "for_uid".
        b.putParcelableArrayList("users", users);
        b.putString("for_uid", "100001");
        Navigator.goToOrderDelagate(b);
        waitForPage(DelegateFragment.class);
        waitFor(() -> screenTexts().contains("余额：0元"));
        tap(R.id.tv_theme);
        tap("吃饭");
        waitForPage(DelegateFragment.class);
        tap(R.id.rl_price);  // no time chosen yet
        // The hint shows and the form stays open.
        waitFor(() -> screenTexts().contains("请先选择时间"));
        waitForPage(DelegateFragment.class);
    }

    private JSONArray orders() throws Exception {
        // The customer's orders as the server lists them.
        return serverAs(CUSTOMER, "order/order_list").getJSONArray("order_list");
    }
}
