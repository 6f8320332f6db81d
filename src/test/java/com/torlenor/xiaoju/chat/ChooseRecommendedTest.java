/*
 * Seeds the state through the backend before the app starts. The customer writes to the assistant
 * (uid 100003), and the assistant sends a card recommending uids 200001 and 200002 to customer
 * 100001. The customer then opens the card from the chat, checks one servicer and confirms. The
 * choice must land in the assistant's conversation as 我选择了: followed by the nickname, and
 * reopening the card afterwards must hide the confirm bar.
 */
package com.torlenor.xiaoju.chat;

import android.os.Bundle;
import android.view.View;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.vip.SelectedServiceListFragment;

import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/** Choose from servicers recommended in chat: the assistant's card lists them; the choice goes back to the assistant, once. */
public class ChooseRecommendedTest extends ChatFixtures {

    @Test
    public void theCustomerPicksFromTheCard() throws Exception {
        say(CUSTOMER, 100003, "帮我找个人一起吃饭");
        HashMap<String, String> f = new HashMap<>();
        f.put("for_uid", "100001");
        f.put("coach_uids", "200001,200002");
        // The card is sent as the assistant account, whose phone VipAssistantTest holds.
        serverAs(VipAssistantTest.ASSISTANT, "vip/send_card", f);
        startAs(CUSTOMER);
        Bundle b = new Bundle();
        b.putLong("chat_uid", 100003);
        b.putString("nickname", "小聚助理");
        Navigator.goToChat(b);
        waitForPage(ChatFragment.class);
        waitFor(() -> screenTexts().contains("为你推荐的服务者"));
        tapText("为你推荐的服务者");
        waitForPage(SelectedServiceListFragment.class);
        waitFor(() -> screenTexts().contains("小美"));
        // row climbs from the nickname's text to its RecyclerView row, so the checkbox clicked
        // belongs to that servicer.
        VipAssistantTest.row(activity, "小美").findViewById(R.id.iv_check).performClick();
        waitFor(() -> screenTexts().contains("已选择1人"));
        tapText("确定");
        waitFor(() -> conversation(VipAssistantTest.ASSISTANT, 100001).contains("我选择了: 小美"));

        waitForPage(ChatFragment.class);
        tapText("为你推荐的服务者");  // chosen already: nothing more to send
        View page = waitForPage(SelectedServiceListFragment.class).getView();
        waitFor(() -> screenTexts().contains("小美"));
        // A confirm bar that is GONE leaves no way to submit a second choice.
        assertEquals(View.GONE, page.findViewById(R.id.grab_confirm_layout).getVisibility());
    }
}
