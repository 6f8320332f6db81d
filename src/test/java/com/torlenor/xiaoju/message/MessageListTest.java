/*
 * Checks the message tab with two conversations and a system notice. openTheMessageTab has two
 * servicer accounts write to the customer, lets a paid order create the notice, then opens the
 * tab. The tests long-press rows to pin and delete conversations and mark all as read, checking
 * both the screen and the server's session list from sessions(). longPress climbs from the text to
 * the row that takes long clicks.
 */
package com.torlenor.xiaoju.message;

import android.view.View;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.web.WebFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** See conversations and system messages: the message tab lists them with unread counts; pin, delete, mark read, open. */
public class MessageListTest extends AppTestCase {

    /**
     * Sends a type-0 message to uid 100001, the customer, stamped with the current time in
     * milliseconds.
     */
    private static void say(String from, String text) throws Exception {
        HashMap<String, String> f = new HashMap<>();
        f.put("chat_uid", "100001");
        f.put("type", "0");
        f.put("content", text);
        f.put("ctime", String.valueOf(System.currentTimeMillis()));
        serverAs(from, "msg/send", f);
    }

    /** 小美 and 小雪 write to the customer; then the customer's order is paid (a system notice). */
    private void openTheMessageTab() throws Exception {
        say(SERVICER, "你好，我是小美");
        say("13900000002", "我是小雪");
        HashMap<String, String> f = new HashMap<>();
        f.put("uid", "100001");
        server("_test/set_paid", f);
        f.clear();
        f.put("coach_uid", "200003");
        f.put("category_id", "4");
        f.put("price", "50");
        // The order, placed after the account is marked as paying, produces the system notice.
        serverAs(CUSTOMER, "speedy/add_create_order", f);
        startAs(CUSTOMER);
        activity.findViewById(R.id.rl_tabbar_message).performClick();
        waitFor(() -> screenTexts().contains("你好，我是小美"));
    }

    private static JSONArray sessions() throws Exception {
        return new JSONObject(serverAs(CUSTOMER, "msg/index", new HashMap<>())).getJSONArray("list");
    }

    @Test
    public void conversationsArePinnedDeletedAndMarkedRead() throws Exception {
        openTheMessageTab();
        assertShows("我是小雪");
        // The notice text is matched within the whole list's string, since it can be part of a
        // longer text.
        assertTrue(screenTexts().toString().contains("已支付，请准时赴约"));

        longPress("小美");
        tapText("置顶聊天");
        waitFor(() -> sessions().getJSONObject(0).getInt("is_top") == 1);
        // The pinned conversation moves above the system messages row.
        waitFor(() -> screenTexts().indexOf("小美") < screenTexts().indexOf("系统消息"));

        longPress("小雪");
        tapText("删除该聊天");
        tapText("确定");
        waitFor(() -> !screenTexts().contains("小雪"));
        // Deleting also removes the conversation from the server's list.
        assertFalse(sessions().toString().contains("小雪"));

        tapText("标记已读");
        // "标记已读" clears every unread count, so no session reports unread 1.
        waitFor(() -> !sessions().toString().contains("\"unread\":1"));
    }

    @Test
    public void systemMessagesOpenTheirPage() throws Exception {
        openTheMessageTab();
        tapText("系统消息");
        waitForPage(WebFragment.class);
        assertEquals("system_message", navigation().getCurrentPage());
    }

    /** Long-presses the row that shows text. */
    private void longPress(String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        // Walks up the parents to the first view that takes long clicks, the row rather than its
        // text.
        while (!v.isLongClickable()) {
            v = (View) v.getParent();
        }
        v.performLongClick();
        idle(300);
    }
}
