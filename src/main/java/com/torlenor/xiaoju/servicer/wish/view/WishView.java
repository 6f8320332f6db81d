/*
 * Extends the base view that receives WishList data, adding callbacks for a removed wish, for
 * fetched gift jump info together with its uid and name, and for a sent gift.
 */
package com.torlenor.xiaoju.servicer.wish.view;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.servicer.wish.model.WishGiftRequest;
import com.torlenor.xiaoju.servicer.wish.model.WishItem;
import com.torlenor.xiaoju.servicer.wish.model.WishList;

public interface WishView extends MvvmBaseView<WishList> {
    void delWishSuccess(WishItem info);
    void getJumpInfo(WishGiftRequest info,String uid,String name);
    void sendGiftSuccess(String uid);
}
