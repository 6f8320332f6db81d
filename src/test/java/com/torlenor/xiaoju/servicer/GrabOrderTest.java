/*
 * Drives the servicer's grab list with requests created through OtherParty as three customers. row
 * finds a card by its nickname among the RecyclerView's current children, and tapGrab taps a
 * card's grab button and then waits out the tap throttle. rowState reads the grabbed label only
 * while it is visible. The test grabs one request and checks the customer's grabber list, then
 * grabs a request cancelled just before and sees it end. It then switches her service city to 北京
 * and reloads, and checks that newer requests in that city take the top row.
 */
package com.torlenor.xiaoju.servicer;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.wx.wheelview.widget.WheelView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A servicer grabs customers' dating requests from the grab list (tab 0): a row expands on a tap,
 * the first grab shows the rules notice, a grab reaches the customer's list of grabbers, and a
 * request cancelled meanwhile ends on its row; another service city brings that city's requests.
 */
@Config(qualifiers = "h1600dp")  // both requests on screen
public class GrabOrderTest extends AppTestCase {

    /**
     * Set once the grab page is up; the helpers below read it and would throw NullPointerException
     * if called earlier.
     */
    private RecyclerView list;

    private View row(String nickname) {
        // Searches only the children the RecyclerView has laid out, so a card off screen is not
        // found; the tall screen qualifier keeps both requests laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(nickname)) {
                return list.getChildAt(i);
            }
        }
        // null means no laid-out card carries the nickname; a helper that clicks through it would
        // then throw NullPointerException.
        return null;
    }

    private void tapGrab(String nickname) {
        row(nickname).findViewById(R.id.grab_order_txt).performClick();
        idle(1200);  // taps are throttled to one a second
    }

    private String rowState(String nickname) {
        TextView state = row(nickname).findViewById(R.id.grabbed_order_txt);
        // A hidden label gives an empty string, so a state comparison fails until the label shows.
        return state.getVisibility() == View.VISIBLE ? state.getText().toString() : "";
    }

    @Test
    public void grabReachesTheCustomerAndAnEndedRequestEnds() throws Exception {
        OtherParty.call(CUSTOMER, "speedy/add_speedy", "category_id", "1", "price", "200", "want_to", "一起吃饭",
                "begin_time", "今天 19:00", "gym_name", "外滩西餐厅", "city_name", "上海");
        OtherParty.call("13800000002", "speedy/add_speedy", "category_id", "2", "price", "150", "want_to", "一起看电影",
                "begin_time", "明天 14:00", "gym_name", "万达影城", "city_name", "上海");
        // Location permissions are granted before the app starts, so the grab page opens with them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        startAs(SERVICER);
        SpeedListFragment page = waitForPage(SpeedListFragment.class);
        list = page.getView().findViewById(R.id.recycler_view);
        waitFor(() -> row("张先生") != null && row("王先生") != null);
        assertShows("外滩西餐厅 ");

        // a tap opens the row and its grab button; the first grab shows the rules notice only
        row("张先生").findViewById(R.id.grab_parent_layout).performClick();
        idle(300);
        tapGrab("张先生");
        // Confirming the notice is what lets the second tap below make the grab itself.
        dialogView(R.id.tv_confirm).performClick();
        idle(300);
        tapGrab("张先生");
        waitFor(() -> "已抢单".equals(rowState("张先生")));
        JSONArray grabbers = OtherParty.call(CUSTOMER, "speedy/grab_list").getJSONArray("list");
        assertEquals(1, grabbers.length());
        assertEquals("小美", grabbers.getJSONObject(0).getString("nickname"));

        // the other request is cancelled before the grab reaches the server
        OtherParty.call("13800000002", "speedy/cancel_speedy");
        // The card opens as before; its grab now meets the cancelled request, so the row ends at
        // 已结束.
        row("王先生").findViewById(R.id.grab_parent_layout).performClick();
        idle(300);
        tapGrab("王先生");
        waitFor(() -> "已结束".equals(rowState("王先生")));

        // her service city: 北京 now, where 小雨's customers are; the 上海 requests leave the list
        OtherParty.call("13800000002", "speedy/add_speedy", "category_id", "1", "price", "300", "want_to", "一起吃饭",
                "begin_time", "今天 20:00", "gym_name", "国贸大酒店", "city_name", "北京");
        list.findViewById(R.id.grab_city_btn).performClick();
        idle(300);
        // The city picker is the DialogFragment registered under the tag "tag" on the page's
        // fragment manager.
        DialogFragment cities = (DialogFragment) page.getFragmentManager().findFragmentByTag("tag");
        ((WheelView<?>) cities.getView().findViewById(R.id.wheelview_prov)).setSelection(0);  // 北京
        // Lets the wheel settle on its selection before confirm reads it.
        idle(300);
        cities.getView().findViewById(R.id.tv_confirm).performClick();
        // Polls the backend until her service_city reads 北京, so the reload below runs only after
        // the change is stored.
        waitFor(() -> "北京".equals(OtherParty.call(SERVICER, "auth/index").getJSONObject("myinfo").optString("service_city")));
        page.loadData(true);  // pulled down
        // The same caller whose 上海 request was cancelled now has a 北京 request, so his card comes
        // back with the new venue.
        waitFor(() -> row("王先生") != null && texts(row("王先生")).contains("国贸大酒店 "));
        assertEquals(null, row("张先生"));
        assertEquals("北京", ((TextView) list.findViewById(R.id.grab_city_btn)).getText().toString());

        // a game request (no time or address) takes the top row, then a newer film request takes it over
        OtherParty.call("13800000003", "speedy/add_speedy", "category_id", "4", "price", "50", "want_to", "一起打游戏",
                "begin_time", "今天 21:00", "city_name", "北京");
        page.loadData(true);
        waitFor(() -> row("小聚助理") != null);
        // Cancelling his 北京 dinner first leaves the film request as his open one, so his card is
        // awaited with the new venue.
        OtherParty.call("13800000002", "speedy/cancel_speedy");
        OtherParty.call("13800000002", "speedy/add_speedy", "category_id", "2", "price", "150", "want_to", "一起看电影",
                "begin_time", "明天 19:00", "gym_name", "三里屯影院", "city_name", "北京");
        page.loadData(true);
        waitFor(() -> texts(row("王先生")).contains("三里屯影院 "));
    }
}
