/*
 * Pairs a tab icon with the emoticon list that EaseEmojiconMenu splits into pages; the list is
 * stored and returned as given.
 */
package com.torlenor.xiaoju.chat.layout.model;

import java.util.List;

/**
 * A group of emoticons: one tab of the emoji panel, shown by its icon.
 */
public class EaseEmojiconGroupEntity {

    private int icon;
    private List<EaseEmojicon> emojiconList;

    public EaseEmojiconGroupEntity(int icon, List<EaseEmojicon> emojiconList) {
        this.icon = icon;
        this.emojiconList = emojiconList;
    }

    public int getIcon() {
        return icon;
    }

    public List<EaseEmojicon> getEmojiconList() {
        return emojiconList;
    }
}
