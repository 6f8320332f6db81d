/*
 * Builds a multipart form body from OKStringPostRequest's params plus one file under mKey, with
 * upload timeouts. The parent sends the body and passes the response text to the listener.
 */
package com.torlenor.xiaoju.network.okhttp;

import com.solnevel.beyond.listener.ResponseListener;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Multipart upload of one file with form fields whose listener gets the raw response body.
 */
public class OKStringUpload extends OKStringPostRequest {

    private final String mKey;
    private final String mFilePath;

    public OKStringUpload(String url, String key, String filePath, Map<String, String> params,
                          ResponseListener<String> responseListener) {
        super(url, params, responseListener);
        mKey = key;
        mFilePath = filePath;
        // Connect, write and read timeouts all use the same upload value.
        setConnectTimeout(OKGo.UPLOAD_CONNECT_TIMEOUT);
        setWriteTimeOut(OKGo.UPLOAD_CONNECT_TIMEOUT);
        setReadTimeOut(OKGo.UPLOAD_CONNECT_TIMEOUT);
    }

    @Override
    protected RequestBody getRequestBody() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (mParams != null) {
            for (Map.Entry<String, String> param : mParams.entrySet()) {
                // A null value goes out as an empty field rather than being left out.
                builder.addFormDataPart(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
        }
        File file = new File(mFilePath);
        // A missing path or a directory gives an empty field under mKey instead of a file part.
        if (file.isFile()) {
            String fileName = file.getName();
            try {
                // The name is URL-encoded, so "a b.jpg" is sent as "a+b.jpg". If encoding fails,
                // the plain name is kept.
                fileName = URLEncoder.encode(fileName, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            builder.addFormDataPart(mKey, fileName,
                    RequestBody.create(MediaType.parse("application/octet-stream;charset=utf-8"), file));
        } else {
            // MultipartBody needs at least one part.
            builder.addFormDataPart(mKey, "");
        }
        return builder.build();
    }
}
