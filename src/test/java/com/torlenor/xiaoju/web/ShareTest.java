/*
 * Checks sharing from a web page. Each test logs in, opens a page by address and takes the android
 * bridge of the WebView found in the active page. openShare shows a sheet dialog, and the test
 * clicks its buttons directly. The WeChat notice is confirmed first; then a QQ package is
 * registered, so the QQ button starts QQShareActivity. Robolectric only records started intents,
 * so the test builds that activity from the intent and waits for it to finish. It then checks
 * there was no success toast and no share row on the backend.
 */
package com.torlenor.xiaoju.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.web.share.QQShareActivity;
import com.torlenor.xiaoju.web.viewmodel.CommonWebViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A page shares through the app: its share sheet asks the backend what to share, and hands it to
 * WeChat (not installed here: the app says so) or QQ (its SDK's stand-in answers cancelled: nothing
 * is shared, so the backend counts no share and the page hears of no success).
 */
public class ShareTest extends AppTestCase {

    private CommonWebViewModel openPage() {
        startAs(CUSTOMER);
        answerPermissionRequest(true);  // the home page is up
        Navigator.goToWebFragment("https://mapi.datingapp.example/_page/reg_share");
        waitForPage(WebFragment.class);
        // The WebView is found by walking the active page's view tree, then its bridge is read by
        // the name android.
        return (CommonWebViewModel) shadowOf(webView(activePage().getView())).getJavascriptInterface("android");
    }

    /**
     * Searches children depth-first before checking v itself. WebView is itself a ViewGroup, so
     * its own children are searched before it is returned. Returns null when the tree holds no
     * WebView.
     */
    private static WebView webView(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return v instanceof WebView ? (WebView) v : null;
    }

    private static void installQQ() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registering the package in Robolectric's package manager lets the app find QQ installed
        // for the rest of this test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
    }

    @Test
    public void theShareSheetHandsOnToWechatOrQQ() throws Exception {
        CommonWebViewModel page = openPage();
        page.openShare("{\"data\":{\"content\":\"邀请好友\",\"img\":\"https://mapi.datingapp.example/_img/fd79a8.png\","
                + "\"url\":\"https://mapi.datingapp.example/share/common\",\"postData\":\"uid=100001\"}}");
        // The sheet appears only after the app asks the backend what to share, so the test waits
        // for a showing dialog rather than asserting at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();

        sheet.findViewById(R.id.iv_share_wx).performClick();
        waitFor(() -> screenTexts().contains("您还没有安装微信"));
        tapText("确定");

        installQQ();
        sheet.findViewById(R.id.iv_share_qq).performClick();
        Intent[] qq = new Intent[1];
        // Each call takes the next recorded intent, so intents for other activities are used up
        // and skipped until QQShareActivity's arrives. The assignment keeps the matching one.
        waitFor(() -> (qq[0] = shadowOf(activity).getNextStartedActivity()) != null && qq[0].getComponent() != null
                && QQShareActivity.class.getName().equals(qq[0].getComponent().getClassName()));
        // 100001 came in through postData, so finding it in the extra shows the backend's answer
        // was handed on.
        assertTrue(qq[0].getStringExtra("qq_share_entity").contains("100001"));  // what the backend gave to share
        // setup drives the activity through create, start and resume; the activity then finishes
        // by itself.
        Activity share = Robolectric.buildActivity(QQShareActivity.class, qq[0]).setup().get();
        waitFor(share::isFinishing);
        idle(300);
        assertNotEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // Zero rows in the share stat table means the backend counted no share.
        assertEquals(0, new JSONObject(server("_test/rows?table=stat_share", null)).getJSONArray("rows").length());
    }

    @Test
    public void aPageSharingToQQWithoutQQIsTold() {
        CommonWebViewModel page = openPage();
        page.qqShare("{\"successFunc\":\"shared\",\"data\":{\"share_id\":\"7\",\"title\":\"小聚\",\"jump_url\":\"https://mapi.datingapp.example/_page/share\"}}");
        // Without the QQ package registered, the app shows its not-installed notice instead of
        // sharing.
        waitFor(() -> screenTexts().contains("您还没有安装QQ"));
    }
}
