/*
 * Adapter that gives DownloadListener empty progress and failure handlers, so a subclass has to
 * implement only onSuccess.
 */
package com.torlenor.xiaoju.network.okhttp.listener;

import java.io.IOException;

public abstract class SimpleDownloadListener implements DownloadListener {
    @Override
    public void onProgress(long currentLength, long totalLength) {

    }

    @Override
    public void onFailure(IOException e) {

    }
}
