/*
 * Callbacks for one voice playback: loading progress, an error text, start and end.
 */
package com.torlenor.xiaoju.voice.callback;

public interface AudioPlayerListener {
    public void onLoading();

    public void onError(String error);

    public void onStart();

    public void onEnd();
}
