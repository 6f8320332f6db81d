/*
 * View contract bound to StoreDetailInfo, with one extra hook for showing distance.
 */
package com.torlenor.xiaoju.customer.view;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.customer.model.StoreDetailInfo;

public interface StoreDetailView extends MvvmBaseView<StoreDetailInfo> {
    void showDistance();
}
