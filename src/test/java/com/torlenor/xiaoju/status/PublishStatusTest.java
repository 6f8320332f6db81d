package com.torlenor.xiaoju.status;

import android.Manifest;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.PhotoAlbumFragment;
import com.torlenor.xiaoju.servicer.OtherParty;
import com.torlenor.xiaoju.status.publish.PublishStatusFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A servicer publishes a status from the status tab: a photo picked from the album and a text;
 * the photo is uploaded, the post is on top of the square feed and the backend holds both.
 */
public class PublishStatusTest extends AppTestCase {

    @Test
    public void publishPhotoAndText() throws Exception {
        Gallery.addPhoto(0xff8800);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        startAs(SERVICER);
        idle(1000);
        activity.findViewById(R.id.ll_tabbar_discover).performClick();
        waitForPage(StatusFragment.class);
        activity.findViewById(R.id.fl_publish_status).performClick();
        PublishStatusFragment page = waitForPage(PublishStatusFragment.class);

        page.getView().findViewById(R.id.fl_image).performClick();
        PhotoAlbumFragment album = waitForPage(PhotoAlbumFragment.class);
        waitFor(() -> album.getView().findViewById(R.id.check) != null);
        album.getView().findViewById(R.id.check).performClick();
        assertShows("1/9");
        album.getView().findViewById(R.id.tv_confirm).performClick();
        waitForPage(PublishStatusFragment.class);
        RecyclerView images = page.getView().findViewById(R.id.recycler_images);
        waitFor(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 2);  // the photo and the add tile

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
}
