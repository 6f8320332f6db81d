/*
 * One animation view per type: getAnimate names its type, isRunning reports it busy until release,
 * and a finished view polls the listener.
 */
package com.torlenor.xiaoju.videochat.gift;

import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

public interface LiveGiftAnimListener {
    void setLiveGiftActionListener(LiveGiftActionListener callback);
    void startAnim(VideoGiftInfo gift);
    void release();
    boolean isRunning();
    String getAnimate();
}
