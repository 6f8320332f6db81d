/*
 * Logs in and opens the wallet with a recharge page address, then finds the page's WebView and its
 * android bridge. It submits an order to each payment service through the bridge. The Alipay
 * attempt must end without the page's success function being called. The WeChat attempt must show
 * the not-installed notice and leave the WebView on the recharge address.
 */
package com.torlenor.xiaoju.web;

import android.webkit.WebView;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.web.viewmodel.CommonWebViewModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying from a web page (the recharge page an unpaid order opens): the page's script hands the
 * order to Alipay or WeChat. Here no payment goes through: Alipay answers cancelled, so the page's
 * success function is not called and the order stays unpaid; WeChat is not installed, which the
 * app says.
 */
public class WebPayTest extends AppTestCase {

    /**
     * Checks v itself first, then its children depth-first. Returns the first WebView found, or
     * null.
     */
    private static WebView find(android.view.View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    @Test
    public void aPageHandsItsOrderToAlipayOrWechatAndNothingIsPaid() {
        startAs(CUSTOMER);
        answerPermissionRequest(true);
        Navigator.goToWalletFragment("", "https://mapi.datingapp.example/_page/recharge?price=100");
        waitForPage(WebFragment.class);
        WebView web = find(activePage().getView());
        ShadowWebView shadow = shadowOf(web);
        CommonWebViewModel page = (CommonWebViewModel) shadow.getJavascriptInterface("android");
        // Without the registered bridge, none of the calls below could reach the app.
        assertNotNull(page);

        page.alipaySubmitOrder("{\"successFunc\":\"paySuccess\",\"data\":{\"sign_content\":\"out_trade_no=1&total_amount=100\",\"sign_key\":\"k\"}}");
        // A cancelled payment gives nothing to wait for, so a fixed idle lets the app answer
        // before the last script is read.
        idle(1000);
        String js = shadow.getLastEvaluatedJavascript();
        // Null also passes: it means no script was evaluated in the page at all.
        assertTrue(String.valueOf(js), js == null || !js.contains("paySuccess"));

        page.weixinSubmitOrder("{\"successFunc\":\"paySuccess\",\"data\":{\"partnerId\":\"p\",\"prepayId\":\"1\",\"nonceStr\":\"n\","
                + "\"timeStamp\":\"1\",\"packageValue\":\"Sign=WXPay\",\"sign\":\"s\"}}");
        waitFor(() -> screenTexts().contains("您还没有安装微信"));
        // The WebView is still on the recharge address, so neither attempt navigated the page
        // away.
        assertEquals("https://mapi.datingapp.example/_page/recharge?price=100", webPageUrl());
    }
}
