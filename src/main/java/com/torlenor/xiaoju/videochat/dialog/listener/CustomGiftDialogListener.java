/*
 * Adds a send callback carrying the chosen gift to dialog show/dismiss callbacks.
 */
package com.torlenor.xiaoju.videochat.dialog.listener;

import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

public interface CustomGiftDialogListener extends VideoChatDialogListener {
    void send(VideoGiftInfo gift);
}
