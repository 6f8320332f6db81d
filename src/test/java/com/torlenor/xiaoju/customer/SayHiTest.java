/*
 * Covers a servicer viewing a customer's profile and the say-hi button, whose result depends on
 * whether the two have already exchanged messages. The first test sends a greeting through the
 * dialog, reads the conversation back as the customer to confirm it arrived, and then shows the
 * same button opening the chat. The second test checks that a hidden profile shows only the name
 * it was opened with.
 */
package com.torlenor.xiaoju.customer;

import android.app.Dialog;
import android.widget.EditText;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.ChatFragment;
import com.torlenor.xiaoju.nav.Navigator;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A servicer views a customer's profile (as a tap on the customer's avatar opens it) and says hi:
 * the first time a greeting she writes (msg/send_hi), once they have talked the chat itself.
 */
public class SayHiTest extends AppTestCase {

    @Test
    public void greetsFirstThenChats() throws Exception {
        startAs(SERVICER);
        Navigator.goToCusSpaceFragment("100001", false, null);
        waitForPage(CusSpaceFragment.class);
        // The name and UID together mean the profile has loaded.
        waitFor(() -> screenTexts().contains("张先生") && screenTexts().contains("UID：100001"));

        tapText(activity.getString(R.string.say_hi));
        waitFor(() -> screenTexts().contains("给对方打个招呼吧"));
        Dialog greeting = ShadowDialog.getLatestDialog();
        ((EditText) greeting.findViewById(R.id.et_message)).setText("你好，周末有空吗");
        tapText("确认");
        // The toast is the only sign on screen that the send succeeded; the backend read below
        // checks the content.
        waitFor(() -> "已发送打招呼消息".equals(ShadowToast.getTextOfLatestToast()));
        HashMap<String, String> form = new HashMap<>();
        // 200001 is the uid that WaitGrabTest finds as coach_uid once the SERVICER account's grab
        // is chosen, so this reads the customer's conversation with this servicer.
        form.put("chat_uid", "200001");
        assertTrue(serverAs(CUSTOMER, "msg/detail", form).contains("你好，周末有空吗"));

        idle(1000);  // a tap within a second of the last one is dropped
        tapText(activity.getString(R.string.say_hi));
        // Now that a message exists, the same button opens the chat instead of the greeting
        // dialog.
        waitForPage(ChatFragment.class);
    }

    @Test
    public void aHiddenCustomerShowsOnlyTheNameHeWasSeenUnder() {
        startAs(SERVICER);
        // The true flag with the name 匿名用户 must hide the real name and UID and show only that
        // name.
        Navigator.goToCusSpaceFragment("100001", true, "匿名用户");
        waitForPage(CusSpaceFragment.class);
        waitFor(() -> screenTexts().contains("他很神秘，不愿意透漏个人信息") && screenTexts().contains("匿名用户"));
        assertFalse(screenTexts().contains("张先生") || screenTexts().contains("UID：100001"));
    }
}
