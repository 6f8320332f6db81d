/*
 * Base class for the chat tests. Before each test it starts the app's services and registers every
 * raw sound with Robolectric's media player shadow, so the app's sounds can play. Its static
 * helpers act as other accounts against the backend: say posts a text through msg/send, and
 * sendPhoto logs in through the test login and uploads a multipart PNG with the session cookie.
 * conversation reads msg/detail, whose raw body the tests search for the text they expect.
 */
package com.torlenor.xiaoju.chat;

import android.graphics.Bitmap;
import android.net.Uri;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Chats: the app's services run (sending, the push socket), its sounds play, and other accounts write through their own calls. */
abstract class ChatFixtures extends AppTestCase {

    @Before
    public void servicesAndSounds() throws Exception {
        runServices();
        // The loop reflects over every field of R.raw, so each raw sound is covered, including
        // ones added later.
        for (Field sound : R.raw.class.getFields()) {
            Uri uri = Uri.parse("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + sound.getInt(null));
            // Each sound is declared 1000 ms long with no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    /** A text message of the account with that phone to uid, sent as its app sends it. */
    static String say(String from, long to, String text) throws Exception {
        HashMap<String, String> f = new HashMap<>();
        f.put("chat_uid", String.valueOf(to));
        // A type of "0" marks the message as text, matching the doc comment above.
        f.put("type", "0");
        f.put("content", text);
        // ctime is the sender's clock in epoch milliseconds, sent as a decimal string.
        f.put("ctime", String.valueOf(System.currentTimeMillis()));
        return serverAs(from, "msg/send", f);
    }

    /** A photo of the account with that phone to uid, uploaded as its app does (up.datingapp.example msg/photo). */
    static String sendPhoto(String from, long to) throws Exception {
        HashMap<String, String> login = new HashMap<>();
        login.put("mobile", from);
        login.put("password", PASSWORD);
        // The upload does not use serverAs, because it is a multipart call. It logs in through
        // _test/login to get a session id and sends that itself as the sid cookie.
        String sid = new JSONObject(server("_test/login", login)).getString("sid");
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("chat_uid", String.valueOf(to))
                .addFormDataPart("ctime", String.valueOf(System.currentTimeMillis()))
                .addFormDataPart("file", "photo.png", RequestBody.create(MediaType.parse("image/png"), png()))
                .build();
        Request request = new Request.Builder().url("https://up.datingapp.example/msg/photo").header("Cookie", "sid=" + sid).post(body).build();
        // try-with-resources closes the response. The body is returned as raw text whether or not
        // the upload succeeded.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** A small PNG picture. */
    static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The picture is a blank 64×48 ARGB bitmap. PNG is lossless, so the quality value of 100
        // has no effect.
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The conversation of the account with that phone with uid, newest first (msg/detail). */
    static String conversation(String phone, long with) throws Exception {
        HashMap<String, String> f = new HashMap<>();
        f.put("chat_uid", String.valueOf(with));
        return serverAs(phone, "msg/detail", f);
    }
}
