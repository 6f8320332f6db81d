/*
 * Wraps one StoreInfo as a CellModel, and StoreHistoryRequest creates one for each search result
 * and each local history entry.
 */
package com.torlenor.xiaoju.customer.model;

import com.solnevel.beyond.model.CellModel;
import com.torlenor.xiaoju.customer.common.model.StoreInfo;

public class StoreHistoryCellModel extends CellModel<StoreInfo> {

    public StoreHistoryCellModel(StoreInfo info) {
        super(info);
    }

}
