/*
 * Runs as the VIP assistant. openThePool prepares each test: the customer writes to uid 100003
 * first, so the chat shows in the assistant's message tab, and the assistant opens it and goes
 * through 更多 → 推荐 to the servicer pool. The test picks two servicers and sends a card, whose
 * coach_num of 2 the customer's conversation must hold. It then reopens the pool to see the picks
 * kept, changes them, and sends a group message that is checked in each servicer's conversation
 * with the assistant.
 */
package com.torlenor.xiaoju.chat;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.vip.ServicerPoolListFragment;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Recommend servicers to a customer (VIP assistant): from the chat, the servicer pool sends a card of the ones picked, or a message to them all. */
public class VipAssistantTest extends ChatFixtures {

    /**
     * This is the assistant account's phone, used by startAs and serverAs. Its uid is 100003, as
     * the conversations queried with that uid show.
     */
    static final String ASSISTANT = "13800000003";

    /** The assistant, asked by the customer, opens their chat and the servicer pool. */
    private void openThePool() throws Exception {
        say(CUSTOMER, 100003, "帮我找个人一起吃饭");
        startAs(ASSISTANT);
        activity.findViewById(R.id.rl_tabbar_message).performClick();
        waitFor(() -> screenTexts().contains("帮我找个人一起吃饭"));
        tapText("张先生");
        waitForPage(ChatFragment.class);
        waitFor(() -> screenTexts().contains("更多"));
        tapText("更多");
        tapText("推荐");
        waitForPage(ServicerPoolListFragment.class);
        waitFor(() -> screenTexts().contains("小雪"));
    }

    @Test
    public void theAssistantSendsACardOfThePickedThenWritesToThem() throws Exception {
        openThePool();
        // The first tap on 推荐服务者 only switches the pool into picking mode, shown by the 请选人
        // prompt. The second tap, after the picks, opens the confirmation.
        tapText("推荐服务者");
        waitFor(() -> screenTexts().contains("请选人"));
        row(activity, "小美").findViewById(R.id.iv_check).performClick();
        row(activity, "小雪").findViewById(R.id.iv_check).performClick();
        waitFor(() -> screenTexts().contains("已选2人"));
        idle(1000);  // a second tap within a second counts as the same tap
        tapText("推荐服务者");
        tapText("确定");
        waitForPage(ChatFragment.class);
        waitFor(() -> conversation(CUSTOMER, 100003).contains("\"coach_num\":2"));

        tapText("更多");
        tapText("推荐");  // the pool keeps this customer's picks
        waitForPage(ServicerPoolListFragment.class);
        waitFor(() -> screenTexts().contains("已选2人"));
        // Tapping an already picked row unchecks it and tapping a new one checks it. The group
        // message below should therefore reach SERVICER and the third account, but not the second.
        row(activity, "小雪").findViewById(R.id.iv_check).performClick();
        row(activity, "小雨").findViewById(R.id.iv_check).performClick();
        tapText("群发消息");
        ((EditText) dialogView(R.id.et_message)).setText("周末有空接单吗？");
        tapText("发送");
        waitFor(() -> screenTexts().contains("已发送"));
        assertTrue(conversation(SERVICER, 100003).contains("周末有空接单吗？"));
        assertTrue(conversation("13900000003", 100003).contains("周末有空接单吗？"));
        assertFalse(conversation("13900000002", 100003).contains("周末有空接单吗？"));
    }

    /** The row of a list (RecyclerView) that shows text. */
    public static View row(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        // The climb stops at the view whose parent is the RecyclerView, which is the row itself.
        // The text must therefore lie inside a RecyclerView, or the climb runs past the root.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
