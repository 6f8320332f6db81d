/*
 * Gives BaseViewPagerAdapter, through two overrides, an OrderListRequest and an OrderTab, each
 * built from the same TabData. Every order page's list request and tab view therefore come from
 * one tab description.
 */
package com.torlenor.xiaoju.order.adapter;

import android.content.Context;

import com.solnevel.beyond.adapter.BaseViewPagerAdapter;
import com.solnevel.beyond.model.TabData;
import com.torlenor.xiaoju.order.model.OrderListRequest;
import com.torlenor.xiaoju.order.tab.OrderTab;

import java.util.List;

public class OrderViewPagerAdapter extends BaseViewPagerAdapter<OrderListRequest, OrderTab> {

    public OrderViewPagerAdapter(Context context, List<TabData> categoryTab) {
        // The tab list goes to the base adapter unchanged; this subclass keeps no state of its
        // own.
        super(context, categoryTab);
    }

    @Override
    public OrderListRequest getDataSource(TabData data) {
        return new OrderListRequest(data);
    }

    @Override
    public OrderTab getTabLayout(Context context, TabData data) {
        return new OrderTab(context, data);
    }
}
