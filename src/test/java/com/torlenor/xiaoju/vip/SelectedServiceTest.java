/*
 * Checks the customer side of an assistant's servicer card. The assistant account first sends a
 * card through the backend listing two servicers for customer 100001. The customer then opens the
 * assistant chat, taps the card and ticks one servicer. Confirming leaves the page and writes a
 * message into the chat, which the test reads back as the assistant. Reopening the same card must
 * list the servicers with the confirm bar gone.
 */
package com.torlenor.xiaoju.vip;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.nav.Navigator;

import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A customer chooses among the servicers the VIP assistant recommended in a chat card: the card
 * opens the choice, the choice goes back to the assistant, and an answered card is read-only.
 */
public class SelectedServiceTest extends AppTestCase {

    /**
     * The list page is only ever reached this way: open the chat with the assistant's uid, wait
     * for the card title, then tap it.
     */
    private void openCardInChat() {
        Bundle chat = new Bundle();
        chat.putLong("chat_uid", 100003);
        chat.putString("nickname", "小聚助理");
        Navigator.goToChat(chat);
        waitFor(() -> screenTexts().contains("为你推荐的服务者"));
        tapText("为你推荐的服务者");
    }

    @Test
    public void choosesARecommendedServicerAndTellsTheAssistant() throws Exception {
        HashMap<String, String> card = new HashMap<>();
        // coach_uids is a JSON array inside a string, so the list further down should hold exactly
        // these two entries.
        card.put("coach_uids", "[\"200001\",\"200002\"]");
        card.put("for_uid", "100001");
        serverAs("13800000003", "vip/send_card", card);

        startAs(CUSTOMER);
        // Answers the startup permission prompt so the app reaches its home screen before the
        // navigator is used.
        answerPermissionRequest(true);
        openCardInChat();
        SelectedServiceListFragment page = waitForPage(SelectedServiceListFragment.class);
        waitFor(() -> screenTexts().contains("小美"));
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertShows("已选择0人");

        // Only the first visible row is ticked, which moves the selected count from 0 to 1.
        list.getChildAt(0).findViewById(R.id.iv_check).performClick();
        assertShows("已选择1人");
        tapText("确定");
        // Waiting for a different page makes sure the choice has been sent before the chat is read
        // on the backend.
        waitFor(() -> !(activePage() instanceof SelectedServiceListFragment));

        HashMap<String, String> chat = new HashMap<>();
        chat.put("chat_uid", "100001");
        // Read as the assistant, chat_uid 100001 is the assistant's conversation with this
        // customer.
        String assistantChat = serverAs("13800000003", "msg/detail", chat);
        assertTrue(assistantChat, assistantChat.contains("我选择了: 小美"));

        // the card has its answer: opened again, it lists the servicers with nothing to send
        openCardInChat();
        page = waitForPage(SelectedServiceListFragment.class);
        waitFor(() -> screenTexts().contains("小美"));
        // The confirm layout must be GONE, not just disabled, once the card already has its
        // answer.
        assertEquals(View.GONE, page.getView().findViewById(R.id.grab_confirm_layout).getVisibility());
    }
}
