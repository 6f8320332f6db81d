/*
 * Covers the customer's profile editor, which openTheEditor reaches from the Me tab through the
 * avatar to the customer's own space and its edit icon. Each test changes fields and then saves or
 * backs out, and compares the outcome with the users row that me fetches for uid 100001. The
 * birthday dialog holds three WheelViews whose ids say day, hours and minutes, though the tests
 * use them as year, month and day. The tests rely on the dialog opening at the stored year 1990.
 */
package com.torlenor.xiaoju.customer;

import android.widget.EditText;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.me.MeFragment;
import com.wx.wheelview.widget.WheelView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/** A customer edits his profile from his own space (Me tab, avatar): name, birthday and declaration, saved. */
public class EditCustomerProfileTest extends AppTestCase {

    private CusSpaceEditFragment openTheEditor() {
        startAs(CUSTOMER);
        waitFor(() -> activity.findViewById(R.id.fl_bottom_tabbar).isShown());
        activity.findViewById(R.id.ll_tabbar_usercenter).performClick();
        waitForPage(MeFragment.class);
        idle(1000);
        activity.findViewById(R.id.sdv_avatar).performClick();
        // The UID text shows that the space page has loaded this user's data before the edit icon
        // is tapped.
        waitFor(() -> activePage() instanceof CusSpaceFragment && screenTexts().contains("UID：100001"));
        activity.getAnchorView().performClick();  // the action bar's edit icon
        return waitForPage(CusSpaceEditFragment.class);
    }

    private static JSONObject me() throws Exception {
        HashMap<String, String> row = new HashMap<>();
        row.put("table", "users");
        row.put("id", "100001");
        return new JSONObject(server("_test/row", row)).getJSONObject("row");
    }

    @Test
    public void savesNameBirthdayAndDeclaration() throws Exception {
        CusSpaceEditFragment edit = openTheEditor();
        ((EditText) edit.getView().findViewById(R.id.etName)).setText("张大哥");
        tapText("年龄");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        WheelView<?> year = ShadowDialog.getLatestDialog().findViewById(R.id.wheelview_day);
        assertEquals("1990", year.getSelectionItem());  // opens at the birthday he has
        // The year wheel moves two positions from 1990. The expected date joins whatever year that
        // selects with -03-12, so the stored month and day must stay unchanged.
        year.setSelection(year.getCurrentPosition() + 2);
        String born = year.getSelectionItem() + "-03-12";
        tapText("确定");
        tapText("个性签名");
        CusDeclarFragment declaration = waitForPage(CusDeclarFragment.class);
        ((EditText) declaration.getView().findViewById(R.id.et_declar)).setText("爱看电影，周末有空");
        tapText("完成");
        waitForPage(CusSpaceEditFragment.class);
        assertShows("爱看电影，周末有空");
        tapText("保存");
        waitFor(() -> activePage() instanceof CusSpaceFragment);

        JSONObject me = me();
        assertEquals("张大哥", me.getString("nickname"));
        assertEquals(born, me.getString("birthday"));
        assertEquals("爱看电影，周末有空", me.getString("service_declar"));
        waitFor(() -> screenTexts().contains("张大哥") && screenTexts().contains("爱看电影，周末有空"));
    }

    @Test
    public void confirmingTheSameBirthdayKeepsTheOtherChanges() throws Exception {
        CusSpaceEditFragment edit = openTheEditor();
        ((EditText) edit.getView().findViewById(R.id.etName)).setText("张大哥");
        tapText("年龄");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming the birthday untouched must not discard the name typed above when the profile
        // is saved.
        tapText("确定");  // the birthday he has
        tapText("保存");
        waitFor(() -> activePage() instanceof CusSpaceFragment);
        assertEquals("张大哥", me().getString("nickname"));
    }

    @Test
    public void theDayWheelFollowsTheMonth() throws Exception {
        openTheEditor();
        tapText("年龄");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        WheelView<?> month = ShadowDialog.getLatestDialog().findViewById(R.id.wheelview_hours);
        WheelView<?> day = ShadowDialog.getLatestDialog().findViewById(R.id.wheelview_minutes);
        // Month position 1 is February. The day wheel is then refilled for February 1990, which is
        // not a leap year, so its last item is 28 and the saved date is 1990-02-28.
        month.setSelection(1);  // February 1990
        idle(300);
        day.setSelection(day.getCount() - 1);  // its last day
        // The idles let each wheel's change reach the dialog before the next step reads it.
        idle(300);
        tapText("确定");
        tapText("保存");
        waitFor(() -> activePage() instanceof CusSpaceFragment);
        assertEquals("1990-02-28", me().getString("birthday"));
    }

    @Test
    public void leavingWithChangesAsksAndDiscardsThem() throws Exception {
        CusSpaceEditFragment edit = openTheEditor();
        ((EditText) edit.getView().findViewById(R.id.etName)).setText("张大哥");
        // Pressing back with an unsaved name change must raise the discard prompt instead of
        // leaving at once.
        activity.onBackPressed();
        idle(300);
        assertShows("资料已修改，返回后您将丢失已修改的资料?");
        tapText(activity.getString(R.string.confirm_back));
        waitFor(() -> activePage() instanceof CusSpaceFragment);
        // The seeded nickname is still stored, so confirming the prompt discarded the edit without
        // saving it.
        assertEquals("张先生", me().getString("nickname"));
    }
}
