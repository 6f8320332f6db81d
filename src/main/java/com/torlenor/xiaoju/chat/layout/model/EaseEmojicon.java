/*
 * A value of the emoji panel: icon resource, emoji text and type are fixed at construction, and
 * the two-argument form sets the type to EmojiType.NORMAL.
 */
package com.torlenor.xiaoju.chat.layout.model;

/**
 * One emoticon of the emoji panel: the text it puts into the input (emojiText), its icon and its
 * kind (EmojiType).
 */
public class EaseEmojicon {

    private int icon;
    private String emojiText;
    private int type;

    /**
     * EaseEmojiconMenu builds its delete key with this form, using icon 0.
     */
    public EaseEmojicon(int icon, String emojiText) {
        this(icon, emojiText, EmojiType.NORMAL);
    }

    public EaseEmojicon(int icon, String emojiText, int type) {
        this.icon = icon;
        this.emojiText = emojiText;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public String getEmojiText() {
        return emojiText;
    }

    public int getType() {
        return type;
    }
}
