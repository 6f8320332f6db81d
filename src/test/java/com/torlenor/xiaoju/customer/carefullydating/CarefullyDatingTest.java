/*
 * Exercises the carefully-dating package page that the publish home's banner opens, and the page's
 * comment box. details waits for the package page, moves its vertical pager to the second page and
 * returns the fragment. The booking test confirms the time, requirements and price dialogs as they
 * open and publishes the request. It then reads the stored speedy row for package 1. The two
 * comment tests check that a short comment is refused both from the 发送 button and from the
 * keyboard's send action, and that a long one is saved on the backend.
 */
package com.torlenor.xiaoju.customer.carefullydating;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.torlenor.xiaoju.CustomerTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.WaitGrabFragment;
import com.torlenor.xiaoju.customer.home.PublishHomeFragment;
import com.torlenor.xiaoju.customer.publish.PublishCarefullyFragment;
import com.torlenor.xiaoju.home3.HomeTabListFragment2;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.widgets.banner.ViewFlow;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A carefully-dating package: the publish home's banner opens it (cover, then details and
 * comments a page down); 约TA books it: time, requirements and price, published as a request.
 */
public class CarefullyDatingTest extends CustomerTestCase {

    /** The package's second page: its details and comments. */
    private CarefullyDatingDetailFragment details() {
        // The title is awaited before paging, so the pager holds the package's data when it moves
        // to item 1.
        CarefullyDatingDetailFragment detail = waitForPage(CarefullyDatingDetailFragment.class);
        waitFor(() -> screenTexts().contains("外滩浪漫晚餐"));
        ((ViewPager) detail.getView().findViewById(R.id.vertical_viewpager)).setCurrentItem(1);
        // idle lets the page change and its layout finish before the caller looks at the views.
        idle(500);
        return detail;
    }

    @Test
    public void booksThePackageFromThePublishHomeBanner() throws Exception {
        startAs(CUSTOMER);
        waitForPage(HomeTabListFragment2.class);
        waitFor(() -> screenTexts().contains("发布约会"));
        tap("发布约会");
        waitForPage(PublishHomeFragment.class);
        waitFor(() -> screenTexts().contains("精选约会"));
        tap("精选约会");
        // bhf_banner is the head binding's banner; a cover of one photo gives its ViewFlow exactly
        // one view.
        View cover = details().getView().findViewById(R.id.bhf_banner);  // a photo cover: its one photo
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertEquals(1, ((ViewFlow) cover.findViewById(R.id.view_flow)).getViewsCount());
        assertShows("外滩西餐厅");
        tap("约TA");
        waitForPage(PublishCarefullyFragment.class);
        assertShows("两人烛光晚餐 + 江景");
        // Each row opens a picker, and tapping 确定 without changing it keeps the initial choice,
        // which gives the 1位女生 and 每人800元 lines checked after.
        tap(R.id.rl_time);
        tapText("确定");
        tap(R.id.rl_require);
        tapText("确定");
        tap(R.id.rl_price);
        tapText("确定");
        assertShows("1位女生");
        assertShows("每人800元");
        assertShows("2张优惠券可用  选择");  // the coupon line, its link part spaced off
        tap(R.id.tv_publish_dating);
        waitForPage(WaitGrabFragment.class);

        // This asks the backend, as the same customer, for the grab list to learn the new
        // request's speedy_id. It then reads the stored row through the _test endpoint.
        JSONObject request = serverAs(CUSTOMER, "speedy/grab_list");
        JSONObject held = new JSONObject(server("_test/row?table=speedy&id=" + request.getString("speedy_id"), null)).getJSONObject("row");
        // carefully_id 1 is the package booked from the banner, the same id that
        // goToCarefulDetails opens in the other tests.
        assertEquals(1, held.getInt("carefully_id"));
        assertEquals("外滩西餐厅", held.getString("gym_name"));
        assertEquals(800, held.getInt("price"));
    }

    @Test
    public void aCommentNeedsTwentyCharacters() throws Exception {
        startAs(CUSTOMER);
        waitForPage(HomeTabListFragment2.class);
        Navigator.goToCarefulDetails("1");
        details();
        assertShows("暂无评价");
        tap("写评价");
        EditText text = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.edt_content);
        // Two characters, well below the 20 the error message asks for.
        text.setText("很好");
        tapText("发送");
        waitFor(() -> screenTexts().contains("点评至少需要输入20个字"));
        // This comment has 25 characters, over the 20 required.
        text.setText("江景很美，菜也好吃，服务周到，下次还会再来这里约会");
        tapText("发送");
        waitFor(() -> screenTexts().contains("江景很美，菜也好吃，服务周到，下次还会再来这里约会"));
        // Checking the backend and not only the screen makes the test fail on a comment that is
        // shown but never sent.
        assertTrue(serverAs(CUSTOMER, "carefully/carefully_detail", "id", "1").toString().contains("下次还会再来"));
    }

    @Test
    public void theKeyboardSendKeyNeedsTwentyCharactersToo() throws Exception {
        startAs(CUSTOMER);
        waitForPage(HomeTabListFragment2.class);
        Navigator.goToCarefulDetails("1");
        details();
        tap("写评价");
        EditText text = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.edt_content);
        text.setText("很好");
        // Sends through the editor action, the path a keyboard's send key takes, instead of the 发送
        // button.
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> screenTexts().contains("点评至少需要输入20个字"));
        // The refused comment must not reach the backend either.
        assertFalse(serverAs(CUSTOMER, "carefully/carefully_detail", "id", "1").toString().contains("很好"));
    }
}
