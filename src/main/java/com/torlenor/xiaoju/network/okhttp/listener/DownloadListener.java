/*
 * Callbacks that report a download's byte progress, its saved file path, or its failure.
 */
package com.torlenor.xiaoju.network.okhttp.listener;

import java.io.IOException;

public interface DownloadListener {
    void onProgress(long currentLength, long totalLength);
    void onSuccess(String filePath);
    void onFailure(IOException e);
}
