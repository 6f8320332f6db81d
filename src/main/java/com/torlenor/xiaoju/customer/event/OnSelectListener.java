/*
 * Callback that receives a chosen FilterSign through getValue.
 */
package com.torlenor.xiaoju.customer.event;

import com.torlenor.xiaoju.customer.common.model.FilterSign;

public interface OnSelectListener {

    void getValue(FilterSign sign);

}
