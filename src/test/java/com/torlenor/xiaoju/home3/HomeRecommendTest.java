/*
 * Checks the customer home's list of servicers: their order under the 推荐 and 新人 sorts, the city
 * filter, the message for a city with none, and the banners that lead to a profile or a web page.
 * names() narrows the shown texts to the three known nicknames. filterCity drives the filter panel
 * and the city picker, then returns to the home page.
 */
package com.torlenor.xiaoju.home3;

import com.torlenor.xiaoju.CustomerTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.citypicker.CityPickerFragment;
import com.torlenor.xiaoju.servicer.home2.PersonalHomepageFragment;
import com.torlenor.xiaoju.web.WebFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The customer's home: recommended servicers, the sex/city filter, the banners. */
public class HomeRecommendTest extends CustomerTestCase {

    private List<String> names() {
        List<String> names = shownPage(R.id.view_pager);
        // retainAll keeps the list's own order, so the result is the nicknames as shown, e.g. [小美,
        // 小雪, 小雨] under the default sort.
        names.retainAll(Arrays.asList("小美", "小雪", "小雨"));
        return names;
    }

    private void filterCity(String city) {
        tap(R.id.fl_filtrate);
        tap(R.id.rl_city_container);
        waitForPage(CityPickerFragment.class);
        waitFor(() -> screenTexts().contains(city));
        tap(city);
        waitForPage(HomeTabListFragment2.class);
        // The chosen city shows in the filter panel before it is confirmed.
        assertShows(city);
        tap(R.id.tv_confirm);
    }

    @Test
    public void showsServicersFiltersByCityAndOpensBanners() {
        startAs(CUSTOMER);
        waitForPage(HomeTabListFragment2.class);
        // women (the other sex) of every city, the best rated first, under the banners
        waitFor(() -> names().equals(Arrays.asList("小美", "小雪", "小雨")));
        assertTrue(shownPage(R.id.view_pager).containsAll(Arrays.asList("新人专享", "推荐: 小美", "游戏高手，带你上分")));

        filterCity("北京");
        // After filtering to 北京, only 小雨 is left.
        waitFor(() -> names().equals(Arrays.asList("小雨")));

        tap("推荐: 小美");
        waitForPage(PersonalHomepageFragment.class);
        waitFor(() -> screenTexts().contains("立即预约"));
    }

    @Test
    public void aCityWithNoServicerSuggestsOthers() {
        startAs(CUSTOMER);
        waitForPage(HomeTabListFragment2.class);
        waitFor(() -> names().size() == 3);
        tap("新人");  // the newest first
        // 新人 reorders the same three, newest first.
        waitFor(() -> names().equals(Arrays.asList("小雪", "小雨", "小美")));
        tap("推荐");
        filterCity("杭州");
        waitFor(() -> shownPage(R.id.view_pager).contains("当前城市没有更多推荐用户了~"));
        // The empty city still leaves three names on screen, the suggestions under its message.
        assertEquals(3, names().size());
    }

    @Test
    public void aWebBannerOpensItsPage() {
        startAs(CUSTOMER);
        waitForPage(HomeTabListFragment2.class);
        waitFor(() -> screenTexts().contains("新人专享"));
        tap("新人专享");
        waitForPage(WebFragment.class);
    }
}
