/*
 * Builds the two pages of a profile view pager from tab data. Type 0 yields a details page with a
 * bare data object, and any other type yields a status-list page backed by a request object. The
 * adapter keeps the last-created status page and request so the owner can forward refresh, like,
 * follow, delete and favor actions to them. Each forward is skipped until the matching page or
 * request exists.
 */
package com.torlenor.xiaoju.servicer.servicespace.tab;

import android.content.Context;

import com.anbetter.log.MLog;
import com.solnevel.beyond.adapter.BaseViewPagerAdapter;
import com.solnevel.beyond.host.BinderTab;
import com.solnevel.beyond.model.TabData;
import com.torlenor.xiaoju.servicer.servicespace.ServiceHomePageEventHandler;

import java.util.List;

/**
 * 首页 Adapter
 */

public class HomePageAdapter extends BaseViewPagerAdapter<Object, BinderTab> {

    private MyStatusTab mStatusTab;// 个人动态页
    private UserDetailTab mUserDetailTab;// 资料页
    private StatusListRequest mStatusListRequest;// 动态list

    private ServiceHomePageEventHandler mEventHandler;

    public HomePageAdapter(Context context, List<TabData> tabDatas, ServiceHomePageEventHandler eventHandler) {
        super(context, tabDatas);
        mEventHandler = eventHandler;
    }

    @Override
    public Object getDataSource(TabData tabData) {
        // Type 0 has nothing to load and gets a plain new Object. Every other type gets a new
        // StatusListRequest, which overwrites any earlier one held in the field.
        if (tabData.type == 0) {
            return new Object();
        } else {
            mStatusListRequest = new StatusListRequest(tabData);
            return mStatusListRequest;
        }
    }

    @Override
    public BinderTab getTabLayout(Context context, TabData tabData) {
        if (tabData.type == 0) {
            // Built with the adapter's stored mContext rather than the context argument. Only the
            // details page receives the event handler.
            mUserDetailTab = new UserDetailTab(mContext, tabData, mEventHandler);
            return mUserDetailTab;
        } else {
            mStatusTab = new MyStatusTab(mContext, tabData);
            return mStatusTab;
        }
    }

    public void refreshData() {
        if (mStatusTab != null) {
            mStatusTab.refreshData();
        }
    }

    public void changeLike(long dynamicId, int status) {
        MLog.i("---1-------changeLike----------------");
        if (mStatusListRequest != null) {
            MLog.i("------2----changeLike----------------");
            mStatusListRequest.changeLike(dynamicId, status);
        }
    }

    public void changeFollow(long uid, int followStatus) {
        if (mStatusListRequest != null) {
            mStatusListRequest.changeFollow(uid, followStatus);
        }
    }

    public void deleteFeed(long feedId) {
        if (mStatusListRequest != null) {
            mStatusListRequest.deleteFeed(feedId);
        }
    }

    public void addFavor() {
        if (null != mStatusTab) {
            mStatusTab.addFavor();
        }
    }
}
