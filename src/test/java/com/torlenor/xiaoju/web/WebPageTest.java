/*
 * Logs in, opens the home banner's page and checks that the loaded HTML carries the user's
 * nickname and uid, which shows the session reached the page. It then drives the page's android
 * bridge: setTitle and setRightButton change native views. Tapping the native button evaluates the
 * named function in the page. ajaxRequest sends a request through the app and passes the response
 * to successFunc. Finally the backend's wish list is read directly.
 */
package com.torlenor.xiaoju.web;

import android.webkit.WebView;

import com.torlenor.xiaoju.PartyTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.home3.HomeTabListFragment2;
import com.torlenor.xiaoju.web.viewmodel.CommonWebViewModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An in-app web page (a home banner's): it loads with the user's session, and its script (the test,
 * through the page's `android` bridge) sets the native title and buttons and makes requests.
 */
public class WebPageTest extends PartyTestCase {

    @Test
    public void bannerPageLoadsWithTheSessionAndTalksToTheApp() throws Exception {
        startAs(CUSTOMER);
        waitForPage(HomeTabListFragment2.class);
        waitFor(() -> screenTexts().contains("新人专享"));
        tap("新人专享");
        WebFragment page = waitForPage(WebFragment.class);
        WebView web = page.getView().findViewById(R.id.beyond_web_view);
        // loadPage returns the HTML the WebView received, which is checked right away.
        String html = loadPage(web);
        assertTrue(html, html.contains("<h1>vip</h1>") && html.contains("张先生 (100001)"));
        CommonWebViewModel android = (CommonWebViewModel) shadowOf(web).getJavascriptInterface("android");

        android.setTitle("{\"title\":\"VIP特权\"}");
        // The title change is posted to the UI, so a short idle lets it apply before the assert.
        idle(200);
        assertShows("VIP特权");

        android.setRightButton("{\"display\":1,\"text\":\"规则\",\"buttonFunc\":\"showRules\"}");
        idle(200);
        tap("规则");
        // buttonFunc is called with no arguments.
        assertEquals("javascript:showRules()", shadowOf(web).getLastEvaluatedJavascript());

        android.ajaxRequest("{\"url\":\"https://mapi.datingapp.example/wish/change_wish\",\"postData\":\"coach_uid=200002&switch=1\",\"successFunc\":\"followed\"}");
        waitFor(() -> shadowOf(web).getLastEvaluatedJavascript().startsWith("javascript:followed("));
        // The backslash-escaped quotes show the JSON response is passed to followed as an escaped
        // string.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\\\"ok\\\":1"));
        // Reading the wish list straight from the backend shows the request ran with the
        // customer's session.
        assertTrue(serverAs(CUSTOMER, "wish/wish_list").toString().contains("小雪"));
    }
}
