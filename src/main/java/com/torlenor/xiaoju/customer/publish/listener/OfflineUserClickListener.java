/*
 * Callback interface that receives the uid string of a clicked offline user.
 */
package com.torlenor.xiaoju.customer.publish.listener;

public interface OfflineUserClickListener {
    void onOfflineUserClick(String userUid);
}
