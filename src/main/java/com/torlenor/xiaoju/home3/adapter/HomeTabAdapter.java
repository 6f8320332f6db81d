/*
 * Supplies the home screen's ViewPager with one list tab per TabData. getTabLayout chooses the tab
 * class from the tab's type, and getDataSource gives each tab a HomeListRequest built from the
 * same HomeBlock. The adapter remembers the last recommend tab and the last list tab it created so
 * that callers can reach them.
 */
package com.torlenor.xiaoju.home3.adapter;

import android.content.Context;

import com.solnevel.beyond.adapter.BaseViewPagerAdapter;
import com.solnevel.beyond.model.TabData;
import com.solnevel.beyond.tab.BaseListTab;
import com.torlenor.xiaoju.home3.HomeListRequest;
import com.torlenor.xiaoju.home3.HomeListTab;
import com.torlenor.xiaoju.home3.HomeRecommendTab;
import com.torlenor.xiaoju.home3.model.HomeBlock;

import java.util.List;

/**
 * 首页列表adapter
 */
public class HomeTabAdapter extends BaseViewPagerAdapter<HomeListRequest, BaseListTab> {
    private HomeRecommendTab mHomeRecommendTab;
    private HomeListTab mHomeListTab;
    /**
     * The same block is passed to every HomeListRequest made by getDataSource.
     */
    private HomeBlock mHomeBlock;

    public HomeTabAdapter(Context context, List<TabData> tabs, HomeBlock homeBlock) {
        super(context, tabs);
        mHomeBlock=homeBlock;
    }

    @Override
    public HomeListRequest getDataSource(TabData tab) {
        return new HomeListRequest(mHomeBlock, tab);
    }

    @Override
    public BaseListTab getTabLayout(Context context, TabData tab) {
        BaseListTab baseListTab;
        // Type 0 gets the recommend tab, and every other type gets a plain list tab. When several
        // tabs have the same kind, the field keeps only the last one created, and it stays null
        // until one exists.
        if (tab.type == 0) {
            baseListTab = mHomeRecommendTab = new HomeRecommendTab(context, tab);
        } else {
            baseListTab = mHomeListTab = new HomeListTab(context, tab);
        }
        return baseListTab;
    }

    public HomeListTab getHomeListTab() {
        return mHomeListTab;
    }

    public HomeRecommendTab getHomeRecommendTab() {
        return mHomeRecommendTab;
    }
}
