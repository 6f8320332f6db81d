/*
 * Drives a customer session from the store list into a store's page, and checks what the page
 * shows and where its taps lead. storeList fixes the location through a system property, logs in,
 * grants the permission request and opens the list with 上海 as the city. Both tests then tap the
 * item at adapter position 1. The first test checks the page's texts, the photo and review web
 * addresses and the dial intent. The second swaps the app's HTTP client for one that resolves no
 * host to reach the error state, then restores the client and retries.
 */
package com.torlenor.xiaoju.customer;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.okhttp.OKGo;
import com.torlenor.xiaoju.web.WebFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A store's page, opened from the meeting-place list: its facts, the distance from where the
 * location service puts the user, the photo and review pages, a call to the store.
 */
public class StoreDetailTest extends AppTestCase {

    /** The meeting-place list, its stores shown. */
    private RecyclerView storeList() {
        // Set before the app starts, these coordinates and places fix the distance that the detail
        // page shows, 1.88km in the first test.
        System.setProperty("stub.location", "31.2304,121.4737,上海市,上海市,上海市黄浦区人民广场");
        startAs(CUSTOMER);
        // This grants the request the app opens on start; if no request comes,
        // answerPermissionRequest waits out its 30 seconds and fails.
        answerPermissionRequest(true);
        Navigator.goToStoreList("上海", new ArrayList<>(Arrays.asList("上海", "北京")), null, 2);
        waitForPage(StoreListFragment.class);
        // Waiting for a store's name ensures the adapter has laid out items before the list is
        // returned.
        waitFor(() -> screenTexts().contains("外滩西餐厅"));
        return activePage().getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void showsTheStoreAndOpensItsPagesAndPhone() {
        // findViewHolderForAdapterPosition returns null for an item that is not laid out, so this
        // relies on storeList having waited for the stores to show.
        storeList().findViewHolderForAdapterPosition(1).itemView.performClick();

        StoreDetailFragment detail = waitForPage(StoreDetailFragment.class);
        // The wait on the distance text lets the page finish loading, because assertShows below
        // checks only once, without waiting.
        waitFor(() -> screenTexts().contains("距你1.88km"));
        for (String text : new String[]{"外滩西餐厅", "人均: ¥300", "上海市黄浦区中山东一路18号", "021-00000001", "评价 (0)",
                "该店铺需要提前预订，请确认能订到位置", "就选这里"}) {
            assertShows(text);
        }

        detail.getView().findViewById(R.id.img_store_cover).performClick();
        waitFor(() -> activePage() instanceof WebFragment);
        assertEquals("https://mapi.shop-app.example/shop/shop_photo?shop_id=501", webPageUrl());
        // After going back, the test waits until the detail page is on top with its review count
        // shown again, and only then taps the next view.
        Navigator.goBack();
        waitForPage(StoreDetailFragment.class);
        waitFor(() -> screenTexts().contains("评价 (0)"));

        detail.getView().findViewById(R.id.tv_comment).performClick();
        waitFor(() -> activePage() instanceof WebFragment);
        assertEquals("https://mapi.shop-app.example/shop/shop_review?shop_id=501", webPageUrl());
        Navigator.goBack();
        waitForPage(StoreDetailFragment.class);
        waitFor(() -> screenTexts().contains("评价 (0)"));

        detail.getView().findViewById(R.id.tv_phone).performClick();
        // The phone tap first opens a confirm dialog; idle lets it show before getLatestDialog
        // reads it.
        idle(200);
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_confirm).performClick();
        // Robolectric records the dial intent instead of starting a dialer, so the test reads it
        // back from the application's shadow.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-00000001", dial.getDataString());
    }

    /** The network gone, a store tapped in the list says its page failed to load; back online, a tap on that loads it. */
    @Test
    public void aStoreThatFailsToLoadShowsTheErrorAndLoadsOnATap() throws Exception {
        RecyclerView list = storeList();
        // The private field is read so that the original client can be put back after the offline
        // part.
        Field client = OKGo.class.getDeclaredField("mOkHttpClient");
        client.setAccessible(true);
        OkHttpClient online = (OkHttpClient) client.get(OKGo.get());
        // offline: no host name resolves (a new Dns also keeps the open connections out of use)
        client.set(OKGo.get(), online.newBuilder().dns(host -> {
            throw new UnknownHostException(host);
        }).build());
        try {
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            waitForPage(StoreDetailFragment.class);
            waitFor(() -> screenTexts().contains("加载失败，点击重试"));
        } finally {
            client.set(OKGo.get(), online);
        }
        // The retry runs with the original client back in place, so the address showing proves the
        // page loaded again.
        tapText("加载失败，点击重试");
        waitFor(() -> screenTexts().contains("上海市黄浦区中山东一路18号"));
    }
}
