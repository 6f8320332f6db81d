/*
 * Shows the order list as a tabbed pager whose tabs come from the type_list of the OrderListInfo
 * passed to setData. Three filter values (userType, servicePublish, categoryType) are shared
 * state: they are copied into every tab's param bundle when tabs are built, offered to the filter
 * popup opened from the action bar, and replaced by onFiltrateResult, which pushes them into live
 * tab data sources. Bus refresh events and the filter result both end by asking existing tab data
 * sources to pull fresh items. Tabs must exist first, so both paths return early until setData has
 * run.
 */
package com.torlenor.xiaoju.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.anbetter.log.MLog;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.solnevel.beyond.adapter.BaseViewPagerAdapter;
import com.solnevel.beyond.fragment.BaseViewPagerFragment;
import com.solnevel.beyond.model.TabData;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.callback.OrderListStatusCallback;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.UserManager;
import com.torlenor.xiaoju.order.adapter.OrderViewPagerAdapter;
import com.torlenor.xiaoju.order.model.OrderDetailInfo;
import com.torlenor.xiaoju.order.model.OrderListInfo;
import com.torlenor.xiaoju.order.model.OrderListRequest;
import com.torlenor.xiaoju.order.model.OrderListTabInfo;
import com.torlenor.xiaoju.order.view.OrderTabView;
import com.torlenor.xiaoju.order.viewmodel.OrderTabViewModel;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseViewPagerFragment<OrderListInfo, OrderTabView, OrderTabViewModel>
        implements OrderTabView, FiltrateOrderPopupView.OnFiltrateListener {

    private final static String TAG = "OrderFragment";
    private int type;
    /**
     * Starts at 1. onActivityCreated sets it to 2 for a servicer and 1 otherwise, and the filter
     * popup may then replace it through onFiltrateResult.
     */
    private int userType = 1;
    /**
     * servicePublish and categoryType start at 0 and change only through onFiltrateResult.
     */
    private int servicePublish = 0;
    private int categoryType = 0;

    /**
     * Reads "type" (default 0) from args into a field, which setData compares with 5 to force a
     * tab selection. The bundle is not set as the fragment's arguments.
     */
    public static OrderFragment newInstance(Bundle args) {
        OrderFragment pthis = new OrderFragment();
        pthis.type = args.getInt("type", 0);
        return pthis;
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle(getContext().getString(R.string._order_title));
        mPageFragmentHost.displayActionBarBack(true);
        // The filter icon is added only while AppConfig.hasReview holds false; otherwise no popup
        // is offered here and onFiltrateResult is never reached from this screen.
        if (AppConfig.hasReview.get() == false) {
            mPageFragmentHost.displayActionBarRightIconWithPadding(R.drawable.shoouye_saixuan, 12,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The popup is seeded with the current filter values and gets this
                            // fragment as listener, so the user's choice comes back through
                            // onFiltrateResult. The reference is kept so onDestroyView can dismiss
                            // it.
                            mFiltratePopupView = new XPopup.Builder(getContext())
                                    .hasStatusBarShadow(true)
                                    .dismissOnTouchOutside(true)
                                    .offsetX(200)
                                    .enableDrag(false)
                                    .asCustom(new FiltrateOrderPopupView(mContext, userType, servicePublish,
                                            categoryType, OrderFragment.this)).show();
                        }
                    });
        }
    }

    public boolean isWaitGrabPage() {
        return false;
    }

    public void showWaitGrabPage(boolean show) {
    }

    @Override
    protected List<TabData> getTabData() {
        return mTabDataList;
    }

    @Override
    public void loadData(boolean check) {
        viewModel.loadData(check);
    }

    @Override
    public void setData(OrderListInfo data) {
        MLog.i(TAG, "setData");
        // The tabs are only built once; later calls just show them again.
        if (mTabDataList == null) {
            // The list is created before type_list is read, so a null or empty type_list still
            // leaves an empty, non-null list, and later calls do not retry the build.
            mTabDataList = new ArrayList<>();
            ArrayList<OrderListTabInfo> infos = data.type_list;
            if (infos != null && infos.size() > 0) {
                for (int i = 0; i < infos.size(); i++) {
                    OrderListTabInfo info = infos.get(i);

                    TabData tabData = new TabData<>();

                    tabData.host = this;
                    tabData.title = info.title;
                    tabData.type = info.type;
                    // Each tab gets its own bundle holding the filter values as they are at build
                    // time; onFiltrateResult later swaps in a new bundle per tab.
                    Bundle bundle = new Bundle();
                    bundle.putInt("userType", userType);
                    bundle.putInt("servicePublish", servicePublish);
                    bundle.putInt("categoryType", categoryType);

                    tabData.param = bundle;
                    mTabDataList.add(tabData);
                    // If several entries have current set to 1, the last one wins: flags at
                    // indexes 1 and 3 select index 3. If none is set, mRestoreSelectedPanel keeps
                    // the value it already had.
                    if (info.current == 1) {
                        mRestoreSelectedPanel = i;
                    }
                }
                // A type of 5 overrides any current flag and selects index 4, the fifth tab.
                if (type == 5) {
                    mRestoreSelectedPanel = 4;
                }
            }
        }
        // Runs on every call, including calls that skip the build, so a reload shows the existing
        // tabs again at the stored index.
        showTabs(mRestoreSelectedPanel);
    }

    @Override
    protected BaseViewPagerAdapter createAdapter(Context context, List<TabData> dataList) {
        return new OrderViewPagerAdapter(context, dataList);
    }

    @Override
    protected OrderTabViewModel createViewModel() {
        return new OrderTabViewModel();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.order_tab_fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set when the activity is created, so it reflects the current user and overwrites any
        // earlier filter choice for userType if this runs again.
        userType = UserManager.get().isServicer() ? 2 : 1;
    }

    @Override
    public void onResume() {
        super.onResume();

        MLog.i(TAG, "onResume");
    }

    /**
     * These three handlers ignore their payload and only call refresh; the two with explicit event
     * codes are delivered on the main thread.
     */
    @Subscribe(code = EventType.OBSERVABLE_REFRESH_ORDER_LIST, threadMode = ThreadMode.MAIN)
    public void onRefreshOrderTabs(String msg) {
        MLog.i(TAG, "onRefreshOrderTabs");
        refresh();
    }

    @Subscribe(code = EventType.OBSERVABLE_UPDATE_ORDER_LIST_STATUS, threadMode = ThreadMode.MAIN)
    public void onRefreshOrder(OrderDetailInfo msg) {
        MLog.i(TAG, "onRefreshOrder");
        refresh();
    }

    /**
     * 订单列表各种操作执行完成，用来刷新各种订单列表
     */
    @Subscribe
    public void refreshCellList(OrderListStatusCallback data) {
        MLog.i(TAG, "refreshCellList");
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps an open popup from outliving the fragment's view. The field stays
        // null until the filter icon is first tapped.
        if (mFiltratePopupView != null) {
            mFiltratePopupView.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        MLog.i(TAG, "onDestroy");
        resetInstanceState();
        super.onDestroy();
    }

    /**
     * Asks every tab that already has a data source to reload from the top. Tabs that were never
     * opened have no source and are skipped. This does nothing if it runs before setData has
     * created mTabDataList.
     */
    public void refresh() {
        if (mTabDataList == null) {
            return;
        }
        for (TabData tab : mTabDataList) {
            if (tab.dataSource != null) {
                OrderListRequest data = (OrderListRequest) tab.dataSource;
                data.pullToRefreshItems();
            }
        }
    }

    private BasePopupView mFiltratePopupView;

    /**
     * The parameters shadow the fields, so the this. assignments are what store the choice. They
     * are stored even when no tabs exist yet, so a later setData builds its tab bundles from them.
     */
    @Override
    public void onFiltrateResult(int userType, int servicePublish, int categoryType) {
        //刷新页面
        this.userType = userType;
        this.servicePublish = servicePublish;
        this.categoryType = categoryType;
        //重新设置
        if (mTabDataList == null) {
            return;
        }
        // Every tab gets a fresh bundle so param always carries the latest filter. Tabs that
        // already have an OrderListRequest are updated in place and reloaded at once.
        for (TabData tab : mTabDataList) {
            Bundle bundle = new Bundle();
            bundle.putInt("userType", userType);
            bundle.putInt("servicePublish", servicePublish);
            bundle.putInt("categoryType", categoryType);

            tab.param = bundle;

            if (tab.dataSource instanceof OrderListRequest) {
                OrderListRequest list = (OrderListRequest) tab.dataSource;
                list.setParameter(userType, servicePublish, categoryType);
                list.pullToRefreshItems();
            }
        }
    }
}
