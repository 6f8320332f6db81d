/*
 * Lets a test play the other party of a job. serverAs logs a seed account in and posts forms with
 * its session. PushPeer holds that account's push socket and queues its frames. loadPage fetches
 * what an app web view asked for and then reports the load as done. Before each test every raw
 * sound is registered with Robolectric's media player, and after each test the activity is run
 * down; tap searches a showing dialog before the activity's window.
 */
package com.torlenor.xiaoju;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.torlenor.xiaoju.shadows.ShadowPostWebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertTrue;

/**
 * For the jobs where another party takes part (calls, pushes, pages): the test acts as that party's
 * app (its calls with its own session, its push socket), and taps what the app shows, dialogs
 * included. As on a device, the activity's window counts as visible (chronometers run, ...).
 */
public abstract class PartyTestCase extends AppTestCase {

    static {
        // Set in the static block so it holds before Robolectric creates any window for these
        // tests.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
    }

    /** The app's sounds (res/raw, played by android.resource URI) are there to play, and long. */
    @Before
    public void sounds() throws Exception {
        // R.raw's int fields are the sound resource ids; getInt(null) reads each static value.
        for (Field sound : R.raw.class.getFields()) {
            Uri uri = Uri.parse("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + sound.getInt(null));
            // Robolectric's media player plays only sources with registered info; each sound gets
            // a 600000 ms length and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri), new ShadowMediaPlayer.MediaInfo(600000, 0));
        }
    }

    /** The app is closed after each test (its calls leave their channels, its pages end). */
    @After
    public void closeApp() {
        // Null when the test never started the activity.
        if (controller != null) {
            // Runs the activity down in lifecycle order, then idles so its teardown work runs
            // before the next test.
            controller.pause().stop().destroy();
            idle(300);
        }
    }

    /** A call of another account's (a seed phone) to the backend, as its own app makes it. */
    protected static JSONObject serverAs(String phone, String path, String... form) throws Exception {
        // A fresh login on every call: the test endpoint's sid becomes the session cookie.
        String sid = new JSONObject(server("_test/login?mobile=" + phone + "&password=" + PASSWORD, null)).getString("sid");
        FormBody.Builder body = new FormBody.Builder();
        // Form values come in name/value pairs; an odd last element is dropped, so a five-element
        // form posts two fields.
        for (int i = 0; i + 1 < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url("https://mapi.datingapp.example/" + path)
                .header("Cookie", "sid=" + sid).post(body.build()).build();
        // Always a POST, even with no fields; the response is closed once its body has been read
        // as JSON.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /**
     * Loads the page a web view was asked for as its engine would (its form data, the app's cookies
     * for it) and finishes the load for the app; the page's HTML.
     */
    protected static String loadPage(WebView web) throws Exception {
        ShadowPostWebView shadow = Shadow.extract(web);
        // Waits until the app has asked the web view for a URL.
        waitFor(() -> shadow.getLastLoadedUrl() != null);
        String url = shadow.getLastLoadedUrl();
        // the stand-in's HTTP server takes no raw '|' (the page URLs' _ua has some)
        Request.Builder request = new Request.Builder().url(url.replace("|", "%7C"));
        // Cookies are looked up by the URL as the app asked it, before the '|' escaping.
        String cookie = CookieManager.getInstance().getCookie(url);
        if (cookie != null) {
            request.header("Cookie", cookie);
        }
        // With post data the page is POSTed as a form; otherwise it is fetched with GET.
        if (shadow.getLastPostData() != null) {
            request.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), shadow.getLastPostData()));
        }
        String html;
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            html = response.body().string();
        }
        // The app's page-load callbacks run as a successful load only after the HTML is fetched.
        shadow.performSuccessfulPageLoadClientCallbacks();
        idle(200);
        return html;
    }

    /** Waits until the account's app is on the push socket. */
    protected static void waitOnline(String uid) {
        // Polls the backend's test endpoint until its push flag is 1.
        waitFor(() -> new JSONObject(server("_test/online?uid=" + uid, null)).getInt("push") == 1);
    }

    /** The root of the dialog on top when one shows, else of the activity's window. */
    protected View topWindow() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog is skipped, so taps go to the activity once it closes.
        return (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
    }

    /** Taps the visible view that shows text (or its nearest clickable parent): in the top window, else the activity. */
    protected void tap(String text) {
        View view = find(topWindow(), text);
        // Falls back to the activity's window when the top window lacks the text.
        view = view != null ? view : find(activity.getWindow().getDecorView(), text);
        assertTrue(text + " not in " + texts(topWindow()) + screenTexts(), view != null);
        // Climbs to the nearest clickable ancestor, as a finger's tap would land.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(300);
    }

    /**
     * Another account's push socket, as its app opens it (config/base socket, 2-byte length frames,
     * its loginString): next(type) runs the app until a NOTIFY frame of that type comes, and gives
     * its JSON.
     */
    protected static class PushPeer implements Closeable {
        private final Socket socket = new Socket();
        /**
         * The reader thread adds frames while waits iterate; the copy-on-write list lets both
         * happen at once.
         */
        private final List<String> frames = new CopyOnWriteArrayList<>();

        public PushPeer(String phone) throws Exception {
            // The account's own socket config: host, port and login string.
            JSONObject config = serverAs(phone, "config/base").getJSONObject("socket");
            socket.connect(new InetSocketAddress(config.getString("host"), config.getInt("port")), 5000);
            byte[] login = config.getString("loginString").getBytes(StandardCharsets.UTF_8);
            // A two-byte big-endian length goes before the login, so a 300-byte login is sent
            // after 0x01, 0x2C; lengths fit in 0 to 65535.
            socket.getOutputStream().write(new byte[]{(byte) (login.length >> 8), (byte) login.length});
            socket.getOutputStream().write(login);
            DataInputStream in = new DataInputStream(socket.getInputStream());
            Thread reader = new Thread(() -> {
                try {
                    while (true) {
                        // Each frame is an unsigned 16-bit length, then that many UTF-8 bytes.
                        byte[] b = new byte[in.readUnsignedShort()];
                        in.readFully(b);
                        frames.add(new String(b, StandardCharsets.UTF_8));
                    }
                } catch (IOException closed) {
                    // the test is over
                }
            });
            // As a daemon, the reader never keeps the JVM alive after the tests.
            reader.setDaemon(true);
            reader.start();
            // remove returns true only once the exact frame has come, and it consumes that frame
            // so next never sees it.
            waitFor(() -> frames.remove("LOGIN_OK"));
        }

        public JSONObject next(String type) throws Exception {
            // A one-element array carries the match out of the lambda.
            String[] frame = new String[1];
            waitFor(() -> {
                for (String f : frames) {
                    // The first matching frame in arrival order is taken; frames of other types
                    // stay for later calls.
                    if (f.startsWith("NOTIFY:" + type + ",")) {
                        frames.remove(f);
                        frame[0] = f;
                        return true;
                    }
                }
                return false;
            });
            // The limit of 3 keeps commas inside the JSON: from NOTIFY:X,a,{"b":1,"c":2} the third
            // part is {"b":1,"c":2}.
            return new JSONObject(frame[0].split(",", 3)[2]);
        }

        @Override
        public void close() throws IOException {
            // Closing the socket makes the reader's read throw, which ends its thread.
            socket.close();
        }
    }
}
