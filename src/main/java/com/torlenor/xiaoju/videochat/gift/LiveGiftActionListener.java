/*
 * Queue callbacks: addGift enqueues a gift, and pollGift starts the next one.
 */
package com.torlenor.xiaoju.videochat.gift;

import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

public interface LiveGiftActionListener {
    void addGift(VideoGiftInfo gift);
    void pollGift();
}
