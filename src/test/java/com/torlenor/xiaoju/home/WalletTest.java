/*
 * Starts as the customer, opens the Me tab, scrolls its menu so the wallet row is laid out, taps
 * it and expects navigation to the wallet page, shown in a WebFragment at its URL.
 */
package com.torlenor.xiaoju.home;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.me.MeFragment;
import com.torlenor.xiaoju.web.WebFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The wallet: the Me tab's "我的钱包" opens the wallet page the menu names. */
public class WalletTest extends AppTestCase {

    @Test
    public void theMeTabOpensTheWallet() {
        startAs(CUSTOMER);
        answerPermissionRequest(true);
        idle(1000);
        tapText("我的");
        MeFragment me = waitForPage(MeFragment.class);
        waitFor(() -> screenTexts().contains("我的订单"));
        RecyclerView menu = me.getView().findViewById(R.id.rv_nav_view);
        // Rows below the fold are not laid out, so the menu is scrolled to its last item before
        // tapText can find 我的钱包; the idle lets the scroll settle.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        idle(300);
        tapText("我的钱包");
        waitFor(() -> "wallet".equals(navigation().getCurrentPage()));
        waitForPage(WebFragment.class);
        assertEquals("https://mapi.datingapp.example/_page/wallet", webPageUrl());
    }
}
