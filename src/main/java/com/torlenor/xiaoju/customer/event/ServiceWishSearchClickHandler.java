/*
 * Single callback that passes the tapped View and its ServiceSearchItem for a wish click.
 */
package com.torlenor.xiaoju.customer.event;

import android.view.View;

import com.torlenor.xiaoju.customer.model.ServiceSearchItem;

public interface ServiceWishSearchClickHandler {

    void clickWish(View view, ServiceSearchItem searchItem);
}
