/*
 * Callbacks for the play and delete actions on a single WishItem.
 */
package com.torlenor.xiaoju.servicer.wish.view;

import com.torlenor.xiaoju.servicer.wish.model.WishItem;

public interface WishListEventHandler {
    void onPlayClick(WishItem info);
    void onDeleteClick(WishItem info);
}
