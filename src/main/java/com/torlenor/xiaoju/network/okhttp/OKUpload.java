package com.torlenor.xiaoju.network.okhttp;

import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.Map;

/**
 * Multipart upload of one file (part name key, local path value) with form fields, answered like
 * any typed request; the same body as OKUploadProgress, for a listener that takes no progress.
 */
public class OKUpload<T extends BaseInfo> extends OKUploadProgress<T> {

    /**
     * For execute(): no listener, the caller reads the response itself.
     */
    public OKUpload(String url, String key, String value, Map<String, String> params) {
        super(url, key, value, params);
    }

    public OKUpload(String url, String key, String value, Map<String, String> params,
                    ResponseListener<T> responseListener, Class<T> cls) {
        super(url, key, value, params, responseListener, cls);
    }
}
