/*
 * Trims each edit so the field's weighted length stays within mMaxLength, counting per UTF-16
 * char.
 */
package com.torlenor.xiaoju.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Caps a name's length, counting a Chinese (non-ASCII) character as two and any other as one.
 */
public class NameLengthFilter implements InputFilter {

    private final int mMaxLength;

    public NameLengthFilter(int maxLength) {
        mMaxLength = maxLength;
    }

    private static int weight(char c) {
        return c < 128 ? 1 : 2;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int kept = 0;
        // Only text outside the replaced range [dstart, dend) counts, since that range is about to
        // be overwritten.
        for (int i = 0; i < dest.length(); i++) {
            if (i < dstart || i >= dend) {
                kept += weight(dest.charAt(i));
            }
        }
        int room = mMaxLength - kept;
        int i = start;
        while (i < end) {
            int w = weight(source.charAt(i));
            if (w > room) {
                break;
            }
            room -= w;
            i++;
        }
        // Returning null accepts the edit unchanged; otherwise the longest prefix that fits
        // replaces it. Example: max 10 with "abc" already typed leaves room 7, so four Chinese
        // chars keep three.
        if (i == end) {
            return null;
        }
        return source.subSequence(start, i);
    }
}
