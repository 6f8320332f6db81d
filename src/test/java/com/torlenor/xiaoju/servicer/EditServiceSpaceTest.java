package com.torlenor.xiaoju.servicer;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.home2.PersonalHomepageFragment;
import com.torlenor.xiaoju.servicer.video.gallery.VideoGalleryFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A servicer edits her space from her own homepage (Me tab, avatar): the words of a paid video and
 * a video of her set deleted in the gallery, submitted together; the backend holds both.
 */
public class EditServiceSpaceTest extends AppTestCase {

    private static JSONObject video(long id) throws Exception {
        HashMap<String, String> form = new HashMap<>();
        form.put("table", "users");
        form.put("id", "200001");
        JSONArray videos = new JSONObject(server("_test/row", form)).getJSONObject("row").getJSONArray("videos");
        for (int i = 0; i < videos.length(); i++) {
            if (videos.getJSONObject(i).getLong("video_id") == id) {
                return videos.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void editAPaidVideosWords() throws Exception {
        startAs(SERVICER);
        SpeedListFragment home = waitForPage(SpeedListFragment.class);
        waitFor(() -> home.getView().findViewById(R.id.grab_order_set_layout) != null);
        activity.findViewById(R.id.ll_tabbar_usercenter).performClick();
        waitFor(() -> screenTexts().contains("我的订单"));
        activity.findViewById(R.id.sdv_avatar).performClick();
        PersonalHomepageFragment own = waitForPage(PersonalHomepageFragment.class);
        waitFor(() -> screenTexts().contains("视频"));
        own.getView().findViewById(R.id.toolbar_right_icon).performClick();
        ServiceSpaceEditFragment edit = waitForPage(ServiceSpaceEditFragment.class);
        waitFor(() -> screenTexts().contains("￥10"));

        edit.getView().findViewById(R.id.sp_charge_photo).findViewById(R.id.iv_edit).performClick();
        idle(300);
        Dialog words = ShadowDialog.getLatestDialog();
        EditText input = words.findViewById(R.id.et_message);
        assertEquals("舞蹈练习", input.getText().toString());
        input.setText("独家舞蹈");
        words.findViewById(R.id.tv_confirm).performClick();
        idle(300);

        // a video of her set, deleted in the gallery
        ((View) edit.getView().findViewById(R.id.spPhoto).findViewById(R.id.sdvHeader).getParent()).performClick();
        VideoGalleryFragment gallery = waitForPage(VideoGalleryFragment.class);
        gallery.getView().findViewById(R.id.iv_delete).performClick();
        idle(300);
        tapText("确定");  // the gallery closes with it
        waitForPage(ServiceSpaceEditFragment.class);
        tapText("提交");
        waitFor(() -> screenTexts().contains("资料已保存"));
        tapText("知道了");
        waitForPage(PersonalHomepageFragment.class);
        assertEquals("独家舞蹈", video(2).getString("buy_desc"));
        assertEquals(10, video(2).getInt("price"));
        assertNull(video(1));
    }
}
