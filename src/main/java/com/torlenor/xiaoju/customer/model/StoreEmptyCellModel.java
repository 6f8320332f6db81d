/*
 * Adds no fields or behaviour beyond its own type, and the StoreInfo it receives goes unchanged to
 * the StoreBaseCellModel constructor.
 */
package com.torlenor.xiaoju.customer.model;

import com.torlenor.xiaoju.customer.common.model.StoreInfo;

/**
 * 处理商家为空的情况
 */
public class StoreEmptyCellModel extends StoreBaseCellModel {

    public StoreEmptyCellModel(StoreInfo storeInfo) {
        super(storeInfo);
    }

}
