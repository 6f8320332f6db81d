/*
 * Click handlers for the store phone, choose, address, image and comment views, each receiving the
 * tapped View.
 */
package com.torlenor.xiaoju.customer.event;

import android.view.View;

public interface ShopDetailEventHandler {

    void onClickStorePhone(View view);

    void onClickStoreChoose(View view);

    void onClickStoreAddress(View view);

    void onClickStoreImg(View view);

    void onClickStoreComment(View view);
}
