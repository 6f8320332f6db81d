/*
 * Plays a servicer's paid video past its free time and buys it, first with no balance and then as
 * a paid user. playTo seeks every VideoView in a view tree, because playback on the host does not
 * advance. bought reads user 100001's bought_videos column to check the purchase on the server.
 */
package com.torlenor.xiaoju.servicer.video.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.CustomerTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.home3.HomeTabListFragment2;
import com.torlenor.xiaoju.servicer.VideoListFrangment;
import com.torlenor.xiaoju.servicer.home2.PersonalHomepageFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** A servicer's videos: her list, a paid one played up to its free time, then unlocked (refused while unpaid). */
public class UnlockVideoTest extends CustomerTestCase {

    /** The host's VideoView doesn't advance: the players are moved on to the given second. */
    private static void playTo(View v, int seconds) {
        // Walks the whole tree through ViewGroups so every nested VideoView gets the seek, in
        // milliseconds: 9 seconds becomes 9000.
        if (v instanceof VideoView) {
            ((VideoView) v).seekTo(seconds * 1000);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                playTo(((ViewGroup) v).getChildAt(i), seconds);
            }
        }
    }

    private static String bought() throws Exception {
        // optString gives an empty string if the column is missing; the asserts expect array text
        // such as [] or [2].
        return new JSONObject(server("_test/row?table=users&id=100001", null)).getJSONObject("row").optString("bought_videos");
    }

    @Test
    public void aPaidVideoStopsAtItsFreeTimeAndUnlocksOncePaid() throws Exception {
        startAs(CUSTOMER);
        waitForPage(HomeTabListFragment2.class);
        waitFor(() -> screenTexts().contains("小美"));
        tap("小美");
        waitForPage(PersonalHomepageFragment.class);
        waitFor(() -> activePage().getView().findViewById(R.id.ll_video_list) != null);
        tap(R.id.ll_video_list);
        waitForPage(VideoListFrangment.class);
        waitFor(() -> screenTexts().contains("舞蹈练习"));
        tap("舞蹈练习");
        waitForPage(VideoGalleryFragment.class);
        // At 9 seconds, before the free time, the pay prompt must not show; at 10 it must.
        playTo(activePage().getView(), 9);
        idle(1000);
        assertEquals(false, screenTexts().contains("打赏观看"));
        playTo(activePage().getView(), 10);  // the servicer's free time
        waitFor(() -> screenTexts().contains("打赏观看"));

        tap("打赏观看");
        tapText("确定");
        // With no balance the purchase fails with 余额不足，请先充值, and nothing is bought.
        waitFor(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[]", bought());

        // _test/set_paid marks user 100001 as paid, so the second try succeeds.
        server("_test/set_paid?uid=100001&paid=1", null);
        Thread.sleep(RxView.WINDOW_MILLIS);  // the button takes one tap a second
        tap("打赏观看");
        tapText("确定");
        waitFor(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        // Video 2 is now in her bought list.
        assertEquals("[2]", bought());
    }
}
