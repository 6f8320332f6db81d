package com.torlenor.xiaoju.customer;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.model.DatingAddress;
import com.torlenor.xiaoju.home3.HomeTabListFragment2;
import com.torlenor.xiaoju.nav.Navigator;
import com.wx.wheelview.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Choosing a meeting place, as the publish form offers it (page_from 2: the chosen store comes back
 * on RxBus code 2): the stores of the city and category, the store's page and its "就选这里", a
 * search whose choice is kept as history, another city.
 */
public class StoreListTest extends AppTestCase {

    private DatingAddress chosen;

    @Subscribe(code = 2, threadMode = ThreadMode.MAIN)
    public void onAddress(DatingAddress address) {
        chosen = address;
    }

    @Before
    public void openStoreList() {
        RxBus.get().register(this);
        startAs(CUSTOMER);
        answerPermissionRequest(true);
    }

    @After
    public void unregister() {
        RxBus.get().unregister(this);
    }

    private StoreListFragment openList(CategoryInfo category) {
        Navigator.goToStoreList("上海", new ArrayList<>(Arrays.asList("上海", "北京")), category, 2);
        StoreListFragment page = waitForPage(StoreListFragment.class);
        waitFor(() -> screenTexts().contains("智能排序"));
        return page;
    }

    private void tapRow(String text) {
        RecyclerView list = activePage().getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                idle(300);
                return;
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    private void chooseOnDetailPage(String name) {
        waitForPage(StoreDetailFragment.class);
        waitFor(() -> screenTexts().contains(name));
        activePage().getView().findViewById(R.id.tv_store_confirm).performClick();
        waitFor(() -> chosen != null);
        assertEquals(name, chosen.gymName);
        waitForPage(HomeTabListFragment2.class);
    }

    @Test
    public void choosesAStoreOfTheCategoryFromTheList() {
        CategoryInfo dinner = new CategoryInfo();
        dinner.category_id = 1;
        openList(dinner);
        assertShows("外滩西餐厅");
        assertFalse(screenTexts().contains("万达影城"));

        tapRow("外滩西餐厅");
        chooseOnDetailPage("外滩西餐厅");
        assertEquals("121.4900,31.2400", chosen.longLat);
        assertEquals("上海", chosen.cityName);
    }

    @Test
    public void aSearchedChoiceComesBackAsHistory() {
        openList(null);
        activePage().getView().findViewById(R.id.fl_search).performClick();
        waitForPage(StoreHistoryListFragment.class);
        ((EditText) activePage().getView().findViewById(R.id.et_search)).setText("健身");
        waitFor(() -> screenTexts().contains("超级猩猩健身"));
        tapRow("超级猩猩健身");
        chooseOnDetailPage("超级猩猩健身");

        chosen = null;
        openList(null);
        assertShows("最近选过的地点");
        activePage().getView().findViewById(R.id.rl_history).performClick();
        waitFor(() -> chosen != null);
        assertEquals("超级猩猩健身", chosen.gymName);
    }

    @Test
    public void anotherCityListsItsStores() {
        StoreListFragment page = openList(null);
        assertShows("外滩西餐厅");
        page.getView().findViewById(R.id.tv_city).performClick();
        idle(300);
        DialogFragment wheel = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("WheelDialogFragment");
        ((WheelView) wheel.getDialog().findViewById(R.id.price_wheelview)).setSelection(1);
        wheel.getDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> screenTexts().contains("三里屯火锅"));
        assertFalse(screenTexts().contains("外滩西餐厅"));
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.tv_city).getVisibility());
        assertShows("北京");
    }
}
