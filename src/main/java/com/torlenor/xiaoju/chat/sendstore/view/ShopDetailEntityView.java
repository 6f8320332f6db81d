/*
 * View contract for the shop detail list, which can also ask for location permission.
 */
package com.torlenor.xiaoju.chat.sendstore.view;

import com.solnevel.beyond.view.BaseListView;
import com.torlenor.xiaoju.chat.sendstore.model.ShopDetailEntityRequest;

public interface ShopDetailEntityView extends BaseListView<ShopDetailEntityRequest> {
    void requestLocationPermission();

    boolean hasRequestPermission();
}
