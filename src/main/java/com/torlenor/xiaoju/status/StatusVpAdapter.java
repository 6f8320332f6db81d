/*
 * Builds the two feed pages for the pager: each TabData gets a new DiscoverListRequest as its data
 * source and a DiscoverTab as its view. The adapter keeps the follow tab and the square tab in
 * fields, so the fragment can reload, pull-refresh or filter one page by name. Every such call
 * does nothing until that page's view has been created.
 */
package com.torlenor.xiaoju.status;

import android.content.Context;

import com.solnevel.beyond.adapter.BaseViewPagerAdapter;
import com.solnevel.beyond.model.BaseListRequest;
import com.solnevel.beyond.model.TabData;
import com.torlenor.xiaoju.status.tab.DiscoverListRequest;
import com.torlenor.xiaoju.status.tab.DiscoverTab;

import java.util.List;

public class StatusVpAdapter extends BaseViewPagerAdapter<BaseListRequest, DiscoverTab> {

    /**
     * The last view built for a type 0 tab.
     */
    private DiscoverTab mDiscoverFollowTab;
    /**
     * The last view built for any tab whose type is not 0.
     */
    private DiscoverTab mDiscoverTab;

    public StatusVpAdapter(Context context, List<TabData> tabDataList) {
        super(context, tabDataList);
    }

    @Override
    public BaseListRequest getDataSource(TabData tabData) {

        // Each call creates a new request bound to the given tab.
        return new DiscoverListRequest(tabData);
    }

    @Override
    public DiscoverTab getTabLayout(Context context, TabData tabData) {

        DiscoverTab tabLayout;
        // Type 0 goes to the follow field, and any other type goes to the square field. Building a
        // tab again replaces the stored view.
        if (tabData.type == 0) {
            mDiscoverFollowTab = new DiscoverTab(context, tabData);
            tabLayout = mDiscoverFollowTab;
        } else {
            mDiscoverTab = new DiscoverTab(context, tabData);
            tabLayout = mDiscoverTab;
        }

        return tabLayout;
    }

    public void refreshFollowData() {

        if (mDiscoverFollowTab != null) {
            mDiscoverFollowTab.refreshData();
        }
    }

    public void refreshFollowData2() {

        if (mDiscoverFollowTab != null) {
            mDiscoverFollowTab.refreshData2();
        }
    }

    public void refreshData() {

        if (mDiscoverTab != null) {
            mDiscoverTab.refreshData();
        }
    }

    public void refreshData2() {

        if (mDiscoverTab != null) {
            mDiscoverTab.refreshData2();
        }
    }

    /**
     * Only the square page can be filtered by gender.
     */
    public void loadDataByGender(int gender) {
        if (mDiscoverTab != null) {
            mDiscoverTab.loadDataByGender(gender);
        }
    }

    // 下拉刷新广场
    public void autoRefresh() {

        if (mDiscoverTab != null) {
            mDiscoverTab.pullRefresh();
        }
    }

    // 下拉刷新关注
    public void autoRefreshFollow() {

        if (mDiscoverFollowTab != null) {
            mDiscoverFollowTab.pullRefresh();
        }
    }
}
