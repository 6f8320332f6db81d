/*
 * Opens offer 801 as a customer through a web page's script interface, then checks joining it and
 * seeing it ended. openOffer starts the app and opens the 新人专享 web page. It then calls the android
 * interface's open with an invite_detail request for speedy id 801 and waits for the offer's
 * details. Both tests start from that helper; the ended case first cancels the offer under the
 * servicer's session.
 */
package com.torlenor.xiaoju.servicer.home.detail;

import android.webkit.WebView;
import android.widget.TextView;

import com.torlenor.xiaoju.PartyTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.home3.HomeTabListFragment2;
import com.torlenor.xiaoju.web.WebFragment;
import com.torlenor.xiaoju.web.viewmodel.CommonWebViewModel;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A servicer's posted offer, opened the way the app can (the native offer list is never created):
 * a web page's script opens invite_detail; the customer joins it, or sees it ended.
 */
public class JoinOfferTest extends PartyTestCase {

    private void openOffer() throws Exception {
        startAs(CUSTOMER);
        waitForPage(HomeTabListFragment2.class);
        waitFor(() -> screenTexts().contains("新人专享"));
        tap("新人专享");
        WebView web = waitForPage(WebFragment.class).getView().findViewById(R.id.beyond_web_view);
        // The page is loaded before its interface is called; open takes the JSON a page script
        // would pass, with pageName and data.speedyId.
        loadPage(web);
        ((CommonWebViewModel) shadowOf(web).getJavascriptInterface("android"))
                .open("{\"pageName\":\"invite_detail\",\"data\":{\"speedyId\":801}}");
        waitForPage(InviteDetailFragment.class);
        // The detail page must show her name, the category, the place, the time and the price 300.
        waitFor(() -> screenTexts().containsAll(Arrays.asList("小美", "吃饭", "外滩西餐厅", "周六 18:00", "300")));
    }

    @Test
    public void joiningAnOfferBooksHerAndAsksForPayment() throws Exception {
        openOffer();
        tap("我要赴约");
        // The first tap shows the rules of joining, so the button has to be tapped again once they
        // are dismissed.
        tap("我知道了");  // the first time: the rules of joining
        Thread.sleep(1000);  // the button takes one tap a second
        tap("我要赴约");
        waitForPage(WebFragment.class);
        waitFor(() -> screenTexts().contains("报名成功，请完成支付"));

        // The first order in her type 0 list is taken as the new one, and its orders row is read
        // by order_no.
        String orderNo = serverAs(CUSTOMER, "order/order_list", "type", "0").getJSONArray("order_list").getJSONObject(0).getString("order_no");
        JSONObject order = new JSONObject(server("_test/row?table=orders&id=" + orderNo, null)).getJSONObject("row");
        // The order belongs to servicer 200001, costs the offer's 300 and has status 0, unpaid, as
        // the page's 报名成功，请完成支付 says.
        assertEquals(200001, order.getInt("coach_uid"));
        assertEquals(300, order.getInt("price"));
        assertEquals(0, order.getInt("status"));
    }

    @Test
    public void anEndedOfferCannotBeJoined() throws Exception {
        // Cancelling 801 before opening it makes the detail button read 已结束 instead of offering to
        // join.
        serverAs(SERVICER, "coach_speedy_my/cancel", "speedy_id", "801");
        openOffer();
        TextView button = activePage().getView().findViewById(R.id.btn_keep_an_appointment);
        assertEquals("已结束", button.getText().toString());
    }
}
