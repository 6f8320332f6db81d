/*
 * Builds, for each TabData in the view pager, one list tab and one data request. Every request
 * shares the HomeBlock and tab list and filters by the tab type, the sex opposite to the stored
 * user sex, and the nationwide city value. Tabs of type 1 become HomeHotListTab and all other tabs
 * become HomeListTab. The latest tab of each kind is kept for callers through the getters.
 */
package com.torlenor.xiaoju.home2;

import android.content.Context;

import com.solnevel.beyond.adapter.BaseViewPagerAdapter;
import com.solnevel.beyond.model.TabData;
import com.solnevel.beyond.tab.BaseListTab;
import com.torlenor.xiaoju.home.home.HomeListRequest;
import com.torlenor.xiaoju.home.home.model.HomeBlock;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;

import java.util.List;

public class HomeTabAdapter extends BaseViewPagerAdapter<HomeListRequest, BaseListTab> {

    private HomeBlock mHomeBlock;

    public HomeTabAdapter(Context context, List<TabData> tabDataList, HomeBlock homeBlock) {
        super(context, tabDataList);
        this.mHomeBlock = homeBlock;
    }

    @Override
    public HomeListRequest getDataSource(TabData item) {
        HomeListRequest dataRequest = new HomeListRequest(mHomeBlock, mTabDataList, 0);
        // list the opposite sex of the current user
        int oppositeSex = AppConfig.sex.get().intValue() == Constants.SEX_FEMALE ? Constants.SEX_MALE : Constants.SEX_FEMALE;
        // The tab's type becomes the first filter value; any stored sex other than SEX_FEMALE
        // gives a female filter.
        dataRequest.setParameter(item.type, oppositeSex, "全国");

        return dataRequest;
    }

    @Override
    public BaseListTab getTabLayout(Context context, TabData item) {
        // type 1 is the hot list tab
        if (item.type == 1) {
            mHomeHotListTab = new HomeHotListTab(context, item);
            return mHomeHotListTab;
        }

        // Each call overwrites the field, so with several non-hot tabs the getter returns only the
        // last one created.
        mHomeListTab = new HomeListTab(context, item);
        return mHomeListTab;
    }

    private HomeListTab mHomeListTab;
    private HomeHotListTab mHomeHotListTab;

    public HomeListTab getHomeListTab() {
        return mHomeListTab;
    }

    public HomeHotListTab getHomeHotListTab() {
        return mHomeHotListTab;
    }
}
