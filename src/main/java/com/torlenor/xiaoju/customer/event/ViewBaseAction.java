/*
 * Contract to show a view with a FilterSign, read its sign back, and hide it.
 */
package com.torlenor.xiaoju.customer.event;

import com.torlenor.xiaoju.customer.common.model.FilterSign;

public interface ViewBaseAction {

    void show(FilterSign sign);

    FilterSign getSign();

    void hide();

}
