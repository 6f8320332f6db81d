/*
 * Takes a customer through the servicer application, checks user 100001's stored row, then checks
 * how the app reacts to approval. The face video is set through coach/edit before the app starts,
 * and the current face is read so the later check can prove the avatar changed. The flow runs
 * agreement, space edit, base info, avatar crop and declaration, then goes back to the space edit
 * page to submit. runServices starts the push connection that later carries the approval, and me()
 * reads the row through _test/row.
 */
package com.torlenor.xiaoju.servicer;

import android.Manifest;
import android.widget.EditText;

import com.torlenor.xiaoju.PartyTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.status.Gallery;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A customer whose face video is recorded (the camera: not on the host) applies from the Me tab:
 * the agreement page, the space to fill, her base info with a cropped album photo as avatar and a
 * declaration; submitted, the backend holds the application, and its approval reaches the app.
 */
@org.robolectric.annotation.Config(qualifiers = "h2000dp")  // the whole form on the screen
public class ServiceApplyTest extends PartyTestCase {

    /**
     * Reads user 100001's row; the test checks its face, apply_coach_status and service_declar.
     */
    private static JSONObject me() throws Exception {
        HashMap<String, String> form = new HashMap<>();
        form.put("table", "users");
        form.put("id", "100001");
        return new JSONObject(server("_test/row", form)).getJSONObject("row");
    }

    @Test
    public void applyWithAvatarAndDeclaration() throws Exception {
        // The face video is stored through the backend before the app starts; face keeps the
        // avatar as it was before the upload.
        serverAs(CUSTOMER, "coach/edit", "facevideo", "face1.mp4");
        String face = me().getString("face");
        Gallery.addPhoto(0x3366cc);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        startAs(CUSTOMER);
        // Started right after startAs, so the push connection is up well before the approval is
        // sent.
        runServices();  // the push socket (its sounds: PartyTestCase)
        waitFor(() -> activity.findViewById(R.id.fl_bottom_tabbar).isShown());
        activity.findViewById(R.id.ll_tabbar_usercenter).performClick();
        waitFor(() -> screenTexts().contains("成为服务者"));
        tapText("成为服务者");
        waitFor(() -> screenTexts().contains("申请成为服务者"));
        waitForPage(ServiceAgreementFragment.class).getView().findViewById(R.id.entertainmentfl).performClick();
        // The edit page has to be the active page because ivEdit is looked up on activePage.
        waitFor(() -> screenTexts().contains("视频认证") && activePage() instanceof ServiceSpaceEditFragment);
        activePage().getView().findViewById(R.id.ivEdit).performClick();

        ServicerBaseInfoFragment info = waitForPage(ServicerBaseInfoFragment.class);
        info.getView().findViewById(R.id.headrl).performClick();
        waitFor(() -> screenTexts().contains(activity.getString(R.string.photo_album_title)));
        tapText(activity.getString(R.string.photo_album_title));
        // The album, picture and crop steps run as in publishing, and success shows 头像上传成功.
        waitFor(() -> activePage().getView().findViewById(R.id.picture) != null);
        activePage().getView().findViewById(R.id.picture).performClick();
        waitFor(() -> activePage().getView().findViewById(R.id.btn_ok) != null);
        idle(500);
        activePage().getView().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> screenTexts().contains("头像上传成功"));
        info.getView().findViewById(R.id.rl_declear_item).performClick();
        waitFor(() -> activePage().getView().findViewById(R.id.et_declar) != null);
        ((EditText) activePage().getView().findViewById(R.id.et_declar)).setText("周末一起看电影吧，欢迎约我");
        // The first 完成 saves the declaration and returns to the base info page; the second leaves
        // base info for the space edit page, and the waits keep each tap on the right page.
        tapText("完成");
        waitFor(() -> activePage() == info && screenTexts().contains("周末一起看电影吧，欢迎约我"));
        tapText("完成");
        waitFor(() -> activePage() instanceof ServiceSpaceEditFragment && screenTexts().contains("周末一起看电影吧，欢迎约我"));
        tapText("提交");
        waitFor(() -> screenTexts().contains("你的申请已提交，请等待审核"));

        JSONObject me = me();
        // apply_coach_status 1 goes with the shown 你的申请已提交，请等待审核.
        assertEquals(1, me.getInt("apply_coach_status"));
        assertEquals("周末一起看电影吧，欢迎约我", me.getString("service_declar"));
        // A face different from the one read before the app started shows that the cropped avatar
        // was stored.
        assertNotEquals(face, me.getString("face"));

        // the review passes: its push has the app read her info again
        HashMap<String, String> form = new HashMap<>();
        // _test/approve_coach approves uid 100001 on the server; the app learns of it only through
        // the push, so the wait polls the main config until myinfo.is_coach is 1.
        form.put("uid", "100001");
        server("_test/approve_coach", form);
        waitFor(() -> activity.getMainConfig().myinfo.is_coach == 1);
    }
}
