/*
 * Opens the same settings web page from two entries and checks the address each one loads. The
 * first path goes through the Me tab's 接单设置; back and the home tab then lead to the grab list's
 * own entry. The second wait needs a WebFragment other than fromMe, so the first page cannot pass
 * the second check.
 */
package com.torlenor.xiaoju.servicer;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.web.WebFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The order-receiving settings: a web page, from the Me tab's 接单设置 and from the grab list's
 * settings entry, at the address each gives.
 */
@Config(qualifiers = "h1000dp")  // the whole menu on screen
public class OrderReceivingSettingTest extends AppTestCase {

    @Test
    public void settingsPageOpensFromMeAndFromTheGrabList() {
        startAs(SERVICER);
        SpeedListFragment list = waitForPage(SpeedListFragment.class);
        // The grab list's settings entry exists only after the list page has built it, so the test
        // waits for it before switching tabs.
        waitFor(() -> list.getView().findViewById(R.id.grab_order_set_layout) != null);
        activity.findViewById(R.id.ll_tabbar_usercenter).performClick();
        waitFor(() -> screenTexts().contains("接单设置"));
        tapText("接单设置");
        WebFragment fromMe = waitForPage(WebFragment.class);
        // webPageUrl reports the address the web fragment actually loaded.
        assertEquals("https://mapi.datingapp.example/_page/order_set", webPageUrl());

        activity.onBackPressed();
        activity.findViewById(R.id.ll_tabbar_home).performClick();
        // isVisible keeps the tap from running while the home tab is still behind the Me tab.
        waitFor(() -> list.isVisible() && list.getView().findViewById(R.id.grab_order_set_layout) != null);
        list.getView().findViewById(R.id.grab_order_set_layout).performClick();
        waitFor(() -> activePage() instanceof WebFragment && activePage() != fromMe);
        assertEquals("https://mapi.datingapp.example/_page/order_set", webPageUrl());
    }
}
