/*
 * Hosts the speedy management screen as a tabbed pager. The view model loads one
 * SpeedyManagerBlock, setData turns its type_list into TabData, and the adapter builds a SpeedyTab
 * for each entry. The tab list is built only from the first block received, so later reloads
 * re-show the same tabs instead of rebuilding them.
 */
package com.torlenor.xiaoju.servicer.publish.manager;

import android.content.Context;
import android.os.Bundle;

import com.solnevel.beyond.adapter.BaseViewPagerAdapter;
import com.solnevel.beyond.fragment.BaseViewPagerFragment;
import com.solnevel.beyond.model.TabData;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.order.model.OrderListTabInfo;

import java.util.ArrayList;
import java.util.List;

public class SpeedyManagerFragment extends BaseViewPagerFragment<SpeedyManagerBlock, SpeedyManagerView, SpeedyManagerViewModel> implements SpeedyManagerView {

    private int type;

    /**
     * The bundle must be non-null; a missing "type" key yields 0.
     */
    public static SpeedyManagerFragment newInstance(final Bundle bundle) {
        SpeedyManagerFragment fragment = new SpeedyManagerFragment();
        fragment.type = bundle.getInt("type", 0);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.order_tab_fragment;
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle("发约管理");
        mPageFragmentHost.displayActionBarBack(true);
    }

    @Override
    public void showWaitGrabPage(boolean show) {

    }

    @Override
    public boolean isWaitGrabPage() {
        return false;
    }

    @Override
    protected List<TabData> getTabData() {
        return mTabDataList;
    }


    @Override
    protected BaseViewPagerAdapter createAdapter(Context context, List<TabData> dataList) {
        return new SpeedyManagerAdapter(context, dataList);
    }

    @Override
    protected SpeedyManagerViewModel createViewModel() {
        return new SpeedyManagerViewModel();
    }

    @Override
    public void loadData(boolean refresh) {
        viewModel.loadData(refresh);
    }

    /**
     * Tabs are built only while mTabDataList is null, so refreshes keep the first set. Each tab
     * points back at this fragment as host. The tab flagged current == 1 becomes the restored
     * selection, and if several are flagged the last one wins. With a null or empty type_list the
     * list stays empty.
     */
    @Override
    public void setData(SpeedyManagerBlock data) {
        if (mTabDataList == null) {
            mTabDataList = new ArrayList<>();
            ArrayList<OrderListTabInfo> typeList = data.type_list;
            if (typeList != null && typeList.size() > 0) {
                for (int i = 0; i < typeList.size(); i++) {
                    OrderListTabInfo orderListTabInfo = typeList.get(i);
                    TabData tabData = new TabData();
                    tabData.host = this;
                    tabData.title = orderListTabInfo.title;
                    tabData.type = orderListTabInfo.type;
                    mTabDataList.add(tabData);
                    if (orderListTabInfo.current == 1) {
                        mRestoreSelectedPanel = i;
                    }
                }
            }
        }
        // Runs on every setData, including calls that skip building the tabs.
        showTabs(0);
    }

}
