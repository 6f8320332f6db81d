/*
 * Makes backend calls as another seed account, apart from the app's own session. call logs in
 * through _test/login to get a fresh sid every time, and post then sends the form with that sid as
 * a cookie. Both requests go to the same base address and return the parsed JSON body.
 */
package com.torlenor.xiaoju.servicer;

import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The other party of a test: calls of the backend stand-in under another seed account's session. */
public final class OtherParty {
    private OtherParty() {
    }

    /** Calls path as the account of phone (password pass1234) with the form fields k1, v1, k2, v2... */
    public static JSONObject call(String phone, String path, String... form) throws Exception {
        // Every call logs in again, so no session is kept from one call to the next.
        String sid = post("_test/login", null, "mobile", phone, "password", "pass1234").getString("sid");
        return post(path, sid, form);
    }

    private static JSONObject post(String path, String sid, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        // Fields are read in pairs, and a trailing key with no value is dropped: with three
        // entries, only the first pair is added.
        for (int i = 0; i + 1 < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request.Builder request = new Request.Builder().url("https://mapi.datingapp.example/" + path).post(body.build());
        // The login request passes a null sid and so sends no cookie.
        if (sid != null) {
            request.header("Cookie", "sid=" + sid);
        }
        // try-with-resources closes the response once the body is read; a body that is not a JSON
        // object makes JSONObject throw.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
