/*
 * Walks a store's detail page, reached from the meeting-place list under a fixed user position:
 * the facts it shows, two web subpages and the phone call. After each web subpage the test goes
 * back and waits for the review count to reappear before the next tap, because it keeps clicking
 * views of the detail fragment it found first.
 */
package com.torlenor.xiaoju.customer;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.web.WebFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A store's page, opened from the meeting-place list: its facts, the distance from where the
 * location service puts the user, the photo and review pages, a call to the store.
 */
public class StoreDetailTest extends AppTestCase {

    @Test
    public void showsTheStoreAndOpensItsPagesAndPhone() {
        // Fixes the user's position; the 距你1.88km text below is worked out from this point and the
        // store's location.
        System.setProperty("stub.location", "31.2304,121.4737,上海市,上海市,上海市黄浦区人民广场");
        startAs(CUSTOMER);
        answerPermissionRequest(true);
        Navigator.goToStoreList("上海", new ArrayList<>(Arrays.asList("上海", "北京")), null, 2);
        waitForPage(StoreListFragment.class);
        waitFor(() -> screenTexts().contains("外滩西餐厅"));
        RecyclerView list = activePage().getView().findViewById(R.id.recycler_view);
        // Taps the row at adapter position 1; findViewHolderForAdapterPosition returns null when
        // that row isn't laid out, which would fail here with a NullPointerException.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        StoreDetailFragment detail = waitForPage(StoreDetailFragment.class);
        waitFor(() -> screenTexts().contains("距你1.88km"));
        // All of these texts must be on screen together once the distance has appeared.
        for (String text : new String[]{"外滩西餐厅", "人均: ¥300", "上海市黄浦区中山东一路18号", "021-00000001", "评价 (0)",
                "该店铺需要提前预订，请确认能订到位置", "就选这里"}) {
            assertShows(text);
        }

        detail.getView().findViewById(R.id.img_store_cover).performClick();
        waitFor(() -> activePage() instanceof WebFragment);
        // shop_id 501 is the id of the store the row opened, the same gym_id 501 the other tests
        // publish with.
        assertEquals("https://mapi.shop-app.example/shop/shop_photo?shop_id=501", webPageUrl());
        Navigator.goBack();
        waitForPage(StoreDetailFragment.class);
        // The later clicks use the detail reference from before, so the page must come back as
        // that same fragment for them to reach visible views.
        waitFor(() -> screenTexts().contains("评价 (0)"));

        detail.getView().findViewById(R.id.tv_comment).performClick();
        waitFor(() -> activePage() instanceof WebFragment);
        assertEquals("https://mapi.shop-app.example/shop/shop_review?shop_id=501", webPageUrl());
        Navigator.goBack();
        waitForPage(StoreDetailFragment.class);
        waitFor(() -> screenTexts().contains("评价 (0)"));

        detail.getView().findViewById(R.id.tv_phone).performClick();
        idle(200);
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_confirm).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // the call.
        assertEquals("tel:021-00000001", dial.getDataString());
    }
}
