/*
 * Checks that a page's script can open native screens. Both tests log in as the customer, open the
 * new-user banner page and keep its android bridge. They then call bridge methods with JSON the
 * way the page's script would. open names a page and passes its data; after each screen the test
 * goes back and waits for the web page, so the next open starts from it. call_video_chat goes
 * straight to the video calling screen for an order.
 */
package com.torlenor.xiaoju.web;

import android.webkit.WebView;

import com.torlenor.xiaoju.PartyTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.ChatFragment;
import com.torlenor.xiaoju.customer.carefullydating.CarefullyDatingDetailFragment;
import com.torlenor.xiaoju.home3.HomeTabListFragment2;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.home2.PersonalHomepageFragment;
import com.torlenor.xiaoju.videochat.chat.VideoChatCallingFragment;
import com.torlenor.xiaoju.web.viewmodel.CommonWebViewModel;

import org.junit.Test;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/** A page's script opens native screens by name (JS open), with the data they need. */
public class PageOpensScreensTest extends PartyTestCase {

    /**
     * The page's bridge, set by openPage. Every test must call openPage before using it.
     */
    private CommonWebViewModel android;

    private void openPage() throws Exception {
        startAs(CUSTOMER);
        waitForPage(HomeTabListFragment2.class);
        waitFor(() -> screenTexts().contains("新人专享"));
        tap("新人专享");
        WebView web = waitForPage(WebFragment.class).getView().findViewById(R.id.beyond_web_view);
        loadPage(web);
        // Reads the object registered on the WebView under the name android, the name the page's
        // scripts call.
        android = (CommonWebViewModel) shadowOf(web).getJavascriptInterface("android");
    }

    @Test
    public void pageOpensAServicersHomepageAndAChat() throws Exception {
        openPage();
        android.open("{\"pageName\":\"home_index\",\"data\":{\"uid\":\"200001\",\"see_coach\":\"1\"}}");
        waitForPage(PersonalHomepageFragment.class);
        // Both labels appearing together show that the homepage loaded for the uid passed in data.
        waitFor(() -> screenTexts().containsAll(Arrays.asList("立即预约", "视频聊天")));
        // Going back and waiting for the web page makes sure the bridge's page is active again
        // before the next open.
        Navigator.goBack();
        waitForPage(WebFragment.class);

        android.open("{\"pageName\":\"chat\",\"data\":{\"chat_uid\":\"200001\",\"nickname\":\"小美\"}}");
        waitForPage(ChatFragment.class);
        waitFor(() -> screenTexts().contains("小美"));
        Navigator.goBack();
        waitForPage(WebFragment.class);

        android.open("{\"pageName\":\"carefully_detail\",\"data\":{\"carefully_id\":\"1\"}}");
        waitForPage(CarefullyDatingDetailFragment.class);
        // This detail text comes from the backend for carefully_id 1, so it proves the id was
        // passed through.
        waitFor(() -> screenTexts().contains("外滩浪漫晚餐"));
    }

    @Test
    public void payPageStartsTheOrdersVideoCall() throws Exception {
        openPage();
        android.call_video_chat("{\"coach_uid\":\"200001\",\"order_no\":\"200009\"}");
        waitForPage(VideoChatCallingFragment.class);
        // The waiting line shows a call was placed for the order, not just that the screen opened.
        waitFor(() -> screenTexts().containsAll(Arrays.asList("小美", "正在等待对方接受邀请...")));
    }
}
