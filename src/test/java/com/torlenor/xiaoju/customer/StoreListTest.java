/*
 * Tests the store list that the publish form's place row opens, and how a chosen store flows back
 * into the form. openStoreList() runs before each test and leaves the loaded list in the list
 * field. tapRow() and chooseOnDetailPage() are the two halves of a choice: a row opens the store's
 * page, and that page's 就选这里 returns to the form with the store's name in tv_address. The tests
 * cover the category's stores, a search that then shows as history, and switching city through a
 * wheel dialog.
 */
package com.torlenor.xiaoju.customer;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.publish.PublishFragment;
import com.wx.wheelview.widget.WheelView;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Choosing a meeting place from the publish form (the "吃饭" category): the stores of the city and
 * category, the store's page and its "就选这里" back to the form, a search whose choice is kept
 * as history, another city.
 */
public class StoreListTest extends AppTestCase {

    /**
     * Set in openStoreList(); only the city test uses it, to reach the list's own child fragment
     * manager.
     */
    private StoreListFragment list;

    /** The publish form, as the publish home's category tap opens it, and its place row. */
    @Before
    public void openStoreList() {
        startAs(CUSTOMER);
        answerPermissionRequest(true);
        publishForm().getView().findViewById(R.id.rl_address).performClick();
        list = waitForPage(StoreListFragment.class);
        // The text 智能排序 is the test's sign that the list page is built.
        waitFor(() -> screenTexts().contains("智能排序"));
    }

    private void tapRow(String text) {
        RecyclerView rows = activePage().getView().findViewById(R.id.recycler_view);
        // Only laid-out children are searched, so a row scrolled out of view is not found and the
        // method fails with the texts that were visible.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) {
                rows.getChildAt(i).performClick();
                // The pause gives the page change that the click starts time to happen before the
                // caller waits on the next page.
                idle(300);
                return;
            }
        }
        throw new AssertionError(text + " not in " + texts(rows));
    }

    /** On the store's page, "就选这里": the publish form shows the store as its place. */
    private void chooseOnDetailPage(String name) {
        waitForPage(StoreDetailFragment.class);
        waitFor(() -> screenTexts().contains(name));
        tapText("就选这里");
        PublishFragment form = waitForPage(PublishFragment.class);
        // Passes only when tv_address equals the name exactly.
        waitFor(() -> name.equals(((TextView) form.getView().findViewById(R.id.tv_address)).getText().toString()));
    }

    @Test
    public void choosesAStoreOfTheCategoryFromTheList() {
        waitFor(() -> screenTexts().contains("外滩西餐厅"));
        // 万达影城's absence shows the list holds only the form's category.
        assertFalse(screenTexts().contains("万达影城"));
        tapRow("外滩西餐厅");
        chooseOnDetailPage("外滩西餐厅");
    }

    @Test
    public void aSearchedChoiceComesBackAsHistory() {
        tapText("搜索店铺名称");
        waitForPage(StoreHistoryListFragment.class);
        ((EditText) activePage().getView().findViewById(R.id.et_search)).setText("外滩");
        // Results load after typing, so the test waits for the store's address before looking for
        // its row.
        waitFor(() -> screenTexts().contains("上海市黄浦区中山东一路18号"));
        tapRow("外滩西餐厅");
        chooseOnDetailPage("外滩西餐厅");

        idle(1000);  // the place row again, a moment later
        activePage().getView().findViewById(R.id.rl_address).performClick();
        waitForPage(StoreListFragment.class);
        // After a choice the list shows a history section; rl_history returns that place straight
        // to the form without the store's page.
        waitFor(() -> screenTexts().contains("最近选过的地点"));
        activePage().getView().findViewById(R.id.rl_history).performClick();
        PublishFragment form = waitForPage(PublishFragment.class);
        assertEquals("外滩西餐厅", ((TextView) form.getView().findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void anotherCityListsItsStores() {
        list.getView().findViewById(R.id.tv_city).performClick();
        idle(300);
        // The city wheel lives in the list fragment's child fragment manager under the tag
        // WheelDialogFragment.
        DialogFragment wheel = (DialogFragment) list.getChildFragmentManager().findFragmentByTag("WheelDialogFragment");
        ((WheelView) wheel.getDialog().findViewById(R.id.price_wheelview)).setSelection(1);
        wheel.getDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> screenTexts().contains("三里屯火锅"));
        // The old city's store is gone, so the list was replaced rather than appended to.
        assertFalse(screenTexts().contains("外滩西餐厅"));
        assertShows("北京");
    }
}
