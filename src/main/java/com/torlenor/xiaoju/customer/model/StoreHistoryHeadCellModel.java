/*
 * Marker cell model with no fields of its own, which passes the given StoreInfo to
 * StoreBaseCellModel unchanged.
 */
package com.torlenor.xiaoju.customer.model;

import com.torlenor.xiaoju.customer.common.model.StoreInfo;

public class StoreHistoryHeadCellModel extends StoreBaseCellModel {

    public StoreHistoryHeadCellModel(StoreInfo storeInfo) {
        super(storeInfo);
    }

}
