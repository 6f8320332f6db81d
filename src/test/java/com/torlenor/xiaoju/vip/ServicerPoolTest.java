/*
 * Logs in as the VIP assistant before every test, then drives the servicer pool opened for
 * customer 100001. The tests pick rows, send a card or a group message, or filter by level or
 * province. They then check the result through the server's message details or the rows left on
 * screen. The last test goes through the message tab's search instead of the pool. openPool must
 * run before check, because check reads the page that openPool stores.
 */
package com.torlenor.xiaoju.vip;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.nav.Navigator;
import com.wx.wheelview.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The VIP assistant's servicer pool, opened from a customer's chat: picking servicers and sending
 * them to the customer as a card, a message to the picked servicers, the level filter; and the
 * search for a user from the message tab.
 */
public class ServicerPoolTest extends AppTestCase {

    /**
     * The assistant's phone number. It is passed to startAs as the logged-in account.
     */
    private static final String ASSISTANT = "13800000003";

    /**
     * Set by openPool. check and the filter tests use it, so it is null in a test that never opens
     * the pool.
     */
    private ServicerPoolListFragment page;

    /**
     * Runs before each test. It grants the permission request the app asks for once it is logged
     * in.
     */
    @Before
    public void logIn() {
        startAs(ASSISTANT);
        answerPermissionRequest(true);
    }

    /**
     * Opens the pool for customer uid 100001. It waits for 小雨 to show, which means the first page
     * of the list has loaded.
     */
    private void openPool() {
        Navigator.goToServicerPool(100001);
        page = waitForPage(ServicerPoolListFragment.class);
        waitFor(() -> screenTexts().contains("小雨"));
    }

    /**
     * Scans only the RecyclerView rows that are attached, so a servicer scrolled out of view
     * counts as missing. On a match it taps that row's check icon and idles 200 ms so the count
     * can update. With no match it fails and lists the texts it saw.
     */
    private void check(String nickname) {
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(nickname)) {
                list.getChildAt(i).findViewById(R.id.iv_check).performClick();
                idle(200);
                return;
            }
        }
        throw new AssertionError(nickname + " not in " + texts(list));
    }

    /**
     * Fetches msg/detail as the account with that phone, for its chat with uid `with`. It returns
     * the raw response, so callers search the JSON text itself.
     */
    private static String chat(String phone, long with) throws Exception {
        HashMap<String, String> form = new HashMap<>();
        form.put("chat_uid", String.valueOf(with));
        return serverAs(phone, "msg/detail", form);
    }

    @Test
    public void sendsThePickedServicersToTheCustomerAsACard() throws Exception {
        openPool();
        tapText("推荐服务者");
        waitFor(() -> screenTexts().contains("请选人"));

        check("小美");
        check("小雪");
        assertShows("已选2人");
        idle(1000);  // a second tap of the same button, a moment later
        tapText("推荐服务者");
        assertShows("确认发送名片吗？");
        tapText("确定");
        // Sending the card closes the pool page. Waiting for that means the send has finished
        // before the chat is read.
        waitFor(() -> !(activePage() instanceof ServicerPoolListFragment));

        // The customer's chat with uid 100003 must hold the card text. Its coach_num of 2 matches
        // the two servicers picked, 小美 and 小雪.
        String customerChat = chat(CUSTOMER, 100003);
        assertTrue(customerChat, customerChat.contains("为你推荐的服务者"));
        assertTrue(customerChat, customerChat.contains("\"coach_num\":2"));
    }

    @Test
    public void messagesThePickedServicers() throws Exception {
        openPool();
        check("小美");
        tapText("群发消息");
        assertShows("输入群发消息");
        ((EditText) dialogView(R.id.et_message)).setText("今晚有空吗");
        View send = dialogView(R.id.tv_confirm);
        send.performClick();
        send.performClick();  // a quick double tap
        waitFor(() -> screenTexts().contains("已发送"));

        // Only 小美 was picked, so only the SERVICER account gets the message. The account
        // 13900000002 was not picked and must not get it.
        assertTrue(chat(SERVICER, 100003).contains("今晚有空吗"));
        assertFalse(chat("13900000002", 100003).contains("今晚有空吗"));
    }

    @Test
    public void filtersByLevel() {
        openPool();
        assertTrue(screenTexts().toString(), screenTexts().containsAll(Arrays.asList("城市", "级别", "性别")));
        page.getView().findViewById(R.id.ll_level).performClick();
        idle(300);
        // The level wheel dialog is found by the empty tag it was added under in the page's child
        // fragment manager.
        DialogFragment wheel = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("");
        ((WheelView) wheel.getDialog().findViewById(R.id.price_wheelview)).setSelection(1);
        wheel.getDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !screenTexts().contains("小雨") && screenTexts().contains("小美"));
        assertShows("4.8分以上");
        assertShows("小雪");
        // The pick prompt stays visible after filtering.
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.tv_please_choose).getVisibility());
    }

    @Test
    public void filtersByAWholeProvince() {
        openPool();
        page.getView().findViewById(R.id.ll_city).performClick();
        idle(300);
        // The city dialog is found by the tag "tag".
        View cities = ((DialogFragment) page.getChildFragmentManager().findFragmentByTag("tag")).getView();
        WheelView<?> provs = cities.findViewById(R.id.wheelview_prov);
        WheelView<?> areas = cities.findViewById(R.id.wheelview_city);
        // The area wheel goes to its first entry first. The loop then steps the province wheel
        // until it shows 上海, stopping after getWheelCount tries if 上海 never comes up.
        areas.setSelection(0);
        for (int i = 0; i < provs.getWheelCount() && !"上海".equals(provs.getSelectionItem()); i++) provs.setSelection(i);
        // The first area entry is "不限地区", so the filter covers the whole province of 上海 rather
        // than one city in it.
        assertEquals("不限地区", areas.getSelectionItem());
        cities.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !screenTexts().contains("小雨") && screenTexts().contains("小美"));
        assertShows("小雪");
        assertShows("上海");
    }

    @Test
    public void findsAUserByPhoneFromTheMessageTabAndOpensTheChat() {
        // Waits a second after login before tapping the message tab.
        idle(1000);
        tapText("消息");
        waitForPage(com.torlenor.xiaoju.message.MessageListFragment.class);
        tapText("找服务者");
        ServicerSearchFragment search = waitForPage(ServicerSearchFragment.class);
        ((EditText) search.getView().findViewById(R.id.et_search)).setText("13800000001");
        tapText("搜索");
        waitFor(() -> screenTexts().contains("张先生"));
        RecyclerView list = search.getView().findViewById(R.id.recycler_view);
        // Taps the chat icon of the first result, the account found by 13800000001. The test
        // passes when the navigator's current page becomes "chat".
        list.getChildAt(0).findViewById(R.id.iv_chat).performClick();
        waitFor(() -> "chat".equals(navigation().getCurrentPage()));
    }
}
