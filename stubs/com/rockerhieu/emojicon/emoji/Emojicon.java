// Stand-in for the emoji library's Emojicon (com.rockerhieu.emojicon.emoji): one emoji, by the
// characters that stand for it in text.
package com.rockerhieu.emojicon.emoji;

public class Emojicon {

    private final String mEmoji;

    private Emojicon(String emoji) {
        mEmoji = emoji;
    }

    public static Emojicon fromChars(String chars) {
        return new Emojicon(chars);
    }
}
