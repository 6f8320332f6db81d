/*
 * Builds the default emoticon list once, from the CustomWang code-to-picture table, and caches it
 * in a static field so that every later call returns the same list object.
 */
package com.torlenor.xiaoju.chat.layout.emojicon;

import com.rockerhieu.emojicon.emoji.CustomWang;
import com.torlenor.xiaoju.chat.layout.model.EaseEmojicon;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's own emoticons (the CustomWang table: emoji code to picture), as the default group of
 * the emoji panel. A code is what goes into the text; EmojiconTextView shows it as the picture.
 */
public class EaseDefaultEmojiconDatas {

    /**
     * Null until the first getData call; after that it is shared by all callers, so changing the
     * returned list changes it everywhere.
     */
    private static List<EaseEmojicon> sData;

    public static List<EaseEmojicon> getData() {
        if (sData == null) {
            // A LinkedHashMap keeps the order in which CustomWang.init inserts entries, so the
            // panel shows the emoticons in table order.
            Map<String, Integer> faceMap = new LinkedHashMap<>();
            CustomWang.init(faceMap);
            List<EaseEmojicon> data = new ArrayList<>();
            for (Map.Entry<String, Integer> entry : faceMap.entrySet()) {
                // an entry without a code can't be written into a text
                if (!entry.getKey().isEmpty()) {
                    data.add(new EaseEmojicon(entry.getValue(), entry.getKey()));
                }
            }
            sData = data;
        }
        return sData;
    }
}
