/*
 * Callbacks for the start, stop, completion and error of a voice playback.
 */
package com.torlenor.xiaoju.chat.voice.play;

public interface OnMediaPlayerListener {
    void onStart();
    void onStop();
    void onCompletion();
    void onError();
}
