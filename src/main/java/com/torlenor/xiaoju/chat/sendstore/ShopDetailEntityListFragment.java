/*
 * Shows a filterable list of shops with a tab bar for area or distance, category and sort order, a
 * radio group that picks one of four category types, a city picker and a search entry. Loaded data
 * reaches setData, where handleFilter stores the district, sort and category lists and rebuilds
 * the filter panes. A FilterLoader then fills those panes and sets their tab titles. Each pick in
 * a pane goes through onSelectFilter to filterGo, which rebuilds mParams, hands them to the view
 * model and reloads. City changes arrive as Observer events from MessageNotifyCenter, and location
 * permission is routed through the permissions dispatcher.
 */
package com.torlenor.xiaoju.chat.sendstore;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.solnevel.beyond.fragment.BaseListFragment;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.sendstore.model.CategoryListEntity;
import com.torlenor.xiaoju.chat.sendstore.model.HotShopOrderEntity;
import com.torlenor.xiaoju.chat.sendstore.model.HotShopsEntity;
import com.torlenor.xiaoju.chat.sendstore.model.ShopAreaEntity;
import com.torlenor.xiaoju.chat.sendstore.model.ShopDetailEntityRequest;
import com.torlenor.xiaoju.chat.sendstore.model.Sign;
import com.torlenor.xiaoju.chat.sendstore.view.ShopDetailEntityView;
import com.torlenor.xiaoju.chat.sendstore.viewmodel.ShopDetailEntityViewModel;
import com.torlenor.xiaoju.chat.sendstore.widget.ExpandTabView;
import com.torlenor.xiaoju.chat.sendstore.widget.OnSelectListener;
import com.torlenor.xiaoju.chat.sendstore.widget.ViewC;
import com.torlenor.xiaoju.chat.sendstore.widget.ViewL;
import com.torlenor.xiaoju.chat.sendstore.widget.ViewR;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.customer.common.model.StoreInfo;
import com.torlenor.xiaoju.customer.conts.CustomerConstants;
import com.torlenor.xiaoju.customer.model.StoreCellModel;
import com.torlenor.xiaoju.dialog.CityDialogFragment;
import com.torlenor.xiaoju.nav.Navigator;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as its own list view, as the divider size provider, as the row click listener, and as an
 * Observer for city change events.
 */
public class ShopDetailEntityListFragment
        extends BaseListFragment<ShopDetailEntityRequest, ShopDetailEntityView, ShopDetailEntityViewModel>
        implements ShopDetailEntityView, FlexibleDividerDecoration.SizeProvider,
        OnItemClickListener3<StoreCellModel>, Observer {

    /** 日志标签 */
    private static final String TAG = "ShopDetailFragment";

    /**
     * The tab bar that hosts the filter panes; its toggle at each index matches the pane at the
     * same index in mViewArray.
     */
    private ExpandTabView mTabView;
    /**
     * The three filter panes are created again on every handleFilter call, so listeners and lists
     * set on older instances are dropped.
     */
    private ViewL mViewL;
    private ViewC mViewC;
    private ViewR mViewR;
    private TextView mCityTv;
    private RadioButton radioButton;

    /** 当前选中的区域或距离 */
    private String mAreaOrDis;
    /** 当前选中的分类名 */
    private String mCategoryTitle;
    /** 当前选中的排序词 */
    private String mOrder;

    /**
     * 显示在最上面TabView中的筛选view
     */
    private ArrayList<View> mViewArray = new ArrayList<>();

    /**
     * 显示在最上面TabView的button上的text
     */
    private ArrayList<String> mTextArray = new ArrayList<>();

    /**
     * The filter data from the last response; its display titles supply the default tab labels.
     */
    private HotShopsEntity mHotShopsEntity;

    /**
     * Null when the response has no district section, and then no district pane is added; an empty
     * but non-null list still gets a tab slot.
     */
    ArrayList<ShopAreaEntity> mDistrictList;

    ArrayList<HotShopOrderEntity> mSortList;

    ArrayList<CategoryListEntity> mCategoriesList;

    /**
     * 当前城市
     */
    private String mCurrentCity;
    /**
     * Rebuilt from scratch by each filterGo call and cleared by resetPrams.
     */
    public HashMap<String, String> mParams = new HashMap<>();

    private boolean mUpdateFilter = true;

    private ImageView mBackIvg;
    /**
     * Set to 1 to 4 by the radio group; types 1 and 2 fill only the district and sort panes, types
     * 3 and 4 also fill the category pane.
     */
    private int mCategoryType = 1;
    /**
     * The default tab is checked only on the first view creation, and before the radio listener is
     * attached, so this check does not start a reload.
     */
    private boolean mIsFirst = true;

    /**
     * Becomes 1 once location permission has been requested, which is all that
     * hasRequestPermission reports.
     */
    int requestTimes = 0;

    /**
     * 返回一个新实例
     */
    public static ShopDetailEntityListFragment newInstance() {
        return new ShopDetailEntityListFragment();
    }

    /**
     * Hides the host action bar and clears its title and back button, since this layout has its
     * own back button, city label and search entry.
     */
    @Override
    public void rebindActionBar() {

        mPageFragmentHost.toggleActionBar(false);
        mPageFragmentHost.setActionBarTitle("");
        mPageFragmentHost.displayActionBarBack(false);
    }

    @Override
    protected ShopDetailEntityRequest getList() {
        return new ShopDetailEntityRequest();
    }

    @Override
    protected ShopDetailEntityViewModel createViewModel() {
        return new ShopDetailEntityViewModel();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.shop_filter_layout;
    }

    @Override
    protected void addItemDecoration() {
        // Passing this as the size provider makes every row divider take the height from
        // dividerSize.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color._black92)
                .sizeProvider(this)
                .showLastDivider()
                .build());
    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        return mContext.getResources().getDimensionPixelSize(R.dimen.line_divider_width);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration lets update() receive city change events; the matching unregister is in
        // onDestroy.
        MessageNotifyCenter.getInstance().register(this);
    }

    @Override
    public void loadData() {
        // When the view model already has its data the list reloads at once; otherwise it sets
        // category type 1 and asks for the location first.
        if (viewModel.isDataReady()) {
            loadData(false);
        } else {
            viewModel.setcategoryType(1);
            viewModel.getLocation();
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onClickSearch(view.findViewById(R.id.fl_search));
        mTabView = (ExpandTabView) view.findViewById(R.id.chat_tab_view);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg_choose);
        radioButton = (RadioButton) findViewById(R.id.tv_bar);
        mBackIvg = (ImageView) findViewById(R.id.btnBack);
        // Check the first tab only once per fragment instance, so a recreated view keeps whatever
        // the group restores.
        if (mIsFirst) {
            radioButton.setChecked(true);
            mIsFirst = false;
        }
        mCityTv = (TextView) view.findViewById(R.id.tv_city);

        mBackIvg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.goBack();
            }
        });

        // 切换tab的监听回调
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.tv_bar:
                        mCategoryType = 1;
                        break;
                    case R.id.tv_sing:
                        mCategoryType = 2;
                        break;
                    case R.id.tv_sport:
                        mCategoryType = 3;
                        break;
                    case R.id.tv_food:
                        mCategoryType = 4;
                        break;
                }
                if (mTabView != null) {
                    mTabView.dismissPopu();
                }
                resetPrams();
                mUpdateFilter = true;
                viewModel.setcategoryType(mCategoryType);
                loadData(true);
            }
        });

        // 显示城市选择页面
        mCityTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Filter picks are cleared before the dialog opens; the chosen city comes back
                // later through update().
                resetPrams();
                showCityDialog(mCurrentCity);
            }
        });
    }

    /**
     * Clearing the picks makes the next set of tab titles fall back to the defaults from the
     * response.
     */
    private void resetPrams() {
        mParams.clear();
        mAreaOrDis = "";
        mCategoryTitle = "";
        mOrder = "";
    }

    @Override
    public void setData(ShopDetailEntityRequest data) {
        super.setData(data);
        showContent();

        // The filter bar is rebuilt before the city is read, so an exception while reading the
        // location info leaves the bar updated and the city label unchanged.
        handleFilter(data.mShopDetailEntity);
        try {
            mCurrentCity = viewModel.getLocationInfo().city;
            mCityTv.setText(mCurrentCity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setOnItemClickListeners() {
        super.setOnItemClickListeners();
        mAdapter.setOnItemClickListener3(this);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view, StoreCellModel data, int viewType, int position) {
        StoreCellModel storeCellModel = data;
        StoreInfo storeInfo = storeCellModel.getData();
        Navigator.goToStoreDetail(storeInfo.shopId,
                viewModel.pageFrom, mCurrentCity);
    }

    private void onClickSearch(View findViewById) {
        // Search opens the store history page with the current city, the location info and the
        // chat-history page source.
        RxView.clicks(findViewById, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                Bundle bundle = new Bundle();
                // The city name sent to search history follows mCurrentCity, with the fixed
                // name used until a city is known.
                bundle.putString("choose_city_name",
                        TextUtils.isEmpty(mCurrentCity) ? "上海" : mCurrentCity);
                bundle.putParcelable("location_info", viewModel.getLocationInfo());
                bundle.putInt("page_from", CustomerConstants.FROM_CHAT_HISTORY);
                Navigator.goToStoreHistory(bundle);
            }
        });
    }

    /**
     * The background step fills the pane lists. The post step picks the layout from the pane
     * count: 2 panes get district and sort, with sort at tab index 1, and 3 panes get all three,
     * with sort at index 2. Any other count sets no titles here.
     */
    class FilterLoader extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            updateFilterList();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (mViewArray.size() == 2) {
                setRegionFilter();
                setSortFilter(1);
                mViewL.show(mViewL.getSign());
                mViewR.show(mViewR.getSign());
            } else if (mViewArray.size() == 3) {
                setRegionFilter();
                setCategoryFilter();
                setSortFilter(2);
                mViewL.show(mViewL.getSign());
                mViewC.show(mViewC.getSign());
                mViewR.show(mViewR.getSign());
            }
        }
    }

    /**
     * Panes are added in the fixed order district, category, sort, each only when its list is
     * non-null, so a pane's tab index depends on which lists exist. For example, district and sort
     * alone give mViewArray [L, R] and two titles.
     */
    private void initFilterViewData() {
        initFilterView();
        mUpdateFilter = false;
        /**
         * 每次更新筛选数据之后，清空原有的mTextArray和mViewArray，重新添加
         */
        mTabView.removeAllViews();
        mViewArray.clear();
        mTextArray.clear();

        /**
         * 向ArrayList中添加相应的筛选和DisplayTitle
         */
        if (mDistrictList != null) {
            mViewArray.add(mViewL);
            // A non-null district list requires its display and display title to be present, or
            // this line throws.
            mViewL.buildSign(mHotShopsEntity.district_list.display.title);
            mTextArray.add(mViewL.getTitle());
        }

        if (mCategoriesList != null) {
            mViewArray.add(mViewC);
            mViewC.buildSign(mHotShopsEntity.categories_list.display.title, 1);
            mTextArray.add(mViewC.getTitle());
        }
        if (mSortList != null) {
            mViewArray.add(mViewR);
            // The second argument to buildSign is the sort pane's tab index: 2 behind a category
            // pane, otherwise 1.
            if (mCategoriesList != null) {
                mViewR.buildSign(mHotShopsEntity.sort_list.display.title, 2);
            } else {
                mViewR.buildSign(mHotShopsEntity.sort_list.display.title, 1);
            }
            mTextArray.add(mViewR.getTitle());
        }
        mTabView.setValue(mTextArray, mViewArray);
    }

    private void initFilterView() {
        /**
         * 初始化三个筛选view并设置选择监听
         */

        mViewL = new ViewL(getActivity());
        mViewC = new ViewC(getActivity());
        mViewR = new ViewR(getActivity());

        // Each listener passes its own pane so that onSelectFilter can look up the pane's tab
        // index.
        mViewL.setOnSelectListener(new OnSelectListener() {
            @Override
            public void getValue(Sign sign) {
                onSelectFilter(mViewL, sign);
            }
        });

        mViewR.setOnSelectListener(new OnSelectListener() {
            @Override
            public void getValue(Sign sign) {
                onSelectFilter(mViewR, sign);
            }
        });

        mViewC.setOnSelectListener(new OnSelectListener() {
            @Override
            public void getValue(Sign sign) {
                onSelectFilter(mViewC, sign);
            }
        });
    }

    private void onSelectFilter(View showView, Sign sign) {
        // Closes the open popup first. A pane not in mViewArray gives -1 and the pick is ignored.
        mTabView.onPressBack();
        int position = getFilterViewPosition(showView);
        if (position >= 0) {
            // Index 0 is handled as area or distance. Index 1 is sort when only two panes exist
            // and category otherwise. Index 2 is sort. For example, with three panes a pick in
            // mViewC gives 1 and goes to setCategoryData.
            switch (position) {
                case 0:
                    mTabView.setTitle(sign, position);
                    mAreaOrDis = sign.mTitle;
                    filterGo();
                    break;

                case 1:
                    if (mViewArray.size() == 2) {
                        setSortData(sign, position);
                    } else {
                        setCategoryData(sign, position);
                    }
                    break;
                case 2:
                    setSortData(sign, position);
                    break;
            }
        }
    }

    private void setCategoryData(Sign sign, int position) {
        mTabView.setTitle(sign, position);
        mCategoryTitle = sign.mTitle;
        filterGo();
    }

    private void setSortData(Sign sign, int position) {
        mTabView.setTitle(sign, position);
        mOrder = sign.mTitle;
        // Choosing the nearest-to-me order also forces the distance to 5km, so filterGo sends
        // radius 5000.
        if (TextUtils.equals("离我最近", mOrder)) {
            mAreaOrDis = "5km";
        }
        filterGo();
    }


    private int getFilterViewPosition(View showView) {
        for (int i = 0; i < mViewArray.size(); i++) {
            // Compares by reference, so only the exact pane instances now in mViewArray match.
            if (mViewArray.get(i) == showView) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 顶部的筛选
     */
    private void filterGo() {
        // Rebuilds every parameter from the three saved picks, so a pick that was cleared is
        // dropped.
        mParams.clear();
        if (!TextUtils.isEmpty(mAreaOrDis)) {
            // The four distance labels become a radius in meters, and any other label is sent as a
            // region name.
            switch (mAreaOrDis) {
                case "0.5km":
                    mParams.put("radius", "500");
                    break;
                case "1km":
                    mParams.put("radius", "1000");
                    break;
                case "2km":
                    mParams.put("radius", "2000");
                    break;
                case "5km":
                    mParams.put("radius", "5000");
                    break;
                default:
                    mParams.put("region", mAreaOrDis);
                    break;
            }
            // Distance picks default to sort 7; an order pick below runs later and can replace it.
            if (mAreaOrDis.equals("0.5km") || mAreaOrDis.equals("1km")
                    || mAreaOrDis.equals("2km") || mAreaOrDis.equals("5km")) {
                mParams.put("sort", "7");
            }
        }

        if (!TextUtils.isEmpty(mOrder)) {
            // The pane index must line up with mSortList order. For example, "1km" with an order
            // found at index 2 gives radius 1000 and that entry's sort_key; an order not found but
            // containing the nearest word gives sort 7.
            int index = mViewR.getIndex(mOrder);
            if (!isEmpty(mSortList) && index != -1
                    && mSortList.size() > index) {
                HotShopOrderEntity orderEntity = mSortList.get(index);
                mParams.put("sort", orderEntity.sort_key);
            } else if (mOrder.contains("最近")) {
                mParams.put("sort", "7");
            }
        }

        if (!TextUtils.isEmpty(mCategoryTitle)) {
            mParams.put("category", mCategoryTitle);
        }

        /**
         * 把筛选参数交给viewModel，重新加载数据
         */
        viewModel.setFilterPostData(mParams);

        // Logs the final parameters at error level.
        MLog.e(mParams.toString() + "====================");
        loadData(true);
    }

    /**
     * Treats null and empty the same.
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 根据返回数据更新顶部的筛选列表
     */
    private void handleFilter(HotShopsEntity data) {

        // Each list becomes null when its section is missing from the response.
        mHotShopsEntity = data;

        if (data.district_list != null) {
            mDistrictList = data.district_list.list;
        } else {
            mDistrictList = null;
        }

        if (data.sort_list != null) {
            mSortList = data.sort_list.list;
        } else {
            mSortList = null;
        }

        if (data.categories_list != null) {
            mCategoriesList = data.categories_list.list;
        } else {
            mCategoriesList = null;
        }

        /**
         * 刷新顶部的筛选框数据
         */
        initFilterViewData();

        // With all three lists null or empty, the bar is hidden and no FilterLoader runs.
        if (isEmpty(mDistrictList) && isEmpty(mSortList) &&
                isEmpty(mCategoriesList)) {
            mTabView.setVisibility(View.GONE);
            return;
        } else if (mTabView.getVisibility() == View.GONE) {
            mTabView.setVisibility(View.VISIBLE);
        }

        /**
         * 异步更新筛选列表
         */
        new FilterLoader().execute();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Non-null arguments must be Bundles, or the cast throws.
        if (null == arg) {
            return;
        }

        Bundle bundle = (Bundle) arg;
        int method = bundle.getInt("method");
        if (EventType.OBSERVABLE_UPDATE_CIYY == method) {
            int code = bundle.getInt("code");
            // Only city updates carrying the source code set in showCityDialog are handled. They
            // update the label and the view model's city and province, then reload.
            if (EventType.OBSERVABLE_FROM_SERVICER_SPACE == code) {
                mCurrentCity = bundle.getString("city");
                mCityTv.setText(mCurrentCity);
                viewModel.changeCity(mCurrentCity, bundle.getString("prov"));
                loadData(true);
            }
        }
    }

    @Override
    public void requestLocationPermission() {
        // The flag is set before dispatching, so hasRequestPermission is true even when permission
        // was already granted.
        requestTimes = 1;
        /**
         * 位置权限申请
         */
        ShopDetailEntityListFragmentPermissionsDispatcher.locationPermissionWithPermissionCheck(this);
    }

    /**
     * 更改筛选条件中的地点信息，如果指定了地点则使用该地点，
     * 否则使用district_list的默认标题或第一项
     */
    private void setRegionFilter() {
        // For example, with no area pick and an empty display title, the first district's name
        // becomes the tag and title of tab 0.
        if (TextUtils.isEmpty(mAreaOrDis)) {
            if (!isEmpty(mDistrictList)) {
                if (mHotShopsEntity.district_list.display != null &&
                        !TextUtils.isEmpty(mHotShopsEntity.district_list.display.title)) {
                    mViewL.saveTag(mHotShopsEntity.district_list.display.title);
                } else {
                    mViewL.saveTag(mDistrictList.get(0).district_name);
                }
                mTabView.mToggleLayouts.get(0)
                        .setTag(mViewL.getSign());
                mTabView.setTitle(mViewL.getSign(), 0);
            }
        } else {
            mViewL.saveTag(mAreaOrDis);
            mTabView.mToggleLayouts.get(0).setTag(mViewL.getSign());
            mTabView.setTitle(mViewL.getSign(), 0);
        }
    }

    /**
     * 更改筛选条件中的分类信息，如果指定了分类则使用该分类，
     * 否则使用categories_list的默认标题或第一项
     */
    private void setCategoryFilter() {
        // A saved category title is mapped back to its list entry through getIndexObj; otherwise
        // the display title or the first category is used for tab 1.
        if (TextUtils.isEmpty(mCategoryTitle)) {
            if (!isEmpty(mCategoriesList)) {
                if (mHotShopsEntity.categories_list.display != null
                        && !TextUtils.isEmpty(mHotShopsEntity.categories_list.display.title)) {
                    mViewC.saveTag(mHotShopsEntity.categories_list.display.title);
                } else {
                    mViewC.saveTag(mCategoriesList.get(0));
                }
                mTabView.mToggleLayouts.get(1)
                        .setTag(mViewC.getSign());
                mTabView.setTitle(mViewC.getSign(), 1);
            }
        } else {
            mViewC.saveTag(mViewC.getIndexObj(mCategoryTitle));
            mTabView.mToggleLayouts.get(1).setTag(mViewC.getSign());
            mTabView.setTitle(mViewC.getSign(), 1);
        }
    }

    /**
     * 更改筛选条件中的排序信息，如果指定了排序则使用该排序，
     * 否则使用sort_list的默认标题或第一项
     * @param index 排序筛选在TabView中的位置
     */
    private void setSortFilter(int index) {
        // The tab index comes from the caller: 1 with two panes, 2 with three.
        if (TextUtils.isEmpty(mOrder)) {
            if (!isEmpty(mSortList)) {
                if (mHotShopsEntity.sort_list.display != null
                        && !TextUtils.isEmpty(mHotShopsEntity.sort_list.display.title)) {
                    mViewR.saveTag(mHotShopsEntity.sort_list.display.title);
                } else {
                    mViewR.saveTag(mSortList.get(0).sort_value);
                }
                mTabView.mToggleLayouts.get(index)
                        .setTag(mViewR.getSign());
                mTabView.setTitle(mViewR.getSign(), index);
            }
        } else {
            mViewR.saveTag(mOrder);
            mTabView.mToggleLayouts.get(index).setTag(mViewR.getSign());
            mTabView.setTitle(mViewR.getSign(), index);
        }
    }

    private void updateFilterList() {
        // Types 1 and 2 skip the category list even when the response has one.
        if (mCategoryType == 2 || mCategoryType == 1) {
            setKtvFilterData();
        } else {
            setThreeFilterData();
        }
    }

    private void setThreeFilterData() {
        if (!isEmpty(mDistrictList)) {
            mViewL.buildList(mDistrictList);
            if (TextUtils.isEmpty(mAreaOrDis)) {
                // With no area pick, the pane's index is taken from the display title, so display
                // must be non-null here as well.
                mViewL.initIndex(mHotShopsEntity.district_list.display.title);
            } else {
                mViewL.initIndex(mAreaOrDis);
            }
        }

        if (!isEmpty(mCategoriesList)) {
            mViewC.buildList(mCategoriesList);
            if (TextUtils.isEmpty(mCategoryTitle)) {
                mViewC.initIndex(mHotShopsEntity.categories_list.display.title);
            } else {
                mViewC.initIndex(mCategoryTitle);
            }
        }

        if (!isEmpty(mSortList)) {
            mViewR.buildList(mSortList);
            if (TextUtils.isEmpty(mOrder)) {
                mViewR.initIndex(mHotShopsEntity.sort_list.display.title);
            } else {
                mViewR.initIndex(mOrder);
            }
        }
    }

    /**
     * Fills the district and sort panes only.
     */
    private void setKtvFilterData() {
        if (!isEmpty(mDistrictList)) {
            mViewL.buildList(mDistrictList);
            if (TextUtils.isEmpty(mAreaOrDis)) {
                mViewL.initIndex(mHotShopsEntity.district_list.display.title);
            } else {
                mViewL.initIndex(mAreaOrDis);
            }
        }

        if (!isEmpty(mSortList)) {
            mViewR.buildList(mSortList);

            if (TextUtils.isEmpty(mOrder)) {
                mViewR.initIndex(mHotShopsEntity.sort_list.display.title);
            } else {
                mViewR.initIndex(mOrder);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any open filter popup before unregistering from city events.
        if (mTabView != null) {
            mTabView.dismissPopu();
        }
        MessageNotifyCenter.getInstance().unregister(this);
    }

    private void showCityDialog(String currentCity) {
        CityDialogFragment f = CityDialogFragment.createInstance(currentCity);
        // This source code is the one update() checks for, so only this dialog's result changes
        // the city.
        f.setFromCode(EventType.OBSERVABLE_FROM_SERVICER_SPACE);
        f.show(getFragmentManager(), "tag");
    }

    /**
     * Called by the dispatcher when location permission is held or granted.
     */
    void locationPermission() {
        MLog.i(TAG, "");
        viewModel.getLocation();
    }

    void locationDeniedPermission() {
        // Location is still requested when permission is denied. An RxBus event then asks for the
        // permission prompt, carrying the location permission code as a string.
        viewModel.getLocation();
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.LOCATION_PERMISSION));
    }

    @Override
    public boolean hasRequestPermission() {
        return requestTimes == 1;
    }

    /**
     * Forwards the result to the dispatcher, which calls one of the three location callbacks.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ShopDetailEntityListFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Handled the same way as a plain denial.
     */
    void locationNeverAskPermission() {
        viewModel.getLocation();
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.LOCATION_PERMISSION));
    }
}
