/*
 * Checks a servicer's homepage as a customer sees it and as she sees her own. The customer path
 * follows her, opens a chat and returns, switches to the profile page of the ViewPager2, then
 * books. Her own page must not offer chat or booking. showProfile switches the pager directly
 * rather than by a swipe.
 */
package com.torlenor.xiaoju.servicer.home2;

import androidx.viewpager2.widget.ViewPager2;

import com.torlenor.xiaoju.CustomerTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.ChatFragment;
import com.torlenor.xiaoju.customer.publish.AgainOrderFragment;
import com.torlenor.xiaoju.home3.HomeTabListFragment2;
import com.torlenor.xiaoju.nav.Navigator;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertFalse;

/** A servicer's homepage: her videos, profile and posts; follow, chat, book. */
public class ServicerHomepageTest extends CustomerTestCase {

    private void showProfile() {
        ((ViewPager2) activePage().getView().findViewById(R.id.viewpager2)).setCurrentItem(1, false);
        idle(300);
    }

    @Test
    public void showsHerAndFollowsChatsAndBooks() throws Exception {
        startAs(CUSTOMER);
        waitForPage(HomeTabListFragment2.class);
        waitFor(() -> screenTexts().contains("小雪"));
        tap("小雪");
        waitForPage(PersonalHomepageFragment.class);
        waitFor(() -> screenTexts().containsAll(Arrays.asList("私聊", "立即预约", "视频聊天")));

        // ll_shoucang follows her; the wait polls the wish list until its first entry is coach
        // 200002.
        tap(R.id.ll_shoucang);
        waitFor(() -> serverAs(CUSTOMER, "wish/wish_list").getJSONArray("wish").getJSONObject(0).getInt("coach_uid") == 200002);

        tap("私聊");
        waitForPage(ChatFragment.class);
        // Going back must reach the same homepage before its profile can be shown.
        Navigator.goBack();
        waitForPage(PersonalHomepageFragment.class);

        showProfile();
        waitFor(() -> screenTexts().containsAll(Arrays.asList("小雪", "模特", "168cm", "安静的电影爱好者", "推荐一部好电影")));

        tap("立即预约");
        waitForPage(AgainOrderFragment.class);
    }

    @Test
    public void herOwnPageOffersNoChatOrBooking() {
        startAs(SERVICER);
        // 200001 is the servicer's own account, so her page shows 视频 but neither 私聊 nor 立即预约.
        Navigator.goToServiceSpaceFragment("200001");
        waitForPage(PersonalHomepageFragment.class);
        waitFor(() -> screenTexts().contains("视频"));
        assertFalse(screenTexts().contains("私聊"));
        assertFalse(screenTexts().contains("立即预约"));
    }
}
