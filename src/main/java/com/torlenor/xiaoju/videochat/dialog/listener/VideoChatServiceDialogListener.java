/*
 * Adds a copy action with a string and a buy action with a button model to show/dismiss callbacks.
 */
package com.torlenor.xiaoju.videochat.dialog.listener;

import com.torlenor.xiaoju.servicer.model.WxBuyBtn;

public interface VideoChatServiceDialogListener extends VideoChatDialogListener {
    void onCopyWx(String url);

    void onBuyWx(WxBuyBtn btn);
}
