/*
 * Walks the customer from the Me tab into the profile editor, picks the one photo placed in the
 * album, crops it and expects the upload to succeed. It then saves and reads the users row. The
 * final check accepts only a face value shaped like an uploaded file's name, so the seeded avatar
 * would fail it.
 */
package com.torlenor.xiaoju.crop;

import android.Manifest;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.AccountTestCase;
import com.torlenor.xiaoju.album.photo.PhotoAlbumFragment;
import com.torlenor.xiaoju.customer.CusSpaceEditFragment;
import com.torlenor.xiaoju.customer.me.MeFragment;
import com.torlenor.xiaoju.status.Gallery;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A photo picked from the album (single pick) and cropped comes back to the page that asked, which uploads it: the customer's new avatar, saved. */
public class CropPhotoTest extends AccountTestCase {

    @Test
    public void picksCropsAndUploadsANewAvatar() throws Exception {
        // This places a single photo in the album, so the album page has exactly one picture to
        // pick.
        Gallery.addPhoto(0x3366ff);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        startAs(CUSTOMER);
        waitFor(() -> activity.findViewById(R.id.fl_bottom_tabbar).isShown());
        activity.findViewById(R.id.ll_tabbar_usercenter).performClick();
        waitForPage(MeFragment.class);
        idle(1000);
        activity.findViewById(R.id.sdv_avatar).performClick();
        // The own-space page counts as ready only when navigation reports cus_space and the action
        // bar anchor is visible, since that anchor is clicked next.
        waitFor(() -> "cus_space".equals(navigation().getCurrentPage()) && activity.getAnchorView().isShown());
        idle(1000);
        activity.getAnchorView().performClick(); // the action bar's edit icon
        CusSpaceEditFragment edit = waitForPage(CusSpaceEditFragment.class);

        tap(edit.getView(), R.id.rl_head);
        tapText(activity.getString(R.string.photo_album_title));
        PhotoAlbumFragment album = waitForPage(PhotoAlbumFragment.class);
        // The picture view exists only once the album has loaded. Picking is single, so one click
        // is enough to go on to cropping.
        waitFor(() -> album.getView().findViewById(R.id.picture) != null);
        album.getView().findViewById(R.id.picture).performClick();

        CropImageFragment crop = waitForPage(CropImageFragment.class);
        // OK is tapped only after getClipImageResult returns a result, so the crop has an image to
        // hand back.
        waitFor(() -> ((ClipImageLayout) crop.getView().findViewById(R.id.photo_clip)).getClipImageResult() != null);
        tap(crop.getView(), R.id.btn_ok);
        waitForPage(CusSpaceEditFragment.class);
        waitFor(() -> screenTexts().contains("头像上传成功"));
        tapText("保存");  // the profile now holds the uploaded picture
        waitFor(() -> "cus_space".equals(navigation().getCurrentPage()));
        HashMap<String, String> row = new HashMap<>();
        row.put("table", "users");
        row.put("id", "100001");
        String face = new JSONObject(server("_test/row", row)).getJSONObject("row").getString("face");
        // A value like "f123.jpg" matches: an f, digits, a dot and an extension.
        assertTrue(face, face.matches("f\\d+\\.\\w+"));  // an uploaded file, no more the seed's picture
    }
}
