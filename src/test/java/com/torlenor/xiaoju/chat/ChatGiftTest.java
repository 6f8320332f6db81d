/*
 * Opens a chat with uid 200001 and tries to send a 玫瑰 gift with no diamonds, expecting the top-up
 * prompt. It then sets the customer's balance to 100 through the test backend and sends again.
 * Success is checked on the servicer's side of the conversation and by the balance on screen
 * dropping to 90, which puts the gift's price at 10.
 */
package com.torlenor.xiaoju.chat;

import android.os.Bundle;

import com.torlenor.xiaoju.nav.Navigator;

import org.junit.Test;

import java.util.HashMap;

/** Send a gift (outside calls): the chat's gift panel spends diamonds on a gift the other side receives as a message. */
public class ChatGiftTest extends ChatFixtures {

    @Test
    public void aGiftIsSentOnceDiamondsAreThere() throws Exception {
        startAs(CUSTOMER);
        Bundle b = new Bundle();
        b.putLong("chat_uid", 200001);
        b.putString("nickname", "小美");
        Navigator.goToChat(b);
        waitForPage(ChatFragment.class);
        waitFor(() -> screenTexts().contains("更多"));
        tapText("更多");
        tapText("礼物");
        tapText("玫瑰");
        tapText("赠送");
        waitFor(() -> screenTexts().contains("钻石不足，请先充值"));

        HashMap<String, String> f = new HashMap<>();
        f.put("uid", "100001");
        f.put("diamond", "100");
        // The balance is written straight into the backend as uid 100001, the customer, while the
        // gift panel stays open.
        server("_test/set_balance", f);
        idle(1000);  // a second tap within a second counts as the same tap
        tapText("赠送");
        waitFor(() -> conversation(SERVICER, 100001).contains("送你一个玫瑰"));
        waitFor(() -> screenTexts().contains("90"));
    }
}
