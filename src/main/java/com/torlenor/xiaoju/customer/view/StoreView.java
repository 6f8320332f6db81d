/*
 * Paging list view contract typed on StoreRequest that also receives a city list with the current
 * city, plus two location-related callbacks.
 */
package com.torlenor.xiaoju.customer.view;

import com.solnevel.beyond.view.BasePagingListView;
import com.torlenor.xiaoju.customer.model.StoreRequest;
import com.torlenor.xiaoju.lbs.bean.LocationInfo;

import java.util.ArrayList;

public interface StoreView extends BasePagingListView<StoreRequest> {

    void updateCityShow(ArrayList<String> dateList, String currentCity);
    void locationError(LocationInfo locationInfo);
    void locationNotList();
}
