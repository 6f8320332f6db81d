/*
 * Opens statuses from the feed as the customer and checks the detail page against the backend.
 * open clicks a post once its text shows and waits until the detail page has loaded that text. row
 * reads a stored row through the backend's test route and is shared within the package. One test
 * follows the author of someone else's post, then deletes the customer's own post through the more
 * menu. The other test deletes a post on the backend after the list has shown it, then opens that
 * stale entry.
 */
package com.torlenor.xiaoju.status;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.status.detail.StatusDetailFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A status opened from the feed: its likers, a follow of its author; one's own status deleted
 * from its detail page through the more menu, and gone from the feed.
 */
@Config(qualifiers = "h1600dp")  // the whole feed on screen
public class StatusDetailTest extends AppTestCase {

    /**
     * The decor view is searched twice because the lambda cannot keep the match. The second
     * waitFor stops callers from reading the page before its content has arrived.
     */
    private StatusDetailFragment open(String content) {
        waitFor(() -> find(activity.getWindow().getDecorView(), content) != null);
        find(activity.getWindow().getDecorView(), content).performClick();
        StatusDetailFragment page = waitForPage(StatusDetailFragment.class);
        waitFor(() -> texts(page.getView()).contains(content));
        return page;
    }

    /**
     * The reply is the route's JSON, with the stored row under "row"; e.g. row("users", 100001)
     * gives the customer's user row.
     */
    static JSONObject row(String table, long id) throws Exception {
        HashMap<String, String> form = new HashMap<>();
        form.put("table", table);
        form.put("id", String.valueOf(id));
        return new JSONObject(server("_test/row", form));
    }

    @Test
    public void followFromAStatusAndDeleteOwnStatus() throws Exception {
        startAs(CUSTOMER);
        idle(1000);
        activity.findViewById(R.id.ll_tabbar_discover).performClick();
        waitForPage(StatusFragment.class);

        StatusDetailFragment page = open("今天的瑜伽课好开心");
        assertShows("动态详情");
        assertShows("静安寺");
        RecyclerView likers = page.getView().findViewById(R.id.recycler_like_users);
        // One liker is expected, matching the single flower this post shows in the feed.
        waitFor(() -> likers.getAdapter() != null && likers.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, page.getView().findViewById(R.id.tv_dating).getVisibility());
        TextView follow = page.getView().findViewById(R.id.tv_follow);
        assertEquals("关注", follow.getText().toString());
        // Following changes the button's text and writes the author's uid into the customer's wish
        // list on the backend.
        page.getView().findViewById(R.id.ll_follow).performClick();
        waitFor(() -> "已关注".contentEquals(follow.getText()));
        assertEquals(200001, row("users", 100001).getJSONObject("row").getJSONArray("wish").getLong(0));

        activity.onBackPressed();
        waitForPage(StatusFragment.class);
        StatusDetailFragment own = open("周末去哪儿玩？");
        // One's own post has no follow button, and its more menu hides report in the same way.
        assertEquals(View.GONE, own.getView().findViewById(R.id.ll_follow).getVisibility());
        activity.findViewById(R.id.actionbar_right_icon).performClick();
        idle(300);
        DialogFragment more = (DialogFragment) own.getChildFragmentManager().findFragmentByTag("showStatusMoreDialog");
        assertEquals(View.GONE, more.getView().findViewById(R.id.ll_report).getVisibility());
        more.getView().findViewById(R.id.ll_delete).performClick();
        waitForPage(StatusFragment.class);
        waitFor(() -> !screenTexts().contains("周末去哪儿玩？"));
        assertTrue(screenTexts().contains("推荐一部好电影"));
        // After the delete, the test route's reply for feed 703 no longer carries the ok flag.
        assertFalse(server("_test/row?table=feeds&id=703", null).contains("\"ok\":1"));
    }

    @Test
    public void aStatusDeletedMeanwhileShowsTheErrorPage() throws Exception {
        startAs(CUSTOMER);
        idle(1000);
        activity.findViewById(R.id.ll_tabbar_discover).performClick();
        waitForPage(StatusFragment.class);
        waitFor(() -> find(activity.getWindow().getDecorView(), "今天的瑜伽课好开心") != null);
        HashMap<String, String> form = new HashMap<>();
        form.put("feed_id", "701");
        // The list already shows the post, so the click below opens a stale entry.
        serverAs(SERVICER, "feed/delete_feed", form);  // its author deletes it

        find(activity.getWindow().getDecorView(), "今天的瑜伽课好开心").performClick();
        StatusDetailFragment page = waitForPage(StatusDetailFragment.class);
        // Loading the deleted post ends on the error indicator with the loading indicator hidden.
        waitFor(() -> page.getView().findViewById(R.id.page_error_indicator).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.getView().findViewById(R.id.loading_indicator).getVisibility());
    }
}
