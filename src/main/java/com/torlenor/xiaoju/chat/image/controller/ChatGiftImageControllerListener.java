/*
 * Reuses ChatSingleImageControllerListener's resizing, with the longer side capped at 100 dp
 * instead of the default 152 dp.
 */
package com.torlenor.xiaoju.chat.image.controller;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Sizes a gift picture in a chat message once it has loaded: its aspect ratio, at most 100dp.
 */
public class ChatGiftImageControllerListener extends ChatSingleImageControllerListener {

    public ChatGiftImageControllerListener(SimpleDraweeView draweeView) {
        super(draweeView, 100);
    }
}
