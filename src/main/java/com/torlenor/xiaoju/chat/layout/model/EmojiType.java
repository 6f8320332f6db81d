/*
 * Integer codes telling ordinary emoji apart from large expression stickers.
 */
package com.torlenor.xiaoju.chat.layout.model;

public interface EmojiType {

    /**
     * 普通表情
     */
    public static final int NORMAL = 0x01;

    /**
     * 大表情
     */
    public static final int BIG_EXPRESSION = 0x02;
}
