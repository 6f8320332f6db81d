/*
 * Seeds a request that the SERVICER has already grabbed, then has the customer cancel it on the
 * waiting page. The first attempt is put off through the server's dialog and the second is
 * confirmed. After that the app is back home and the server has nothing left to cancel.
 */
package com.torlenor.xiaoju.main;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.AccountTestCase;
import com.torlenor.xiaoju.customer.WaitGrabFragment;
import com.torlenor.xiaoju.home3.HomeTabListFragment2;

import org.json.JSONObject;
import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/**
 * A dialog the server sends (a response's callback): cancelling a dating request a servicer has
 * grabbed asks first; "wait" closes it, "cancel" runs its request, whose callback closes the
 * waiting page.
 */
public class CallbackDialogTest extends AccountTestCase {

    @Test
    public void confirmsTheServersDialogAndRunsItsRequest() throws Exception {
        HashMap<String, String> form = new HashMap<>();
        form.put("category_id", "1");
        form.put("city_name", "上海");
        form.put("price", "200");
        serverAs(CUSTOMER, "speedy/add_speedy", form);
        form.clear();
        // The new request is the first entry of the servicer's list; its speedy_id lets the
        // servicer grab it.
        long id = new JSONObject(serverAs(SERVICER, "speedy/speedy_list", form)).getJSONArray("list").getJSONObject(0).getLong("speedy_id");
        form.put("speedy_id", String.valueOf(id));
        serverAs(SERVICER, "speedy/grab_order", form);

        startAs(CUSTOMER);
        WaitGrabFragment page = waitForPage(WaitGrabFragment.class);
        tap(page.getView(), R.id.grab_cancel);
        waitFor(() -> screenTexts().contains("已有1人抢单，确定取消吗？"));
        tapText("再等等");
        waitFor(() -> !screenTexts().contains("已有1人抢单，确定取消吗？"));
        // "再等等" only closes the dialog; the waiting page stays the active one.
        assertEquals(page, activePage());

        tap(page.getView(), R.id.grab_cancel);
        tapText("确定取消");
        waitForPage(HomeTabListFragment2.class);
        // A second cancel finds nothing waiting, which shows the first one ran on the server.
        assertEquals("没有正在等待的快约", new JSONObject(serverAs(CUSTOMER, "speedy/cancel_speedy", new HashMap<>())).getString("msg"));
    }
}
