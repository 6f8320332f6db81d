/*
 * Receives record start/stop codes and countdown queries from a record button.
 */
package com.torlenor.xiaoju.video.util;

public interface ITouchListener {

    void record(int what);

    boolean isCountDown();

    void cancelCountdown();

}
