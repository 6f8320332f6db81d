/*
 * Checks uploads a page asks for. Each test logs in, opens the feedback page by address and keeps
 * the WebView's shadow, so results handed back to the page can be read as the last evaluated
 * JavaScript. A photo or video is picked through the album screens. A recording is made in the
 * voice dialog, whose output file is filled through reflection. The app uploads to the URL given
 * in the bridge call. assertHeld takes the uploaded file's name from the callback script and
 * fetches it from the backend; playback is checked through status callbacks.
 */
package com.torlenor.xiaoju.web;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.PhotoAlbumFragment;
import com.torlenor.xiaoju.album.video.VideoAlbumFragment;
import com.torlenor.xiaoju.chat.layout.recorder.WebVoiceDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.status.Gallery;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.web.viewmodel.CommonWebViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A page has the user pick a photo or record their voice, which the app uploads to the page's address
 * and hands back to the page; the page plays a voice back.
 */
public class UploadFromPageTest extends AppTestCase {

    /**
     * Set by openPage and read by every wait on a callback to the page.
     */
    private ShadowWebView web;

    private CommonWebViewModel openPage() {
        startAs(CUSTOMER);
        answerPermissionRequest(true);  // the home page is up
        Navigator.goToWebFragment("https://mapi.datingapp.example/_page/feedback");
        waitForPage(WebFragment.class);
        // The shadow is kept in a field so later waits can read what the app evaluated in the
        // page.
        web = shadowOf(webView(activePage().getView()));
        return (CommonWebViewModel) web.getJavascriptInterface("android");
    }

    /**
     * Depth-first search that checks children before v, so a WebView's own children come first.
     * Returns null if none is found.
     */
    private static WebView webView(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return v instanceof WebView ? (WebView) v : null;
    }

    @Test
    public void aPhotoFromTheAlbumIsUploadedForThePage() throws Exception {
        // Puts one photo into the test gallery. The number is passed as it stands.
        Gallery.addPhoto(0x33cc66);
        // The album reads shared storage, so these permissions are granted before the page opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CommonWebViewModel page = openPage();
        page.uploadPhoto("{\"maxFileNum\":1,\"url\":\"https://up.datingapp.example/upload/photos\",\"postData\":\"kind=photos\","
                + "\"successFunc\":\"uploaded\"}");
        // The upload first offers its sources; tapping the album title opens the photo album.
        waitFor(() -> screenTexts().contains(activity.getString(R.string.photo_album_title)));
        tapText(activity.getString(R.string.photo_album_title));
        PhotoAlbumFragment album = waitForPage(PhotoAlbumFragment.class);
        waitFor(() -> album.getView().findViewById(R.id.picture) != null);
        album.getView().findViewById(R.id.picture).performClick();
        // 1/1 means one photo is picked out of the one that maxFileNum allows.
        waitFor(() -> screenTexts().contains("1/1"));
        tapText(activity.getString(R.string.confirm));
        // The app calls the page's successFunc, uploaded, only when the upload is done.
        waitFor(() -> String.valueOf(web.getLastEvaluatedJavascript()).startsWith("javascript:uploaded("));
        // Finds a name like f123.jpg in the callback and proves the backend now serves that file.
        assertHeld(web.getLastEvaluatedJavascript(), "f\\d+\\.jpg");

        // a video from the album (the media store answers with the same file): ticked, then 确定
        page.uploadMedia("{\"choosePhoto\":0,\"takePhoto\":0,\"chooseVideo\":1,\"shootVideo\":0,\"maxFileNum\":1,"
                + "\"minTime\":0,\"maxTime\":60,\"useFrontCamera\":0}");
        // This request has no video URL, so only the pick path is exercised.
        chooseAlbumVideo();
    }

    @Test
    public void aVideoWhoseCoverCannotBeTakenFailsWithoutCrashingTheApp() throws Exception {
        Gallery.addPhoto(0x3366cc);  // the video album's file: no frame to take the cover from
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CommonWebViewModel page = openPage();
        page.uploadMedia("{\"choosePhoto\":0,\"takePhoto\":0,\"chooseVideo\":1,\"shootVideo\":0,\"maxFileNum\":1,"
                + "\"minTime\":0,\"maxTime\":60,\"useFrontCamera\":0,\"videoUrl\":\"https://up.datingapp.example/upload/video\","
                + "\"video_filename\":\"video\",\"filename\":\"file\",\"postData\":\"kind=video\",\"successFunc\":\"uploaded\"}");
        chooseAlbumVideo();
        // Gives the cover step time to fail before the results are checked.
        idle(1500);
        // An empty crash-log table and the web page still active show the failure was handled
        // without a crash.
        assertEquals(0, new JSONObject(server("_test/rows?table=android_crash_log", null)).getJSONArray("rows").length());
        assertTrue(activePage() instanceof WebFragment);
    }

    @Test
    public void aRecordingIsUploadedForThePage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CommonWebViewModel page = openPage();
        page.recordVoice("{\"maxTime\":30,\"minTime\":1,\"url\":\"https://up.datingapp.example/upload/voice\","
                + "\"postData\":\"kind=voice\",\"successFunc\":\"recorded\",\"errorFunc\":\"failed\"}");
        // The dialog is shown asynchronously after the permission check, so the test waits for it
        // to be showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof WebVoiceDialog && ShadowDialog.getLatestDialog().isShowing());
        WebVoiceDialog recording = (WebVoiceDialog) ShadowDialog.getLatestDialog();
        // Gives the recorder time to start before speak writes into the recorder's file.
        idle(1500);
        // Without these bytes the file would be empty, and the upload's served body could not be
        // checked.
        speak(recording);
        tapText("完成");
        waitFor(() -> String.valueOf(web.getLastEvaluatedJavascript()).startsWith("javascript:recorded("));
        assertTrue(web.getLastEvaluatedJavascript(), web.getLastEvaluatedJavascript().contains("voice_seconds"));
        // The voice's address is built from the file server and the m4a name found in the
        // callback. assertHeld has already shown the server holds that file.
        String voice = "https://up.datingapp.example/_files/" + assertHeld(web.getLastEvaluatedJavascript(), "f\\d+\\.m4a");

        // the page plays it back: loading, playing, over
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FileUtils.getVoicePath(activity, voice)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The media info registered just before, for this voice's local path, gives a 1000 ms
        // duration, so playback can end within the test. playVoice reports each state through
        // statusFunc.
        page.playVoice("{\"id\":\"v1\",\"url\":\"" + voice + "\",\"statusFunc\":\"voiceStatus\"}");
        // Waits for status 2 and then status 0. The regex allows up to six characters between the
        // key and the digit, to cover JSON quoting and escapes.
        waitFor(() -> String.valueOf(web.getLastEvaluatedJavascript()).matches("javascript:voiceStatus\\(.*status.{0,6}2.*"));
        waitFor(() -> String.valueOf(web.getLastEvaluatedJavascript()).matches("javascript:voiceStatus\\(.*status.{0,6}0.*"));
    }

    /** The microphone fills the recording's file (the host has none). */
    /** From the page's upload choices: the video album, its first video ticked, then 确定. */
    private void chooseAlbumVideo() {
        // Picks the first video in the album, confirms it, and only returns once the web page is
        // active again.
        tapText("上传视频");
        VideoAlbumFragment videos = waitForPage(VideoAlbumFragment.class);
        waitFor(() -> videos.getView().findViewById(R.id.check) != null);
        videos.getView().findViewById(R.id.check).performClick();
        waitFor(() -> screenTexts().contains("1/1"));
        tapText(activity.getString(R.string.confirm));
        waitForPage(WebFragment.class);
    }

    /**
     * Uses reflection to reach the dialog's private mAudioRecorder and then that object's mPath.
     * Renaming either field makes this throw NoSuchFieldException. Writes 2048 zero bytes so the
     * file is not empty.
     */
    private static void speak(WebVoiceDialog recording) throws Exception {
        Field recorder = WebVoiceDialog.class.getDeclaredField("mAudioRecorder");
        recorder.setAccessible(true);
        Object strategy = recorder.get(recording);
        Field path = strategy.getClass().getDeclaredField("mPath");
        path.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream((String) path.get(strategy))) {
            out.write(new byte[2048]);
        }
    }

    /** The backend serves the file named in what the page was handed. */
    private static String assertHeld(String js, String namePattern) throws Exception {
        // find takes the first match in the script. That name is fetched with a plain OkHttp
        // client, which must get status 200 and a non-empty body, and the name is returned so
        // callers can build URLs.
        Matcher m = Pattern.compile(namePattern).matcher(js);
        assertTrue(js, m.find());
        Request get = new Request.Builder().url("https://up.datingapp.example/_files/" + m.group()).build();
        try (Response response = new OkHttpClient().newCall(get).execute()) {
            assertEquals(200, response.code());
            assertTrue(response.body().bytes().length > 0);
        }
        return m.group();
    }
}
