/*
 * Starts as the customer, grants the permission prompt, opens the Me tab and taps its invitation
 * row, expecting navigation to register_share, a WebFragment, and the page's URL.
 */
package com.torlenor.xiaoju.home;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.customer.me.MeFragment;
import com.torlenor.xiaoju.web.WebFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Inviting friends: the Me tab's "邀请好友" opens the invitation page the menu names. */
public class RegisterShareTest extends AppTestCase {

    @Test
    public void theMeTabOpensTheInvitationPage() {
        startAs(CUSTOMER);
        answerPermissionRequest(true);
        // Lets the start-up load finish before the tab is tapped.
        idle(1000);
        tapText("我的");
        waitForPage(MeFragment.class);
        waitFor(() -> screenTexts().contains("邀请好友"));
        tapText("邀请好友");
        waitFor(() -> "register_share".equals(navigation().getCurrentPage()));
        waitForPage(WebFragment.class);
        assertEquals("https://mapi.datingapp.example/_page/reg_share", webPageUrl());
    }
}
