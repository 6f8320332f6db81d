/*
 * Starts the app in three states and checks the first page each one lands on and whether the
 * bottom tab bar shows. Logged out, it is the splash page with no bar. A customer gets the home
 * tab and both online flags, and a servicer gets the order list. Last, a dating request added for
 * the customer through the backend makes the customer's next start open the waiting page without
 * the bar.
 */
package com.torlenor.xiaoju;

import android.view.View;

import com.torlenor.xiaoju.account.splash.SplashFragment;
import com.torlenor.xiaoju.customer.WaitGrabFragment;
import com.torlenor.xiaoju.home3.HomeTabListFragment2;
import com.torlenor.xiaoju.servicer.SpeedListFragment;

import org.json.JSONObject;
import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/**
 * Opening the app: the splash page when logged out; with a session the tabs by role (the customer
 * home, the servicer's order list), the push socket and signalling logged in; the waiting page while a dating
 * request waits for grabs.
 */
public class StartTest extends AppTestCase {

    @Test
    public void opensOnTheSplashPageAndOnTheTabsWithASession() throws Exception {
        start();
        waitForPage(SplashFragment.class);
        assertShows("登录");
        assertShows("注册");
        assertEquals(View.GONE, activity.findViewById(R.id.fl_bottom_tabbar).getVisibility());

        startAs(CUSTOMER);
        waitFor(() -> activity.findViewById(R.id.fl_bottom_tabbar).getVisibility() == View.VISIBLE);
        waitForPage(HomeTabListFragment2.class);
        // the push socket (a service the app starts) and signalling log in
        runServices();
        // Polls the backend until both push and signal report 1 for uid 100001.
        waitFor(() -> new JSONObject(server("_test/online?uid=100001", null)).getInt("push") == 1);
        waitFor(() -> new JSONObject(server("_test/online?uid=100001", null)).getInt("signal") == 1);

        startAs(SERVICER);
        waitForPage(SpeedListFragment.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_bottom_tabbar).getVisibility());

        HashMap<String, String> request = new HashMap<>();
        request.put("category_id", "1");
        request.put("city_name", "上海");
        request.put("price", "200");
        // The request is added before the restart, so the app finds it waiting when it starts.
        serverAs(CUSTOMER, "speedy/add_speedy", request);
        startAs(CUSTOMER);
        waitForPage(WaitGrabFragment.class);
        assertEquals(View.GONE, activity.findViewById(R.id.fl_bottom_tabbar).getVisibility());
    }
}
