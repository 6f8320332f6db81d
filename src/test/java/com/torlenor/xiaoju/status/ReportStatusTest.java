/*
 * Reports another user's status from the feed's more menu as the customer, then reads the report
 * back from the backend's test row. postShowing locates the feed row by its text. The more menu is
 * a DialogFragment found by its tag in the feed fragment's child manager. The report page's
 * reasons list keeps a single check that moves with each tap.
 */
package com.torlenor.xiaoju.status;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.status.report.StatusReportFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/**
 * Someone's status reported from the feed's more menu: the reasons of the config, the first one
 * chosen at first, another one picked and sent; the backend holds the report.
 */
@Config(qualifiers = "h1600dp")  // the whole feed on screen
public class ReportStatusTest extends AppTestCase {

    /**
     * A match is a view whose parent is a RecyclerView, that is one feed row, so the click lands
     * on that post's own more button. The search is depth-first and returns null when no row shows
     * the text.
     */
    private static View postShowing(View v, String text) {
        if (v.getParent() instanceof RecyclerView && texts(v).contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = postShowing(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void reportAStatus() throws Exception {
        startAs(CUSTOMER);
        idle(1000);
        activity.findViewById(R.id.ll_tabbar_discover).performClick();
        StatusFragment feed = waitForPage(StatusFragment.class);
        // The search is run again on the next line because a lambda cannot assign a local.
        waitFor(() -> postShowing(activity.getWindow().getDecorView(), "推荐一部好电影") != null);
        postShowing(activity.getWindow().getDecorView(), "推荐一部好电影").findViewById(R.id.fl_more).performClick();
        idle(300);
        DialogFragment more = (DialogFragment) feed.getChildFragmentManager().findFragmentByTag("showStatusMoreDialog");
        // For someone else's post the menu hides delete.
        assertEquals(View.GONE, more.getView().findViewById(R.id.ll_delete).getVisibility());
        more.getView().findViewById(R.id.ll_report).performClick();

        StatusReportFragment page = waitForPage(StatusReportFragment.class);
        RecyclerView reasons = page.getView().findViewById(R.id.recycler_view);
        // The config gives four reasons, and the first is checked before any tap.
        waitFor(() -> reasons.getChildCount() == 4);
        assertEquals(View.VISIBLE, reasons.getChildAt(0).findViewById(R.id.iv_check).getVisibility());
        reasons.getChildAt(1).performClick();
        idle(300);
        // Checking the second reason unchecks the first, so only one reason is sent.
        assertEquals(View.GONE, reasons.getChildAt(0).findViewById(R.id.iv_check).getVisibility());
        assertEquals(View.VISIBLE, reasons.getChildAt(1).findViewById(R.id.iv_check).getVisibility());
        assertShows("广告骚扰");
        assertShows("发送");
        // The action bar's right button sends the report and returns to the feed.
        activity.findViewById(R.id.actionbar_right).performClick();
        waitForPage(StatusFragment.class);

        HashMap<String, String> form = new HashMap<>();
        form.put("table", "feeds");
        form.put("id", "702");
        // The test route returns the stored row of post 702, the one reported, with its reports.
        JSONArray reports = new JSONObject(server("_test/row", form)).getJSONObject("row").getJSONArray("reports");
        assertEquals(1, reports.length());
        assertEquals("广告骚扰", reports.getJSONObject(0).getString("content"));
        // The report carries the uid of the customer who sent it.
        assertEquals(100001, reports.getJSONObject(0).getLong("uid"));
    }
}
