/*
 * Form-encoded POST version of OKRequest: it passes method 1 with no attached data to the
 * superclass and builds its body from a string map. Response parsing and dispatch are inherited
 * from OKRequest.
 */
package com.torlenor.xiaoju.network.okhttp;

import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.network.model.BaseInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class OKPostRequest<T extends BaseInfo> extends OKRequest<T> {

    /**
     * Must be non-null when the body is built, because getRequestBody iterates it directly.
     */
    private Map<String, String> mParams;

    public OKPostRequest(String url,
                         Map<String, String> params,
                         ResponseListener<T> responseListener,
                         Class<T> targetClass) {
        // method 1 = POST
        super(1, url, null, responseListener, targetClass);
        this.mParams = params;
    }

    @Override
    protected RequestBody getRequestBody() {

        // Each non-null value is URL-encoded as UTF-8 first and then added with addEncoded, so
        // FormBody does not encode it again. For example, "a b" becomes "a+b". Keys go in
        // unchanged, and null values are skipped.
        FormBody.Builder builder = new FormBody.Builder();

        try {
            for (String key : mParams.keySet()) {
                String value = mParams.get(key);
                if (value != null) {
                    builder.addEncoded(key, URLEncoder.encode(value, "UTF-8"));
                }
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return builder.build();
    }
}
