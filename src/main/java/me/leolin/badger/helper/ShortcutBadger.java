/*
 * Forwards both calls unchanged to the library class of the same simple name, which the fully
 * qualified calls pick over this one, and returns its result.
 */
package me.leolin.badger.helper;

import android.content.Context;

/**
 * The app's badge helper: sets or clears the count on the launcher icon through the launcher
 * badgers of me.leolin.shortcutbadger.
 */
public final class ShortcutBadger {

    private ShortcutBadger() {
    }

    public static boolean applyCount(Context context, int badgeCount) {
        return me.leolin.shortcutbadger.ShortcutBadger.applyCount(context, badgeCount);
    }

    public static boolean removeCount(Context context) {
        return me.leolin.shortcutbadger.ShortcutBadger.removeCount(context);
    }
}
