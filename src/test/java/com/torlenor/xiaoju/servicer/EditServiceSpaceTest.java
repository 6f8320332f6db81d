/*
 * Drives the servicer's space edit page through its screens and checks what the backend keeps.
 * openEdit reaches the page from her homepage and dismisses the guide when it is due. authRow and
 * submitAuthPage read and change the identity and job rows through their web pages.
 * changePaidVideosWords and choosePaidVideo edit the paid video's words and hand the paid video
 * page a picked clip, while video reads one stored video back. A single submit on the edit page
 * sends the words, the deletion and the new paid video together.
 */
package com.torlenor.xiaoju.servicer;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dating.rxbus.RxBus;
import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.video.VideoInfo;
import com.torlenor.xiaoju.dialog.ApplyServerHintDialog;
import com.torlenor.xiaoju.servicer.home2.PersonalHomepageFragment;
import com.torlenor.xiaoju.servicer.video.gallery.VideoGalleryFragment;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.web.WebFragment;
import com.torlenor.xiaoju.web.viewmodel.CommonWebViewModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A servicer edits her space from her own homepage (Me tab, avatar): the words of a paid video, a
 * video of her set deleted in the gallery and a new paid video at a price she chose, submitted
 * together; the backend holds them all. Her identity and job rows open their pages, whose submits the rows then
 * show and the edit page's submit keeps.
 */
public class EditServiceSpaceTest extends AppTestCase {

    /**
     * Reads her users row (id 200001) through the test endpoint and scans its videos for the given
     * video_id; it answers null when none matches, which is how a deleted video is checked.
     */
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

    /** Her edit page, from her own homepage (Me tab, avatar), past the guide of the first visit (in this JVM). */
    private ServiceSpaceEditFragment openEdit() {
        // Captured before startAs, so the check below uses the flag as it stood when this visit
        // began.
        boolean firstVisit = AppConfig.applyServerGuide.get();
        startAs(SERVICER);
        SpeedListFragment home = waitForPage(SpeedListFragment.class);
        // Waiting for the grab list's layout makes sure the home page has loaded before the tab
        // bar is used.
        waitFor(() -> home.getView().findViewById(R.id.grab_order_set_layout) != null);
        activity.findViewById(R.id.ll_tabbar_usercenter).performClick();
        waitFor(() -> screenTexts().contains("我的订单"));
        activity.findViewById(R.id.sdv_avatar).performClick();
        PersonalHomepageFragment own = waitForPage(PersonalHomepageFragment.class);
        waitFor(() -> screenTexts().contains("视频"));
        own.getView().findViewById(R.id.toolbar_right_icon).performClick();
        ServiceSpaceEditFragment edit = waitForPage(ServiceSpaceEditFragment.class);
        // The ￥10 price shows that the edit page has its data.
        waitFor(() -> screenTexts().contains("￥10"));
        if (firstVisit) {
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof ApplyServerHintDialog);  // the first visit's guide
            ShadowDialog.getLatestDialog().findViewById(R.id.iv_image).performClick();
        }
        return edit;
    }

    /** The word of an auth row (ll_id_auth, ll_job_auth) at the top of the edit page. */
    private String authRow(int row) {
        // Takes the row's first child as a TextView; a row whose first child is another view type
        // throws ClassCastException.
        return ((TextView) ((ViewGroup) activePage().getView().findViewById(row)).getChildAt(0)).getText().toString();
    }

    /** Opens an auth row's page and submits its field there, as the page's form and script do. */
    private void submitAuthPage(int row, String page, String field, String value) throws Exception {
        activePage().getView().findViewById(row).performClick();
        if (row == R.id.ll_job_auth) {
            tapText("修改我的行业");  // the job row asks first
        }
        WebView web = waitForPage(WebFragment.class).getView().findViewById(R.id.beyond_web_view);
        // The loaded address must name the given page before its form is posted.
        assertEquals("https://mapi.datingapp.example/_page/" + page, webPageUrl());
        HashMap<String, String> form = new HashMap<>();
        form.put(field, value);
        // Posts the field to the same page as the servicer; the regex takes the single-quoted
        // data-notice value from the answer, the text the page's script would pass to the app.
        Matcher notice = Pattern.compile("data-notice='([^']*)'").matcher(serverAs(SERVICER, "_page/" + page, form));
        // find must succeed before group(1) is read, or group throws IllegalStateException.
        assertTrue(notice.find());
        ((CommonWebViewModel) shadowOf(web).getJavascriptInterface("android")).notice(notice.group(1));  // the page's script
        waitForPage(ServiceSpaceEditFragment.class);
    }

    /** Changes the words of her paid video in their dialog (a change the edit page's submit sends). */
    /** Opens the paid video page from the edit page and gives it the album's pick of a 20 s clip. */
    private ChargeVideoFragment choosePaidVideo(ServiceSpaceEditFragment edit, File clip) {
        ((RecyclerView) edit.getView().findViewById(R.id.sp_charge_photo).findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        ChargeVideoFragment charge = waitForPage(ChargeVideoFragment.class);
        // The pick is built by hand with the clip's path and a duration of 20000, then posted on
        // RxBus under 1068 as a one-item ArrayList, the form the album's pick takes.
        VideoInfo picked = new VideoInfo();
        picked.filePath = clip.getPath();
        picked.duration_time = 20000;
        RxBus.get().post(1068, new ArrayList<>(Collections.singletonList(picked)));
        return charge;
    }

    /**
     * Expects 舞蹈练习 as the current words, so it assumes the paid video still has its starting
     * words; a second call in the same test would fail that check.
     */
    private void changePaidVideosWords(String words) {
        activePage().getView().findViewById(R.id.sp_charge_photo).findViewById(R.id.iv_edit).performClick();
        idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.et_message);
        assertEquals("舞蹈练习", input.getText().toString());
        input.setText(words);
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Lets the dialog close; the new words reach the backend with the edit page's later
        // submit.
        idle(300);
    }

    @Test
    public void authRowsChangeOnTheirPagesAndStayAfterSubmit() throws Exception {
        openEdit();
        assertEquals("未实名认证", authRow(R.id.ll_id_auth));
        assertEquals("舞蹈老师", authRow(R.id.ll_job_auth));

        // The identity page's submit turns the row into 已实名认证 and stores the number in her users
        // row.
        submitAuthPage(R.id.ll_id_auth, "idcard_auth", "idcard", "310101199001011234");
        waitFor(() -> "已实名认证".equals(authRow(R.id.ll_id_auth)));
        // The row is fetched with table and id in the query string and no form, and checked by a
        // substring of its JSON text.
        assertTrue(server("_test/row?table=users&id=200001", null).contains("\"idcard\":\"310101199001011234\""));
        submitAuthPage(R.id.ll_job_auth, "job_auth", "job", "健身教练");
        waitFor(() -> "健身教练".equals(authRow(R.id.ll_job_auth)));

        changePaidVideosWords("舞蹈私教");
        tapText("提交");  // the edit page sends back the job it loaded: the job page's stays
        waitFor(() -> screenTexts().contains("资料已保存"));
        tapText("知道了");
        // After saving, the edit page is reopened from the homepage so the rows are read fresh,
        // showing that both auth pages' results survived the submit.
        waitForPage(PersonalHomepageFragment.class).getView().findViewById(R.id.toolbar_right_icon).performClick();
        waitForPage(ServiceSpaceEditFragment.class);
        waitFor(() -> "已实名认证".equals(authRow(R.id.ll_id_auth)) && "健身教练".equals(authRow(R.id.ll_job_auth)));
        assertTrue(server("_test/row?table=users&id=200001", null).contains("\"job\":\"健身教练\""));
    }

    @Test
    public void editAPaidVideosWords() throws Exception {
        ServiceSpaceEditFragment edit = openEdit();

        // These three changes are sent together by the edit page's final 提交 below.
        changePaidVideosWords("独家舞蹈");

        // a video of her set, deleted in the gallery
        ((View) edit.getView().findViewById(R.id.spPhoto).findViewById(R.id.sdvHeader).getParent()).performClick();
        VideoGalleryFragment gallery = waitForPage(VideoGalleryFragment.class);
        gallery.getView().findViewById(R.id.iv_delete).performClick();
        idle(300);
        tapText("确定");  // the gallery closes with it
        waitForPage(ServiceSpaceEditFragment.class);

        // a paid video: the video the album gives back, uploaded, at the price she chooses
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // The file only needs to exist; its cover comes from the 32x24 frame registered for its
        // path at time 0.
        Files.write(clip.toPath(), new byte[1024]);
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 0, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        ChargeVideoFragment charge = choosePaidVideo(edit, clip);
        // The video frame shows once the picked clip is taken; the frameless clip in the last test
        // leaves it GONE.
        waitFor(() -> charge.getView().findViewById(R.id.fl_video).getVisibility() == View.VISIBLE);
        tapText("￥20");
        // The first 提交 belongs to the paid video page and returns to the edit page; the second one
        // sends the edit page.
        tapText("提交");
        waitForPage(ServiceSpaceEditFragment.class);
        tapText("提交");
        waitFor(() -> screenTexts().contains("资料已保存"));
        tapText("知道了");
        waitForPage(PersonalHomepageFragment.class);
        assertEquals("独家舞蹈", video(2).getString("buy_desc"));
        assertEquals(10, video(2).getInt("price"));
        assertNull(video(1));
        // The new paid video's ￥20 is looked for in the users row text, while video 2 keeps its
        // price of 10.
        assertTrue(server("_test/row?table=users&id=200001", null).contains("\"price\":20"));
    }

    @Test
    public void aPaidVideoWithoutAReadableFrameFailsItsUpload() throws Exception {
        ServiceSpaceEditFragment edit = openEdit();
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.mp4");
        Files.write(clip.toPath(), new byte[1024]);  // no frame to take the cover from
        ChargeVideoFragment charge = choosePaidVideo(edit, clip);
        // Any toast ends the wait; its text is not checked, only that the frame stays hidden and
        // the paid video page stays in front.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(View.GONE, charge.getView().findViewById(R.id.fl_video).getVisibility());
        assertEquals(charge, activePage());
    }
}
