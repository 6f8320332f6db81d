/*
 * Drives a servicer's offer management through the UI and checks each step against stored
 * coach_speedy rows. Before the app starts, OtherParty calls under the servicer's session add and
 * cancel a second offer, so the manager opens with one running and one ended offer. The test then
 * moves from the publish page to the manager, the detail page and the publish page again, in that
 * order, because each page is reached only from the one before it. offer reads a row straight from
 * the server, and tabList finds one tab's list inside the ViewPager.
 */
package com.torlenor.xiaoju.servicer;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.publish.PublishDatingFragment;
import com.torlenor.xiaoju.servicer.publish.manager.MyInviteDetailFragment;
import com.torlenor.xiaoju.servicer.publish.manager.SpeedyManagerFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A servicer's published offers: the manager's tabs (running, ended), an ended offer deleted by a
 * long press, a running one cancelled from its detail page and published again with a new time.
 */
public class ManageOffersTest extends AppTestCase {

    /**
     * Reads the whole coach_speedy row with the given id through the server's _test/row call, so
     * the asserts see stored columns such as deleted, status and begin_time rather than what the
     * screen shows.
     */
    private static JSONObject offer(long id) throws Exception {
        HashMap<String, String> form = new HashMap<>();
        form.put("table", "coach_speedy");
        form.put("id", String.valueOf(id));
        return new JSONObject(server("_test/row", form)).getJSONObject("row");
    }

    /**
     * Takes the ViewPager's child at position tab, so that page must already exist; tab 0 holds
     * running offers and tab 1 ended ones, as the asserts on 待处理 and 已失效 show.
     */
    private RecyclerView tabList(SpeedyManagerFragment page, int tab) {
        ViewPager pager = page.getView().findViewById(R.id.view_pager);
        return ((ViewGroup) pager.getChildAt(tab)).findViewById(R.id.recycler_view);
    }

    @Test
    public void deleteCancelAndPublishAgain() throws Exception {
        // besides her seed offer 801, an ended one
        OtherParty.call(SERVICER, "coach_speedy/add", "category_id", "2", "price", "150", "gym_name", "万达影城",
                "begin_time", "周日 14:00", "duration", "3");
        // Index 1 of the type 1 list is taken as the offer just added, next to offer 801;
        // cancelling it moves it to the ended tab.
        long id = OtherParty.call(SERVICER, "coach_speedy_my/index", "type", "1").getJSONArray("list").getJSONObject(1).getLong("speedy_id");
        OtherParty.call(SERVICER, "coach_speedy_my/cancel", "speedy_id", String.valueOf(id));

        startAs(SERVICER);
        idle(1000);
        Navigator.goToPublishDatingService();  // the publish button of the (never shown) servicer discover page
        PublishDatingFragment publish = waitForPage(PublishDatingFragment.class);
        // The guide covers the page on a first visit and has to be dismissed before
        // fl_dating_manager can be clicked.
        waitFor(() -> screenTexts().contains("我知道了"));  // the first visit's guide
        tapText("我知道了");
        publish.getView().findViewById(R.id.fl_dating_manager).performClick();
        SpeedyManagerFragment manager = waitForPage(SpeedyManagerFragment.class);
        // More than one child in each list means both tabs have loaded rows before their texts are
        // read.
        waitFor(() -> tabList(manager, 0).getChildCount() > 1 && tabList(manager, 1).getChildCount() > 1);
        assertTrue(texts(tabList(manager, 0)).contains("待处理"));
        // The added offer was cancelled, so it must not be among the running offers.
        assertFalse(texts(tabList(manager, 0)).contains("万达影城"));
        assertTrue(texts(tabList(manager, 1)).contains("已失效"));

        // an ended offer goes with a long press
        tabList(manager, 1).getChildAt(0).findViewById(R.id.ll_content).performLongClick();
        idle(300);
        // The long press opens a dialog, and its del_btn deletes the offer; the short idle gives
        // the dialog time to show.
        dialogView(R.id.del_btn).performClick();
        // Either the empty text or the offer's absence ends the wait, since the tab could still
        // hold other ended rows.
        waitFor(() -> texts(tabList(manager, 1)).contains("暂无数据") || !texts(tabList(manager, 1)).contains("万达影城"));
        // The row stays on the server with deleted set to 1, so offer(id) still finds it.
        assertEquals(1, offer(id).getInt("deleted"));

        // the running one: cancelled on its detail page, then published again with a new time
        waitFor(() -> texts(tabList(manager, 0)).contains("待处理"));
        // The first running row is taken as offer 801, whose status is checked after the cancel.
        tabList(manager, 0).getChildAt(0).findViewById(R.id.ll_content).performClick();
        MyInviteDetailFragment detail = waitForPage(MyInviteDetailFragment.class);
        waitFor(() -> texts(detail.getView()).contains("待处理"));
        detail.getView().findViewById(R.id.btn_cancel).performClick();
        idle(300);
        // The cancel confirmation is a plain Dialog rather than a DialogFragment, so it is reached
        // through Robolectric's latest dialog.
        Dialog sure = ShadowDialog.getLatestDialog();
        sure.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> texts(detail.getView()).contains("已失效"));
        // Status 1 marks the cancelled offer; publishing again must bring the same row back to 0.
        assertEquals(1, offer(801).getInt("status"));

        // Publishing from the detail page reuses offer 801: the publish page comes up already
        // filled with its place and price, and the later wait polls that same row.
        detail.getView().findViewById(R.id.btn_publish).performClick();
        PublishDatingFragment again = waitForPage(PublishDatingFragment.class);
        waitFor(() -> "外滩西餐厅".contentEquals(((TextView) again.getView().findViewById(R.id.tv_address)).getText()));
        assertShows("300元");
        again.getView().findViewById(R.id.rl_time).performClick();
        idle(300);
        // The time picker is a DialogFragment found by its tag; confirming keeps its preselected
        // time, and the assert checks only the format.
        DialogFragment time = (DialogFragment) again.getFragmentManager().findFragmentByTag("TimeDialogFragment");
        time.getView().findViewById(R.id.tv_confirm).performClick();
        idle(300);
        again.getView().findViewById(R.id.tv_publish_dating).performClick();
        waitFor(() -> offer(801).getInt("status") == 0);
        JSONObject published = offer(801);
        // A begin_time such as 2030-01-01 19:00:00 matches: four-digit year, two-digit fields and
        // seconds always 00.
        assertTrue(published.getString("begin_time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00"));
        assertEquals(300, published.getInt("price"));
        assertEquals("外滩西餐厅", published.getString("gym_name"));
    }
}
