/*
 * Maps each tab's TabData to one pager page: a SpeedyListRequest as that page's data source and a
 * SpeedyTab as its view, both built from the same TabData.
 */
package com.torlenor.xiaoju.servicer.publish.manager;

import android.content.Context;

import com.solnevel.beyond.adapter.BaseViewPagerAdapter;
import com.solnevel.beyond.model.TabData;

import java.util.List;

public class SpeedyManagerAdapter extends BaseViewPagerAdapter<SpeedyListRequest, SpeedyTab> {

    public SpeedyManagerAdapter(Context context, List<TabData> tabDataList) {
        super(context, tabDataList);
    }

    @Override
    public SpeedyListRequest getDataSource(TabData data) {
        return new SpeedyListRequest(data);
    }

    @Override
    public SpeedyTab getTabLayout(Context context, TabData tabData) {
        return new SpeedyTab(context, tabData);
    }
}
