/*
 * Shows a paged list of stores with a city picker, a search entry and a floating filter tab bar,
 * driven by a StoreViewModel. loadData either reloads the list or reads the launch bundle and gets
 * the location, requesting ACCESS_FINE_LOCATION through the generated permission dispatcher when
 * needed. setData applies each StoreRequest result: the empty view, the city button and the
 * history shop count, which decides when floatTabView shows. Filter picks flow from ExpandTabView
 * through getValue into setFilterPostData, which reloads the list. Tapping a history store goes
 * back and posts a DatingAddress on RxBus. History count, tab visibility and filter data are saved
 * in recordState and read back in restoreState.
 */
package com.torlenor.xiaoju.customer;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnevel.beyond.adapter.BaseListAdapter;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.fragment.BasePagingListFragment;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.solnevel.beyond.permission.Permission;
import com.solnevel.beyond.permission.XPermissions;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.ObserverAdapter;
import com.torlenor.xiaoju.customer.adapter.StoreListAdapter;
import com.torlenor.xiaoju.customer.common.dialog.WheelDialogFragment;
import com.torlenor.xiaoju.customer.common.model.FilterInfo;
import com.torlenor.xiaoju.customer.common.model.FilterSign;
import com.torlenor.xiaoju.customer.common.model.StoreBlock;
import com.torlenor.xiaoju.customer.common.model.StoreInfo;
import com.torlenor.xiaoju.customer.common.widget.ExpandTabView;
import com.torlenor.xiaoju.customer.common.widget.TabViewClickListener;
import com.torlenor.xiaoju.customer.conts.CustomerConstants;
import com.torlenor.xiaoju.customer.event.OnSelectListener;
import com.torlenor.xiaoju.customer.model.DatingAddress;
import com.torlenor.xiaoju.customer.model.StoreCellModel;
import com.torlenor.xiaoju.customer.model.StoreRequest;
import com.torlenor.xiaoju.customer.view.OnStoreListCallback;
import com.torlenor.xiaoju.customer.view.StoreView;
import com.torlenor.xiaoju.customer.viewmodel.StoreViewModel;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.lbs.bean.LocationInfo;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.CollectionUtils;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * Description：店铺列表
 */
@RuntimePermissions
public class StoreListFragment extends BasePagingListFragment<StoreRequest, StoreView, StoreViewModel> implements StoreView, FlexibleDividerDecoration.SizeProvider, OnItemClickListener<IModel>, OnStoreListCallback, OnSelectListener, PtrUIHandler {
    /**
     * Log tag for the MLog calls in this class.
     */
    public static String TAG = "StoreListFragment";
    private TextView mTvCityBtn;
    private View mStoreSearchLayout;
    private PtrFrameLayout ptr_refresh_layout;
    private RelativeLayout mDataLayout;
    private Bundle mBundle;
    private ExpandTabView floatTabView;
    /**
     * Only assigned in restoreState from saved state; when present it rebuilds the floating tab
     * bar's filters.
     */
    ArrayList<FilterInfo> filterInfos;//用于保存过滤参数
    /**
     * Stays true until the first setData, so the first result resets the history count and scroll
     * position even though it is not a pull-to-refresh.
     */
    private boolean isInitFirst = true;//初始加载
    /**
     * Latest StoreBlock from setData, or the one restored in onViewCreated; updateShowFloatView
     * reads its banner, so it must be non-null before that call.
     */
    private StoreBlock mStoreBlock = null;
    /**
     * History shop count. Zero keeps the floating tab bar always visible and lets the pull offset
     * move it. A positive count hides the bar while the first item is at the top, and makes
     * smoothMoveToPosition measure the row at position 1 instead of 0.
     */
    private int mHistoryShopCount;
    /**
     * Restored visibility flag, consumed once by the next setData to force the floating tab bar
     * visible.
     */
    private boolean isTabOutViewShow;
    /**
     * Kept so that tapping the city button while the wheel is open dismisses it instead of opening
     * another one.
     */
    private WheelDialogFragment mWheelDialog;
    /**
     * Held so that onDestroy can dismiss the location-limited dialog.
     */
    private ConfirmDialog mLimitedDialog;

    /**
     * The bundle is kept in a field rather than passed through setArguments; loadData hands it to
     * initIntentData only while the view model reports its data is not ready.
     */
    public static StoreListFragment newInstance(Bundle bundle) {
        StoreListFragment fragment = new StoreListFragment();
        fragment.mBundle = bundle;
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_store_list;
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);//设置是否显示ActionBar或Toolbar
        mPageFragmentHost.setActionBarTitle("约会地点");
        mPageFragmentHost.displayActionBarBack(true);
    }

    /**
     * Supplies a fresh, empty StoreRequest as the paging list object; createAdapter later receives
     * a StoreRequest and wraps it in StoreListAdapter.
     */
    @Override
    protected StoreRequest getList() {
        return new StoreRequest();
    }

    @Override
    protected StoreViewModel createViewModel() {
        return new StoreViewModel();
    }

    @Override
    protected void addItemDecoration() {
        // Divider color comes from a resource, and the per-position size comes from dividerSize
        // through this SizeProvider. A divider is also drawn after the last item.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color._black92)
                .sizeProvider(this)
                .showLastDivider()
                .build());
    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        // Every position gets the same thickness, regardless of position or parent.
        return mContext.getResources().getDimensionPixelSize(R.dimen.line_divider_width);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MLog.i("onViewCreated");
        mTvCityBtn = view.findViewById(R.id.tv_city);
        mStoreSearchLayout = view.findViewById(R.id.store_search_layout);
        floatTabView = view.findViewById(R.id.floatTabView);

        // Reapplies the float view only when a saved StoreBlock exists, which keeps
        // updateShowFloatView from dereferencing a null block.
        if (savedInstanceState != null && savedInstanceState.getParcelable("StoreBlock") != null) {
            MLog.i(TAG, "恢复按钮绑定的一些数据");
            mStoreBlock = savedInstanceState.getParcelable("StoreBlock");
            updateShowFloatView();
        }

        // Tapping a tab opens that tab's popup, anchored on the tapped layout.
        floatTabView.setTabListener(new TabViewClickListener() {
            @Override
            public void onClickTab(RelativeLayout v, FilterSign filterSign) {
                floatTabView.popShow(v, filterSign);
            }
        });

        mDataLayout = view.findViewById(R.id.fl_data_list);
        ptr_refresh_layout = view.findViewById(R.id.ptr_refresh_layout);
        // Registers this fragment as a PtrUIHandler so that onUIPositionChange follows the
        // pull-down offset.
        ptr_refresh_layout.addPtrUIHandler(this);

        // Binds the search and city click handlers once the views are found.
        onClickSearch(view.findViewById(R.id.fl_search));
        onClickCity();

        // Visibility rule for the floating tab bar. With history shops (for example, 3), it is
        // hidden while the first visible position is 0 and shown from position 1 on. With a count
        // of 0 it is always shown.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Only used inside onScrollStateChanged to hold the latest state.
            int currentState;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                currentState = newState;
                if (currentState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The cast assumes the base class installs a LinearLayoutManager; any other
                    // manager would throw here.
                    int firstVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
                    MLog.i(TAG, "onScrollStateChanged firstVisibleItemPosition: " + firstVisibleItemPosition);
                    MLog.i(TAG, "onScrollStateChanged mHistoryShopCount: " + mHistoryShopCount);
                    if (mHistoryShopCount > 0) {
                        if (firstVisibleItemPosition >= 1) {
                            floatTabView.setVisibility(View.VISIBLE);
                        } else {
                            floatTabView.setVisibility(View.GONE);
                        }
                    } else {
                        floatTabView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Repeats the idle rule on every scroll delta, so the bar toggles during a drag or
                // fling and not only when scrolling stops.
                int firstVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
                MLog.i(TAG, "onScrolled firstVisibleItemPosition: " + firstVisibleItemPosition);
                MLog.i(TAG, "onScrolled mHistoryShopCount: " + mHistoryShopCount);
                if (mHistoryShopCount > 0) {
                    if (firstVisibleItemPosition >= 1) {
                        floatTabView.setVisibility(View.VISIBLE);
                    } else {
                        floatTabView.setVisibility(View.GONE);
                    }
                } else {
                    floatTabView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void onClickCity() {
        // Each tap on the city button toggles the city wheel dialog.
        RxView.clicks(mTvCityBtn, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showCityWheel();
            }
        });
    }

    private void onClickSearch(View searchView) {
        RxView.clicks(searchView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Passes the chosen city, location, category, caller code and previously chosen
                // stores to the history screen.
                Bundle bundle = new Bundle();
                bundle.putString("choose_city_name", viewModel.getChosenCity());
                bundle.putParcelable("location_info", viewModel.getLocationInfo());
                bundle.putParcelable("category_data", viewModel.categoryInfo);
                bundle.putInt("page_from", viewModel.pageFrom);
                bundle.putParcelableArrayList("filter_history_list", getHistoryById());//历史数据
                Navigator.goToStoreHistory(bundle);
            }
        });
    }

    /**
     * Returns the stored StoreInfo entries whose shopId appears in the comma-separated
     * mList.historyShopIdStr, in that id order. For example, ids "7,3" and a stored list of shops
     * 3, 7 and 9 give [7, 3]. If either string is empty, the result is an empty list. If a stored
     * list holds two entries with the same id, both are added.
     */
    private ArrayList<StoreInfo> getHistoryById() {
        ArrayList<StoreInfo> list = new ArrayList<>();
        if (TextUtils.isEmpty(mList.historyShopIdStr)) return list;

        if (TextUtils.isEmpty(AppConfig.chooseStoreList.get())) return list;

        String[] historyShopIdArray = mList.historyShopIdStr.split(",");
        // The anonymous TypeToken carries the generic List<StoreInfo> type so that Gson builds
        // StoreInfo elements rather than untyped maps.
        ArrayList<StoreInfo> jsonList = new Gson().fromJson(AppConfig.chooseStoreList.get(), new TypeToken<List<StoreInfo>>() {
        }.getType());
        for (String shopId : historyShopIdArray) {
            for (StoreInfo historyItem : jsonList) {
                if (TextUtils.equals(historyItem.shopId, shopId)) {
                    list.add(historyItem);
                }
            }
        }
        return list;
    }

    @Override
    protected BaseListAdapter createAdapter(StoreRequest list) {
        return new StoreListAdapter(list, this);
    }

    @Override
    protected void setOnItemClickListeners() {
        super.setOnItemClickListeners();
        // Routes item taps to onItemClick below after the base class sets up its own listeners.
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void loadData() {
        MLog.i("loadData");
        // Once data is ready, only the list is reloaded, with false. City and filter changes call
        // loadListData with true instead.
        if (viewModel.isDataReady()) {
            viewModel.loadListData(false);
        } else {
            // The launch bundle is read only on this not-ready path, before location or list
            // loading starts.
            viewModel.initIntentData(mBundle);
            // With the location group already granted, the view model loads directly. Otherwise
            // the dispatcher asks for ACCESS_FINE_LOCATION, which ends in
            // onLocationNeedsPermission or one of the two denial handlers.
            if (XPermissions.isHasPermission(mContext, Permission.Group.LOCATION)) {
                viewModel.loadData();
            } else {
                StoreListFragmentPermissionsDispatcher.onLocationNeedsPermissionWithPermissionCheck(this);
            }
        }
    }

    @Override
    public void setData(StoreRequest data) {
        super.setData(data);

        // When the view model has no usable data, an empty page with a message replaces
        // mDataLayout. Otherwise the search bar and city button are shown.
        if (!viewModel.isDataReady()) {
            showEmptyMessage(mDataLayout, R.drawable.blank_page_qiangdan, "未找到合适店铺");
        } else {
            hideEmptyView();
            mStoreSearchLayout.setVisibility(View.VISIBLE);
            updateCityShow(viewModel.cityList, viewModel.getChosenCity());
            mTvCityBtn.setText(viewModel.getChosenCity());
        }

        MLog.i(TAG, "isInitFirst: " + isInitFirst);
        MLog.i(TAG, "mList.isPullToRefresh(): " + mList.isPullToRefresh());
        // Any exception in here, such as a null StoreBlock, is printed, and the remaining steps
        // are skipped.
        try {
            mStoreBlock = data.getStoreBlock();
            viewModel.initHistory(mStoreBlock.history_shop);
            // The history count is recomputed only on pull-to-refresh or the first load, so later
            // page loads keep the earlier count. A null history list counts as 0.
            if (mList.isPullToRefresh() || isInitFirst) {
                isInitFirst = false;
                if (mStoreBlock.history_shop != null) {
                    mHistoryShopCount = mStoreBlock.history_shop.size();
                } else {
                    mHistoryShopCount = 0;
                }
                MLog.i(TAG, "mHistoryShopCount: " + mHistoryShopCount);
                // Scrolling to the top makes the list match updateShowFloatView, which sets
                // visibility as if position 0 were first visible.
                mRecyclerView.scrollToPosition(0);
                updateShowFloatView();
            }

            // One-shot restore: the bar is forced visible once after a state restore, then the
            // flag is cleared.
            if (isTabOutViewShow) {
                isTabOutViewShow = false;
                floatTabView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateShowFloatView() {
        // Starts hidden when history shops exist and visible otherwise, then rebuilds the filter
        // tabs from the block's banner.
        floatTabView.setVisibility(mHistoryShopCount > 0 ? View.GONE : View.VISIBLE);
        floatTabView.initFilterData(this, mStoreBlock.banner);
    }

    @Override
    public void updateCityShow(ArrayList<String> cityList, String chosenCity) {
        // An empty or null city list hides the city button entirely.
        if (CollectionUtils.isEmpty(cityList)) {
            mTvCityBtn.setVisibility(View.GONE);
            return;
        }

        mTvCityBtn.setVisibility(View.VISIBLE);
        mTvCityBtn.setText(chosenCity);
        // A single city shows no arrow. Two or more show the triangle, whose bounds must be set by
        // hand because setCompoundDrawables uses the drawable's existing bounds.
        if (cityList.size() == 1) {
            mTvCityBtn.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable img_off = mContext.getResources().getDrawable(R.drawable.triangle);
            img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
            mTvCityBtn.setCompoundDrawables(null, null, img_off, null);
        }
    }

    private void showCityWheel() {
        // Acts as a toggle: if the wheel is showing it is dismissed; otherwise a new one opens
        // with the city list and the button's current text preselected.
        if (mWheelDialog != null && mWheelDialog.getDialog() != null && mWheelDialog.getDialog().isShowing()) {
            mWheelDialog.dismiss();
        } else {
            mWheelDialog = WheelDialogFragment.createInstance(viewModel.cityList, "", mTvCityBtn.getText().toString());
            mWheelDialog.setonSelectedListener(new WheelDialogFragment.OnSelectedListener() {
                @Override
                public void onItemSelected(Object data) {
                    // The selected item is cast to a String city name, recorded in the view model,
                    // and the list is reloaded with true.
                    String chooseCityName = (String) data;
                    viewModel.chooseCityCompleted(chooseCityName);
                    viewModel.loadListData(true);
                }

                @Override
                public void onCanceled() {

                }
            });
            mWheelDialog.show(getChildFragmentManager(), "WheelDialogFragment");
        }
    }

    @Override
    public void locationError(LocationInfo locationInfo) {

    }

    @Override
    public void locationNotList() {
        // Shown when the located city is not in the list; confirming opens the city wheel so a
        // city can be picked by hand.
        new ConfirmDialog(mContext)
                .setMessage("你当前定位城市并未开放").setLeftTitle("我知道了")
                .onlyShowOK()
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        dialog.dismiss();
                        showCityWheel();
                    }
                }).show();
    }

    @Override
    public void onItemClick(View view, IModel model, int position) {
        // Only StoreCellModel items open the store detail page; other item models are ignored.
        if (model instanceof StoreCellModel) {
            StoreInfo data = ((StoreCellModel) model).getData();
            Navigator.goToStoreDetail(data.shopId, viewModel.pageFrom, viewModel.getChosenCity());
        }
    }

    @Override
    public void onClick(View view, IModel item, int position, int clickAction) {

    }

    /**
     * Builds the address sent back to the caller. longLat is set only when both coordinates are
     * non-empty; for example, "121.4" and "31.2" give "121.4,31.2".
     */
    public DatingAddress getReleaseAddress(StoreInfo data) {
        DatingAddress address = new DatingAddress();
        address.address = data.address;
        address.gymFrom = 1;//1 表示从店铺列表选
        address.gymId = data.shopId;
        address.gymName = data.shopName;
        address.cityName = viewModel.getChosenCity();
        if (!TextUtils.isEmpty(data.longitude) && !TextUtils.isEmpty(data.latitude)) {
            address.longLat = data.longitude + "," + data.latitude;
        }
        return address;
    }

    @Override
    public void setFilterPostData(HashMap<String, String> filterPostData) {
        // Stores the filter map, reloads with true and shows loading. The list is scrolled to the
        // top only when the current block has at least one history shop.
        viewModel.setFilterPostData(filterPostData);
        viewModel.loadListData(true);
        showLoading(false);
        if (mStoreBlock != null && mStoreBlock.history_shop != null && mStoreBlock.history_shop.size() > 0) {//如果有历史数据,回 滚到第一个位置
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void smoothMoveToPosition(final int mPos) {
        // After 100 ms, measures the row at layout position 0 (no history) or 1 (history present)
        // and scrolls by its top to bring that row to the top. For example, a top of 240 gives
        // scrollBy(0, 240). A missing holder or a negative top scrolls by 0. It then opens the
        // filter popup at mPos.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    View firstView = null;
                    if (mRecyclerView != null) {
                        if (mHistoryShopCount == 0) {
                            RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForLayoutPosition(0);
                            if (viewHolder != null) {
                                firstView = viewHolder.itemView;
                            }
                        } else {
                            RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForLayoutPosition(1);
                            if (viewHolder != null) {
                                firstView = viewHolder.itemView;
                            }
                        }
                    }

                    int top = firstView == null ? 0 : firstView.getTop();//取筛选栏所在列表项的top
                    if (top < 0) top = 0;  //负值按0处理
                    if (mRecyclerView != null) {
                        mRecyclerView.scrollBy(0, top);  //向上滑动距离
                    }

                    showFilter(mPos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100);
    }

    private void showFilter(final int mPos) {
        // Runs another 100 ms later, so the scroll and bar visibility settle first. An mPos
        // outside mToggleLayouts is ignored; otherwise it clicks that toggle, which opens its
        // popup.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (floatTabView.getVisibility() == View.VISIBLE) {
                    MLog.i(TAG, "floatTabView 可见");
                } else {
                    MLog.i(TAG, "floatTabView 不可见");
                }

                if (mPos < floatTabView.mToggleLayouts.size()) {
                    floatTabView.mToggleLayouts.get(mPos).performClick();
                }
            }
        }, 100);
    }

    @Override
    public void onHistoryClicked(StoreInfo data) {
        // Leaves the screen first, then posts the address under an event key chosen by pageFrom.
        // The fourth branch compares pageFrom with an EventType constant and posts under that same
        // key; any other value uses CODE_RELEASE_ADDRESS_BACK.
        Navigator.goBack();
        //返回地址
        if (viewModel.pageFrom == CustomerConstants.FROM_CODE_OTHER) {
            RxBus.get().post(EventType.ORDER_AGAIN_ADDRESS_RESULT_CODE, getReleaseAddress(data));
        } else if (viewModel.pageFrom == CustomerConstants.FROM_DELEGATE_ORDER) {
            RxBus.get().post(EventType.OBSERVABLE_DELEGATE_ORDER_STATUS, getReleaseAddress(data));
        } else if (viewModel.pageFrom == CustomerConstants.FROM_VIDEO_CHAT) {
            RxBus.get().post(EventType.VIDEO_CHAT_ADDRESS_CODE, getReleaseAddress(data));
        } else if (viewModel.pageFrom == EventType.AGAIN_ORDER_ADDRESS_BACK) {
            RxBus.get().post(EventType.AGAIN_ORDER_ADDRESS_BACK, getReleaseAddress(data));
        } else {//默认
            RxBus.get().post(EventType.CODE_RELEASE_ADDRESS_BACK, getReleaseAddress(data));
        }
    }

    @Override
    public void getValue(FilterSign filterSign) {
        MLog.i(TAG, "filterSign.toString(): " + filterSign.toString());
        // Closes the popup, then writes the picked title and post data into mList.banner at
        // toggleIndex, which must be a valid banner index. updateParams emits the combined filter
        // map, which reloads the list through setFilterPostData.
        floatTabView.onPressBack();
        int position = filterSign.toggleIndex;
        floatTabView.setTitle(filterSign, position);
        mList.banner.get(position).up_name = filterSign.title;
        mList.banner.get(position).name = filterSign.title;
        mList.banner.get(position).current = filterSign.postData;
        floatTabView.updateParams(filterSign, new ObserverAdapter<HashMap<String, String>>() {
            @Override
            public void onNext(HashMap<String, String> filterPostData) {
                StoreListFragment.this.setFilterPostData(filterPostData);
            }
        });
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {

    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Follows the pull only without history shops. For example, an 80 px pull passes -80,
        // which becomes an 80 px top margin.
        if (mHistoryShopCount == 0) {
            movePingView(-ptrIndicator.getCurrentPosY());
        }
    }

    /**
     * 按下拉偏移调整浮动筛选栏的上边距
     *
     * @param offsetX 下拉偏移，负值时作为上边距
     */
    public void movePingView(int offsetX) {
        // Skips layout changes once the fragment is detached from its activity.
        if (getActivity() == null) return;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) floatTabView.getLayoutParams();
        int margin = 0;
        if (offsetX < 0) {
            margin = -offsetX;
        }
        // requestLayout is called only when the margin actually changes, which avoids a layout
        // pass on every unchanged pull event.
        if (layoutParams.topMargin != margin) {
            layoutParams.topMargin = margin;
            floatTabView.requestLayout();
        }
    }

    /**
     * Called by the generated dispatcher once the permission is granted; the null check guards
     * against a view model that has not been created yet.
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationNeedsPermission() {
        MLog.i("onLocationNeedsPermission");
        if (viewModel != null) {
            viewModel.getLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the generated dispatcher so that it calls the matching annotated
        // method.
        StoreListFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationPermissionDenied() {
        MLog.i("onLocationPermissionDenied");
        showLBSLimitedDialog();
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationNeverAskAgain() {
        MLog.i("onLocationNeverAskAgain");
        showLBSLimitedDialog();
    }

    private void showLBSLimitedDialog() {
        // A new dialog is created on each call; the field keeps only the latest one, for dismissal
        // in onDestroy.
        mLimitedDialog = new ConfirmDialog(mContext);
        mLimitedDialog.setMessage("检测到您未开启定位服务，建议开启");
        mLimitedDialog.setLeftTitle("好的");
        mLimitedDialog.onlyShowOK();
        mLimitedDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
                showCityWheel();
            }
        });
        mLimitedDialog.show();
    }

    @Override
    public void onDestroyView() {
        MLog.i("========= onDestroyView()=================");
        super.onDestroyView();
    }

    @Override
    protected void restoreState(Bundle bundle) {
        super.restoreState(bundle);

        // Reads the keys written by recordState. Filters are rebuilt only when filterInfos is
        // present, while filterSigns is assigned even when the saved value is null.
        mHistoryShopCount = bundle.getInt("mHistoryShopCount");
        isTabOutViewShow = bundle.getBoolean("isTabOutViewShow");
        filterInfos = bundle.getParcelableArrayList("filterInfos");
        if (filterInfos != null) {
            floatTabView.initFilterData(this, filterInfos);
        }
        floatTabView.filterSigns = bundle.getParcelableArrayList("filterSigns");
        if (filterInfos != null) {
            floatTabView.reInitFilterButtons();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLog.i("========= onDestroy()=================");
        // Dismisses any open location-limited dialog so it is not left on screen after the
        // fragment is destroyed.
        if (mLimitedDialog != null) {
            mLimitedDialog.dismiss();
            mLimitedDialog = null;
        }
    }

    @Override
    protected void recordState(Bundle outState) {
        super.recordState(outState);

        outState.putInt("mHistoryShopCount", mHistoryShopCount);
        // Saves the current bar visibility as the flag that setData later consumes to reshow the
        // bar.
        outState.putBoolean("isTabOutViewShow", floatTabView.getVisibility() == View.VISIBLE ? true : false);

        // The banner saved here comes back as filterInfos in restoreState, where it rebuilds the
        // filter tabs.
        outState.putParcelableArrayList("filterInfos", mList.banner);
        outState.putParcelableArrayList("filterSigns", floatTabView.filterSigns);
    }

    @Override
    public boolean onBackPressed() {
        // An open filter popup is closed first and the back press is consumed; otherwise the base
        // handling applies.
        if (floatTabView.isShowingPopu()) {
            floatTabView.onPressBack();
            return true;
        }
        return super.onBackPressed();
    }

}
