/*
 * Adds paging fields to WishList: has_more as an int flag and the last sync time for the following
 * request.
 */
package com.torlenor.xiaoju.collect;

import com.torlenor.xiaoju.servicer.wish.model.WishList;

/**
 * One page of wish/wish_list, the servicers I follow: the wish list (entries, gift section,
 * empty-page text) with whether more pages follow and the sync time the next page asks with.
 */
public class CollectBlock extends WishList {
    public int has_more;
    public long last_sync_time;
}
