/*
 * Checks that the Me tab's badges and menu rows open the right web pages. openMeTab starts as an
 * account, grants the permission prompt and waits for the tab's menu. For each target, assertOpens
 * expects a navigation page name and a WebFragment at a given URL. It then brings the app back to
 * a loaded Me tab, so the next tap finds its target.
 */
package com.torlenor.xiaoju.home;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.me.MeFragment;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.web.WebFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The level, star, growth and VIP pages the Me tab's badges and menu open: a servicer's level
 * and star badges and "成长等级", a customer's VIP card.
 */
public class LevelPagesTest extends AppTestCase {

    private MeFragment openMeTab(String phone) {
        startAs(phone);
        answerPermissionRequest(true);
        // Gives the start-up load a second before the tab is tapped.
        idle(1000);
        tapText("我的");
        MeFragment me = waitForPage(MeFragment.class);
        waitFor(() -> screenTexts().contains("我的订单"));
        return me;
    }

    private void assertOpens(String page, String url) {
        waitFor(() -> page.equals(navigation().getCurrentPage()));
        waitForPage(WebFragment.class);
        assertEquals(url, webPageUrl());
        Navigator.goBack();
        waitForPage(MeFragment.class);
        // Waiting for a menu row confirms the tab is laid out again after going back.
        waitFor(() -> screenTexts().contains("邀请好友"));
    }

    @Test
    public void aServicersLevelStarAndGrowthPages() {
        MeFragment me = openMeTab(SERVICER);
        RecyclerView menu = me.getView().findViewById(R.id.rv_nav_view);
        // Scrolls the menu to its last row so the lower rows, 成长等级 among them, are laid out and
        // can be found by their text.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        idle(300);
        tapText("成长等级");
        assertOpens("service_grow", "https://mapi.datingapp.example/_page/grow");

        me.getView().findViewById(R.id.sdv_coach_level).performClick();
        // The level and star badges share the page name user_server_level and differ only in URL.
        assertOpens("user_server_level", "https://mapi.datingapp.example/_page/coach_level");

        tapText("星级服务者");
        assertOpens("user_server_level", "https://mapi.datingapp.example/_page/coach_star");
    }

    @Test
    public void aCustomersVipCardOpensTheVipClub() {
        MeFragment me = openMeTab(CUSTOMER);
        me.getView().findViewById(R.id.sdv_vip).performClick();
        waitForPage(WebFragment.class);
        assertEquals("https://mapi.datingapp.example/_page/vip", webPageUrl());
    }
}
