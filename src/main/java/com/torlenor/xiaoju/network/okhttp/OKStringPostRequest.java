/*
 * Form-encoded POST version of OKStringRequest: it passes method 1 with no attached data and
 * builds the body from mParams, URL-encoding each non-null value as UTF-8.
 */
package com.torlenor.xiaoju.network.okhttp;

import com.solnevel.beyond.listener.ResponseListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class OKStringPostRequest extends OKStringRequest {

    /**
     * Must be non-null when the body is built. Subclasses can read or replace it.
     */
    protected Map<String, String> mParams;

    public OKStringPostRequest(String url,
                               Map<String, String> params,
                               ResponseListener<String> responseListener) {
        // method 1 = POST
        super(1, url, null, responseListener);
        this.mParams = params;
    }

    @Override
    protected RequestBody getRequestBody() {

        FormBody.Builder builder = new FormBody.Builder();

        try {
            // Keys are added as given. Only values are encoded, and null values are skipped.
            for (String key : mParams.keySet()) {
                String value = mParams.get(key);
                if (value != null) {
                    builder.addEncoded(key, URLEncoder.encode(value, "UTF-8"));
                }
            }

        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is guaranteed, so this branch is not expected to run.
            e.printStackTrace();
        }

        return builder.build();
    }
}
