package com.torlenor.xiaoju.chat.listener;

import android.view.View;

/**
 * Callback for taps on items in the extend menu below the input bar.
 */
public interface EaseChatExtendMenuItemClickListener {

    /**
     * callback when extend menu item is clicked
     * @param itemId item id
     * @param view extend menu view
     */
    void extendMenuOnItemClick(View view, int itemId);
}
