/*
 * Turns a store's rating, distance and average price into values a view can use directly.
 */
package com.torlenor.xiaoju.customer.model;

import android.text.TextUtils;
import android.view.View;

import com.torlenor.xiaoju.customer.common.model.StoreInfo;

public class StoreCellModel extends StoreBaseCellModel {
    public StoreCellModel(StoreInfo data) {
        super(data);
    }

    /**
     * An empty or unparseable avgRating yields 0f. For example, "4.5" gives 4.5f and "n/a" gives
     * 0f.
     */
    public float getRating() {
        if (TextUtils.isEmpty(data.avgRating)) {
            return 0f;
        }
        try {
            return Float.parseFloat(data.avgRating);
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * Hides the distance when it is null, empty or the literal "false". A value such as "1.2km"
     * stays visible.
     */
    public int getDistanceVisible() {
        if (TextUtils.isEmpty(data.distance)) {
            return View.GONE;
        }
        if (data.distance.equals("false")) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    public String getAvgPrice() {
        return data.avgPrice;
    }
}
