/*
 * Runs the follow and unfollow flow as the customer, checking both the screen and the stored wish
 * list. wish reads user 100001's row from the test backend and returns its wish array as text, so
 * it can be compared with "[200001]" after following and "[]" after unfollowing. The search first
 * tries a name with no match and then a one-character query that returns two users, and the test
 * follows the second row.
 */
package com.torlenor.xiaoju.collect;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.ServiceSearchWishFragment;
import com.torlenor.xiaoju.customer.me.MeFragment;
import com.torlenor.xiaoju.nav.Navigator;

import org.json.JSONObject;
import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/**
 * Follow servicers: a customer finds a servicer by name on the search page (the wish page's search
 * button; an unknown name finds nobody) and follows her; she is then in 我的关注 (Me tab), where a long press unfollows her.
 */
public class WishListTest extends AppTestCase {

    private static String wish() throws Exception {
        HashMap<String, String> row = new HashMap<>();
        row.put("table", "users");
        row.put("id", "100001");
        // optJSONArray gives null when the row has no wish field, and toString on that would
        // throw, so the row must hold an array, even an empty one.
        return new JSONObject(server("_test/row", row)).getJSONObject("row").optJSONArray("wish").toString();
    }

    @Test
    public void followsAFoundServicerAndUnfollowsHerFromTheList() throws Exception {
        startAs(CUSTOMER);
        waitFor(() -> activity.findViewById(R.id.fl_bottom_tabbar).isShown());
        Navigator.goToServicerWishSearch();
        ServiceSearchWishFragment search = waitForPage(ServiceSearchWishFragment.class);
        EditText input = search.getView().findViewById(R.id.et_search);
        input.setText("没有这个人");
        // onEditorAction with IME_ACTION_SEARCH runs the search the way the keyboard's search key
        // does.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> screenTexts().contains("没有找到这个用户"));
        input.setText("小");  // 小聚助理, then 小美
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> screenTexts().contains("小美") && screenTexts().contains("关注"));
        RecyclerView found = search.getView().findViewById(R.id.recycler_view);
        // Row 1 is the servicer because the query lists the assistant first, as the comment above
        // notes. The next assertion confirms the name before anything is clicked.
        TextView follow = found.getChildAt(1).findViewById(R.id.search_wish);
        assertEquals("小美", ((TextView) found.getChildAt(1).findViewById(R.id.tv_search_name)).getText().toString());
        follow.performClick();
        waitFor(() -> screenTexts().contains("已关注"));
        assertEquals("[200001]", wish());
        assertEquals("已关注", follow.getText().toString());  // her row, not the first

        Navigator.goBack();
        activity.findViewById(R.id.ll_tabbar_usercenter).performClick();
        waitForPage(MeFragment.class);
        waitFor(() -> screenTexts().contains("我的关注"));
        tapText("我的关注");
        CollectListFragment list = waitForPage(CollectListFragment.class);
        waitFor(() -> screenTexts().contains("小美"));
        RecyclerView rows = list.getView().findViewById(R.id.recycler_view);
        // Only one servicer has been followed, so hers is row 0.
        View row = rows.getChildAt(0);
        // The long press opens the unfollow confirmation, and the 300 ms idle lets it show before
        // its text is checked.
        row.performLongClick();
        idle(300);
        assertShows("是否从关注中删除小美");
        tapText("确定");
        waitFor(() -> screenTexts().contains("还没有关注任何人"));
        assertEquals("[]", wish());
    }
}
