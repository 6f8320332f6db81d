/*
 * Callback that receives the position of a clicked item.
 */
package com.torlenor.xiaoju.chat.listener;

public interface EaseScrollTabBarItemClickListener {
    /**
     * on item clicked
     */
    void onItemClick(int position);
}
