/*
 * Drives the status tab as a customer over the backend's seeded feed and checks it on screen and
 * on the backend. listShowing finds the feed's RecyclerView once its posts are laid out and keeps
 * it in the feed field. post and flowers read that field, so the search must run before either of
 * them. post picks a laid-out row by its text, flowers reads that row's like count, and refreshed
 * tells when the list header has settled after a filter.
 */
package com.torlenor.xiaoju.status;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.OtherParty;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * The status tab's square feed, newest first; a flower (like) on someone's post after the notice,
 * taken back with the notice turned off; none for one's own post. A customer has no publish button.
 * The sex filter narrows the feed to her posts, then to his.
 */
@Config(qualifiers = "h1600dp")  // the whole feed on screen
public class BrowseStatusFeedTest extends AppTestCase {

    private RecyclerView feed;

    /**
     * Depth-first search from v for the first RecyclerView whose texts contain text. It returns
     * null when nothing matches, e.g. before the feed has loaded, which is the case the
     * surrounding waitFor polls past.
     */
    private static RecyclerView listShowing(View v, String text) {
        if (v instanceof RecyclerView && texts(v).contains(text)) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = listShowing(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Only rows the feed has laid out are searched, so a post out of view yields null just like a
     * post absent from the feed; the tall screen of the class's config keeps every row laid out.
     */
    private View post(String content) {
        for (int i = 0; i < feed.getChildCount(); i++) {
            if (texts(feed.getChildAt(i)).contains(content)) {
                return feed.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * A hidden count reads as "", so "" means no flowers and "1" means one. post must find the
     * row, or findViewById runs on null.
     */
    private String flowers(String content) {
        TextView count = post(content).findViewById(R.id.tv_flower);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    /** The list's pull-to-refresh header is back to rest. */
    private boolean refreshed() {
        return !screenTexts().contains("正在刷新…") && !screenTexts().contains("刷新完成");
    }

    @Test
    public void squareFeedAndFlowers() throws Exception {
        startAs(CUSTOMER);
        idle(1000);
        activity.findViewById(R.id.ll_tabbar_discover).performClick();
        waitForPage(StatusFragment.class);
        // The assignment inside the condition keeps the feed once it is found; a lambda can write
        // a field where it could not write a local.
        waitFor(() -> (feed = listShowing(activity.getWindow().getDecorView(), "推荐一部好电影")) != null);
        String[] order = {"周末去哪儿玩？", "推荐一部好电影", "今天的瑜伽课好开心"};
        // Child index equals feed position here only because the list is laid out from its top.
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i], ((TextView) feed.getChildAt(i).findViewById(R.id.tv_content)).getText().toString());
        }
        assertEquals("1", flowers("今天的瑜伽课好开心"));
        assertEquals(View.GONE, activity.findViewById(R.id.fl_publish_status).getVisibility());  // servicers publish

        // The first flower opens a notice dialog; ticking ll_check before confirming is what lets
        // the later tap go through without it.
        post("推荐一部好电影").findViewById(R.id.ll_flower).performClick();
        idle(300);
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.ll_check).performClick();  // not again
        notice.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "1".equals(flowers("推荐一部好电影")));
        assertEquals(1, OtherParty.call(CUSTOMER, "feed/feed_detail", "feed_id", "702").getInt("is_like"));

        idle(1000);
        post("推荐一部好电影").findViewById(R.id.ll_flower).performClick();
        waitFor(() -> "".equals(flowers("推荐一部好电影")));
        // Getting the same dialog back shows that the second tap, which takes the flower back,
        // opened no new notice.
        assertEquals(notice, ShadowDialog.getLatestDialog());
        assertEquals(0, OtherParty.call(CUSTOMER, "feed/feed_detail", "feed_id", "702").getInt("like_num"));

        post("周末去哪儿玩？").findViewById(R.id.ll_flower).performClick();
        idle(300);
        assertEquals("玫瑰不可以送给自己", ShadowToast.getTextOfLatestToast());

        // the sex filter: 女 brings her posts only, then 男 his, each refresh to its end
        activity.findViewById(R.id.fl_filtrate).performClick();
        tapText("女");
        // Also waiting for refreshed keeps the next filter tap from landing while the list is
        // still refreshing.
        waitFor(() -> post("推荐一部好电影") != null && post("周末去哪儿玩？") == null && refreshed());
        activity.findViewById(R.id.fl_filtrate).performClick();
        tapText("男");
        waitFor(() -> post("周末去哪儿玩？") != null && post("推荐一部好电影") == null && refreshed());
    }
}
