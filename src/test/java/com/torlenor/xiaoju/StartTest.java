package com.torlenor.xiaoju;

import android.view.View;

import com.torlenor.xiaoju.account.splash.SplashFragment;
import com.torlenor.xiaoju.home3.HomeTabListFragment2;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Opening the app: the splash page when logged out, the tab bar and the customer home when a
 * session is kept.
 */
public class StartTest extends AppTestCase {

    @Test
    public void opensOnTheSplashPageAndOnTheTabsWithASession() {
        start();
        waitForPage(SplashFragment.class);
        assertShows("登录");
        assertShows("注册");
        assertEquals(View.GONE, activity.findViewById(R.id.fl_bottom_tabbar).getVisibility());

        startAs(CUSTOMER);
        waitFor(() -> activity.findViewById(R.id.fl_bottom_tabbar).getVisibility() == View.VISIBLE);
        waitForPage(HomeTabListFragment2.class);
    }
}
