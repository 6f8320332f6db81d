/*
 * Response listener that also receives upload progress as an index plus current and total byte
 * counts.
 */
package com.torlenor.xiaoju.network.okhttp.listener;

import com.solnevel.beyond.listener.ResponseListener;

public interface UploadProgressListener<T> extends ResponseListener<T> {
    void onProgress(int index, long currentLength, long totalLength);
}
