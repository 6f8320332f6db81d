/*
 * Holds the listener that an emoji panel subclass tells about picked emoticons and delete-key
 * taps; it does no layout of its own.
 */
package com.torlenor.xiaoju.chat.layout.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.torlenor.xiaoju.chat.listener.EaseEmojiconMenuListener;

/**
 * An emoji panel: tells its listener which emoticon was picked, or that the delete key was hit.
 */
public class EaseEmojiconMenuBase extends LinearLayout {

    /**
     * Null until setEmojiconMenuListener is called.
     */
    protected EaseEmojiconMenuListener listener;

    public EaseEmojiconMenuBase(Context context) {
        super(context);
    }

    public EaseEmojiconMenuBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmojiconMenuListener(EaseEmojiconMenuListener listener) {
        this.listener = listener;
    }
}
