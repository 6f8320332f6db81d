package com.torlenor.xiaoju.status;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.PhotoAlbumFragment;
import com.torlenor.xiaoju.servicer.OtherParty;
import com.torlenor.xiaoju.status.publish.PublishStatusFragment;
import com.torlenor.xiaoju.video.Camera2Activity;
import com.torlenor.xiaoju.video.CameraVideoActivity;
import com.torlenor.xiaoju.widgets.CaptureButton;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A servicer publishes a status from the status tab: a photo picked from the album and a text;
 * the photo is uploaded, the post is on top of the square feed and the backend holds both.
 */
public class PublishStatusTest extends AppTestCase {

    @Test
    public void publishPhotoAndText() throws Exception {
        Gallery.addPhoto(0xff8800);
        PublishStatusFragment page = openPublishWithPhoto();

        ((EditText) page.getView().findViewById(R.id.et_input)).setText("新的一天");
        page.getView().findViewById(R.id.tv_publish).performClick();
        waitForPage(StatusFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));  // the feed reloads a moment later
        waitFor(() -> screenTexts().contains("新的一天"));

        JSONObject post = OtherParty.call(CUSTOMER, "feed/index", "type", "1").getJSONArray("list").getJSONObject(0);
        assertEquals("新的一天", post.getString("content"));
        assertEquals("小美", post.getString("nickname"));
        assertEquals(1, post.getJSONArray("img_data").length());
        String file = post.getJSONArray("img_data").getJSONObject(0).getString("img_path");
        assertNotEquals("no such file", server("_files/" + file, null));  // the photo was uploaded
    }

    /** A photo picked, then deleted from the device before publishing: nothing is published, the page says the upload failed. */
    @Test
    public void aPhotoGoneBeforeTheUploadPublishesNothing() throws Exception {
        File photo = Gallery.addPhoto(0x0088ff);
        PublishStatusFragment page = openPublishWithPhoto();
        assertTrue(photo.delete());

        ((EditText) page.getView().findViewById(R.id.et_input)).setText("新的一天");
        page.getView().findViewById(R.id.tv_publish).performClick();
        waitFor(() -> screenTexts().contains("图片上传失败"));
        assertFalse(server("_test/rows?table=feeds", null).contains("新的一天"));
    }

    /** A video shot, the preview left, another shot: the second video holds only its own clip. */
    @Test
    public void aSecondShotHoldsOnlyItsOwnClip() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        PublishStatusFragment page = openPublish();
        page.getView().findViewById(R.id.fl_camera).performClick();
        Intent shoot = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<Camera2Activity> camera = Robolectric.buildActivity(Camera2Activity.class, shoot).setup();
        ViewGroup record = camera.get().findViewById(R.id.fl_record);
        View button = record.getChildAt(record.getChildCount() - 1);
        assertEquals(CaptureButton.class, button.getClass());

        String first = hold(button);
        camera.pause().stop().restart().resume();  // back from the preview
        String second = hold(button);
        assertEquals(first, second);
        assertEquals(1, new String(Files.readAllBytes(Paths.get(second)), "UTF-8").split("section ").length - 1);
    }

    /** Logs the servicer in and opens the publish page from the status tab. */
    private PublishStatusFragment openPublish() {
        startAs(SERVICER);
        idle(1000);
        activity.findViewById(R.id.ll_tabbar_discover).performClick();
        waitForPage(StatusFragment.class);
        activity.findViewById(R.id.fl_publish_status).performClick();
        return waitForPage(PublishStatusFragment.class);
    }

    /** Opens the publish page and picks the newest photo of the album. */
    private PublishStatusFragment openPublishWithPhoto() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PublishStatusFragment page = openPublish();
        page.getView().findViewById(R.id.fl_image).performClick();
        PhotoAlbumFragment album = waitForPage(PhotoAlbumFragment.class);
        waitFor(() -> album.getView().findViewById(R.id.check) != null);
        album.getView().findViewById(R.id.check).performClick();
        assertShows("1/9");
        album.getView().findViewById(R.id.tv_confirm).performClick();
        waitForPage(PublishStatusFragment.class);
        RecyclerView images = page.getView().findViewById(R.id.recycler_images);
        waitFor(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 2);  // the photo and the add tile
        return page;
    }

    /** Holds the shutter for 2.5 s and waits for the preview it opens; the video's path. */
    private static String hold(View button) {
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idle(2500);
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        Intent[] preview = new Intent[1];
        waitFor(() -> (preview[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && CameraVideoActivity.class.getName().equals(preview[0].getComponent().getClassName()));
        return preview[0].getStringExtra("filePath");
    }
}
