package com.torlenor.xiaoju.chat.listener;

import com.torlenor.xiaoju.chat.layout.model.EaseEmojicon;

/**
 * Callback for the emoticon panel, for picking an emoticon or deleting one character.
 */
public interface EaseEmojiconMenuListener {

    /**
     * on expression clicked
     * @param emojicon
     */
    void onExpressionClicked(EaseEmojicon emojicon);

    /**
     * on delete image clicked
     */
    void onDeleteImageClicked();

}
