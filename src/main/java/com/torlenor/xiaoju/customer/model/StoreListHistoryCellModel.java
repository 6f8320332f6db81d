/*
 * Cell that holds the list of previously chosen stores next to a placeholder StoreInfo. The list
 * reference is stored as given and getHistoryList returns that same reference.
 */
package com.torlenor.xiaoju.customer.model;

import com.torlenor.xiaoju.customer.common.model.StoreInfo;

import java.util.List;

public class StoreListHistoryCellModel extends StoreBaseCellModel {

    private List<StoreInfo> mList;

    public StoreListHistoryCellModel(StoreInfo storeInfo, List<StoreInfo> list) {
        super(storeInfo);
        this.mList = list;
    }

    public List<StoreInfo> getHistoryList() {
        return mList;
    }
}
