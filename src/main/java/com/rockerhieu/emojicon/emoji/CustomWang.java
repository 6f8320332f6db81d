/*
 * Builds a fixed set of custom emoticons from two static arrays that pair by index: one of text
 * codes and one of drawable resources. When the class loads, the static block turns each formatted
 * code into an Emojicon in DATA. init fills a map supplied by the caller from each formatted code
 * to the resource at the same index. Both places format the codes with the same call, so keys and
 * Emojicon text come out the same way.
 */
package com.rockerhieu.emojicon.emoji;

import com.rockerhieu.emojicon.R;

import java.util.Map;

public class CustomWang {

    /**
     * Public sizing constants, and nothing in this class reads them.
     */
    public static final int ICON_SIZE = 34;
    public static final int SPAN_SIZE = 20;

    /**
     * Entry i pairs with mFaceIconRes[i], and this array's length bounds both loops, so adding or
     * removing a code needs the matching change in mFaceIconRes.
     */
    private static final String[] mFaceIconData = {"", "", "", "", "",
            "", "", "", "", "", "", "",
            "", "", "", "", "", "\u5475\u5475",
            "", "", "", "", "", "", "",
            "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "\u4fbf\u4fbf", ""};

    /**
     * Sized from mFaceIconData when the class loads and filled by the static block. The reference
     * is final, but callers can still overwrite its slots.
     */
    public static final Emojicon[] DATA = new Emojicon[mFaceIconData.length];

    /**
     * The order here is what pairs each resource with its code, so reorder only together with
     * mFaceIconData. If this array were shorter, init would throw ArrayIndexOutOfBoundsException
     * after some entries were already put.
     */
    private static final int[] mFaceIconRes = {
            R.drawable.wangfeng_1_1,
            R.drawable.wangfeng_1_2,
            R.drawable.wangfeng_1_3,
            R.drawable.wangfeng_1_4,
            R.drawable.wangfeng_1_5,
            R.drawable.wangfeng_1_6,
            R.drawable.wangfeng_1_7,
            R.drawable.wangfeng_1_8,
            R.drawable.wangfeng_2_12,
            R.drawable.wangfeng_2_20,
            R.drawable.wangfeng_3_2,
            R.drawable.wangfeng_1_13,
            R.drawable.wangfeng_1_14,
            R.drawable.wangfeng_2_1,
            R.drawable.wangfeng_2_2,
            R.drawable.wangfeng_2_13,
            R.drawable.wangfeng_1_17,
            R.drawable.wangfeng_1_18,
            R.drawable.wangfeng_2_16,
            R.drawable.wangfeng_2_8,
            R.drawable.wangfeng_1_11,
            R.drawable.wangfeng_3_20,
            R.drawable.wangfeng_4_2,
            R.drawable.wangfeng_4_1,
            R.drawable.wangfeng_2_5,
            R.drawable.wangfeng_2_6,
            R.drawable.wangfeng_1_15,
            R.drawable.wangfeng_3_13,
            R.drawable.wangfeng_2_9,
            R.drawable.wangfeng_2_10,
            R.drawable.wangfeng_2_11,
            R.drawable.wangfeng_2_4,
            R.drawable.wangfeng_2_3,
            R.drawable.wangfeng_2_14,
            R.drawable.wangfeng_2_15,
            R.drawable.wangfeng_1_19,
            R.drawable.wangfeng_2_17,
            R.drawable.wangfeng_2_18,
            R.drawable.wangfeng_2_19,
            R.drawable.wangfeng_1_10,
            R.drawable.wangfeng_1_12,
            R.drawable.wangfeng_3_10,
            R.drawable.wangfeng_3_3,
            R.drawable.wangfeng_3_9,
            R.drawable.wangfeng_3_5,
            R.drawable.wangfeng_3_6,
            R.drawable.wangfeng_3_7,
            R.drawable.wangfeng_3_8,
            R.drawable.wangfeng_3_1,
            R.drawable.wangfeng_3_4,
            R.drawable.wangfeng_3_11,
            R.drawable.wangfeng_3_12,
            R.drawable.wangfeng_1_20,
            R.drawable.wangfeng_3_14,
            R.drawable.wangfeng_3_15,
            R.drawable.wangfeng_3_16,
            R.drawable.wangfeng_3_17,
            R.drawable.wangfeng_3_18,
            R.drawable.wangfeng_3_19,
            R.drawable.wangfeng_1_9,
            R.drawable.wangfeng_2_7,
            R.drawable.wangfeng_1_16,
            R.drawable.wangfeng_4_3,
            R.drawable.wangfeng_4_4,
            R.drawable.wangfeng_4_5,
            R.drawable.wangfeng_4_6,
            R.drawable.wangfeng_4_7,
            R.drawable.wangfeng_4_8,
            R.drawable.wangfeng_4_9,
    };

    static {
        // Runs once during class initialization, so DATA is fully populated before any caller can
        // read it.
        for (int i = 0; i < mFaceIconData.length; i++) {
            DATA[i] = Emojicon.fromChars(String.format("", mFaceIconData[i]));
        }
    }

    /**
     * Writes into the caller's map instead of returning a new one, so existing entries stay unless
     * a key collides.
     */
    public static final void init(Map<String, Integer> faceMap) {
        for (int i = 0; i < mFaceIconData.length; i++) {
            String key = String.format("", mFaceIconData[i]);
            // put replaces an existing value, so when two codes format to the same key the higher
            // index wins. For example, if indices 3 and 5 yield one key, the map ends up holding
            // mFaceIconRes[5].
            faceMap.put(key, mFaceIconRes[i]);
        }
    }
}
