/*
 * Drives the customer through the servicer's homepage menu to block, unblock and report.
 * openTheMenu is the shared entry: it navigates to uid 200001's service space and opens the
 * toolbar menu. The blocking test then reads the servicer's side of the conversation through the
 * backend to confirm that a text sent while blocked never arrived there and that one sent after
 * unblocking did.
 */
package com.torlenor.xiaoju.chat;

import android.widget.EditText;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.home2.PersonalHomepageFragment;
import com.torlenor.xiaoju.web.WebFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Block or report a user: the servicer's homepage menu blocks (the chat then sends nothing), unblocks and reports. */
public class BlockUserTest extends ChatFixtures {

    private void openTheMenu() {
        Navigator.goToServiceSpaceFragment("200001", "home");
        waitForPage(PersonalHomepageFragment.class);
        // Waiting for the 私聊 entry means the homepage has rendered its content before the toolbar
        // icon is clicked. The 300 ms idle then lets the menu appear so that tapText can find its
        // items.
        waitFor(() -> screenTexts().contains("私聊"));
        activePage().getView().findViewById(R.id.toolbar_right_icon).performClick();
        idle(300);
    }

    private void send(String text) {
        ((EditText) activity.findViewById(R.id.et_sendmessage)).setText(text);
        activity.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void aBlockedUserGetsNoMessagesUntilUnblocked() throws Exception {
        startAs(CUSTOMER);
        openTheMenu();
        tapText("拉黑");
        waitFor(() -> "已加入黑名单".equals(ShadowToast.getTextOfLatestToast()));

        openTheMenu();
        tapText("私聊");
        waitForPage(ChatFragment.class);
        waitFor(() -> screenTexts().contains("更多"));
        send("你好");
        waitFor(() -> screenTexts().contains("你已将对方拉黑，请先移出黑名单"));
        // An indexOf of -1 means the text is absent from the servicer's copy of the conversation,
        // so the blocked send never reached the backend.
        assertEquals(-1, conversation(SERVICER, 100001).indexOf("你好"));

        // Going back lands on the same homepage, so the menu is reopened by hand here. openTheMenu
        // would navigate to the page anew.
        Navigator.goBack();
        waitForPage(PersonalHomepageFragment.class);
        activePage().getView().findViewById(R.id.toolbar_right_icon).performClick();
        idle(300);
        tapText("取消拉黑");
        waitFor(() -> "已移出黑名单".equals(ShadowToast.getTextOfLatestToast()));
        tapText("私聊");
        waitForPage(ChatFragment.class);
        waitFor(() -> screenTexts().contains("更多"));
        send("你好");
        waitFor(() -> conversation(SERVICER, 100001).contains("你好"));
    }

    @Test
    public void aUserIsReportedOnTheReportPage() {
        startAs(CUSTOMER);
        openTheMenu();
        tapText("举报");
        waitForPage(WebFragment.class);
    }
}
