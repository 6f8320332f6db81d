/*
 * Publishes a new offer through every field of the publish page, then checks the stored offer
 * through OtherParty. Before the app starts, a photo is added to the gallery and storage is
 * granted so the album picker has a picture; the location prompt is answered so the store list has
 * stores. Each field opens its own page or dialog, and the test waits to be back on the same
 * PublishDatingFragment before the next field, because fields can be tapped only there. confirm
 * closes a dialog by its tag and keeps the dialog's preselected value.
 */
package com.torlenor.xiaoju.servicer;

import android.Manifest;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.NewReleaseCategoryListFragment;
import com.torlenor.xiaoju.customer.StoreListFragment;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.publish.PublishDatingFragment;
import com.torlenor.xiaoju.status.Gallery;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A servicer publishes an offer of her own (the publish button of the servicer discover page): its
 * category on the category page, a store as the place, a time, a price, her requirement and a cover
 * photo from the album, cropped; the backend holds the offer with them.
 */
public class PublishOfferTest extends AppTestCase {

    /**
     * Finds the dialog by the tag its page showed it under and clicks tv_confirm, which keeps the
     * preselected value; the idle lets the page update before the next step.
     */
    private static void confirm(PublishDatingFragment page, String dialogTag) {
        DialogFragment dialog = (DialogFragment) page.getFragmentManager().findFragmentByTag(dialogTag);
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        idle(300);
    }

    @Test
    public void publishWithPlaceTimePriceAndPhoto() throws Exception {
        // Puts one photo in the gallery so the album has a picture to pick.
        Gallery.addPhoto(0x3366cc);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        startAs(SERVICER);
        // Answering true grants the location the store list uses.
        answerPermissionRequest(true);  // her location: the stores near her
        waitForPage(SpeedListFragment.class);
        Navigator.goToPublishDatingService();
        PublishDatingFragment page = waitForPage(PublishDatingFragment.class);
        waitFor(() -> screenTexts().contains("我知道了"));  // the first visit's guide
        tapText("我知道了");

        page.getView().findViewById(R.id.rl_dowhat).performClick();
        waitForPage(NewReleaseCategoryListFragment.class);
        waitFor(() -> screenTexts().contains("吃饭"));
        tapText("吃饭");
        // Picking a category returns to the publish page, which then shows 找个人一起吃顿好的.
        waitFor(() -> activePage() == page && screenTexts().contains("找个人一起吃顿好的"));
        page.getView().findViewById(R.id.rl_address).performClick();
        RecyclerView stores = waitForPage(StoreListFragment.class).getView().findViewById(R.id.recycler_view);
        waitFor(() -> texts(stores).contains("外滩西餐厅"));
        tapText("外滩西餐厅");
        // Tapping a store opens a confirmation step, and 就选这里 sets that store as the place.
        waitFor(() -> screenTexts().contains("就选这里"));
        tapText("就选这里");
        waitFor(() -> activePage() == page && screenTexts().contains("外滩西餐厅"));
        page.getView().findViewById(R.id.rl_time).performClick();
        idle(300);
        confirm(page, "TimeDialogFragment");
        page.getView().findViewById(R.id.rl_price).performClick();
        idle(300);
        confirm(page, "PriceDialogFragment");
        page.getView().findViewById(R.id.rl_require).performClick();
        idle(300);
        confirm(page, "showRequireServiceDialog");
        // The preselected price and requirement show as 300元 and 不限性别.
        assertTrue(screenTexts().containsAll(java.util.Arrays.asList("300元", "不限性别")));

        // iv_add_images first creates an item in rv_theme_images; that item's sdv_view opens the
        // choice that offers the album.
        page.getView().findViewById(R.id.iv_add_images).performClick();
        ViewGroup images = page.getView().findViewById(R.id.rv_theme_images);
        waitFor(() -> images.getChildCount() > 0);
        images.getChildAt(0).findViewById(R.id.sdv_view).performClick();
        waitFor(() -> screenTexts().contains(activity.getString(R.string.photo_album_title)));
        tapText(activity.getString(R.string.photo_album_title));
        // The active page's view can be null while the album page is still being created, so the
        // wait checks both conditions.
        waitFor(() -> activePage().getView() != null && activePage().getView().findViewById(R.id.picture) != null);
        activePage().getView().findViewById(R.id.picture).performClick();
        waitFor(() -> activePage().getView() != null && activePage().getView().findViewById(R.id.btn_ok) != null);
        idle(500);
        activePage().getView().findViewById(R.id.btn_ok).performClick();  // the crop
        // With a cover set, the list shows a further item with the text 图片, which the test takes
        // as proof that the crop finished.
        waitFor(() -> activePage() == page && texts(page.getView().findViewById(R.id.rv_theme_images)).contains("图片"));  // after the cover, room for another

        page.getView().findViewById(R.id.tv_publish_dating).performClick();
        waitFor(() -> screenTexts().contains("发布成功"));
        // Her type 1 list now holds offer 801 and the new offer.
        JSONArray mine = OtherParty.call(SERVICER, "coach_speedy_my/index", "type", "1").getJSONArray("list");
        assertEquals(2, mine.length());  // her seed offer, and this one
        // Picks whichever entry is not 801: if entry 0 has id 801 the new offer is entry 1,
        // otherwise entry 0.
        JSONObject offer = mine.getJSONObject(mine.getJSONObject(0).getLong("id") == 801 ? 1 : 0);
        // The tap on 吃饭 is expected to store category_id 1.
        assertEquals(1, offer.getInt("category_id"));
        assertEquals("外滩西餐厅", offer.getString("gym_name"));
        assertEquals(300, offer.getInt("price"));
        assertTrue(offer.getString("begin_time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00"));
        // Both image paths must be non-empty, so the cropped cover reached both stored fields.
        assertFalse(offer.getString("img_path").isEmpty());
        assertFalse(offer.getString("card_img_path").isEmpty());
    }
}
