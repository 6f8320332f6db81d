/*
 * Wraps a StoreInfo in a CellModel and adds a public int type field.
 */
package com.torlenor.xiaoju.customer.model;

import com.solnevel.beyond.model.CellModel;
import com.torlenor.xiaoju.customer.common.model.StoreInfo;

public class StoreBaseCellModel extends CellModel<StoreInfo> {
    public int type;
    public StoreBaseCellModel(StoreInfo data) {
        super(data);
    }


}
