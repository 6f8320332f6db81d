/*
 * Shows a two-pane category picker: a horizontal tab strip of category types and a vertical list
 * with one group of categories per type, where the first group holds the hot categories.
 * onActivityCreated reads the passed SpeedyData, filters it by the entry page code, builds the
 * groups through getCateData and wires both adapters. Tab index and group index are used
 * interchangeably: tapping a tab scrolls the list to the same index, and scrolling the list moves
 * and highlights the matching tab through moveToCenter. Picking a category posts it on RxBus under
 * the entry page code, and an OBSERVABLE_UPDATE_SPEED event regroups the list.
 */
package com.torlenor.xiaoju.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.google.gson.Gson;
import com.solnevel.beyond.fragment.BaseVdbPageFragment;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.adapter.NewReleaseCateAdapter;
import com.torlenor.xiaoju.customer.adapter.NewReleaseCateTabAdapter;
import com.torlenor.xiaoju.customer.model.CategoryIconInfo;
import com.torlenor.xiaoju.customer.model.NewCateItem;
import com.torlenor.xiaoju.customer.model.SpeedyData;
import com.torlenor.xiaoju.databinding.VdbFragmentCateNewBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;

import java.util.ArrayList;
import java.util.Iterator;

public class NewReleaseCategoryListFragment extends BaseVdbPageFragment<VdbFragmentCateNewBinding> {

    private String TAG = "NewReleaseCategoryListFragment";

    // 新的
    private ArrayList<NewCateItem> mNewCateItemList;

    // 老的
    private ArrayList<CategoryIconInfo> mCategoryIconInfoList;
    /**
     * Holds the same list object as mSpeedyData.category_list, so categories removed through it
     * are also gone when getCategoryList and updateRelease read the SpeedyData list.
     */
    private ArrayList<CategoryInfo> mCategoryInfoList;

    private NewReleaseCateTabAdapter newReleaseCateTabAdapter;

    protected NewReleaseCateAdapter newReleaseCateAdapter;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager tabLinearLayoutManager;
    private boolean move;
    /**
     * Last list position already synced to the tab strip by moveToCenter, so repeated scroll
     * events at the same position return early.
     */
    private int lastIndex = 0;
    /**
     * Selected tab; recordState saves it and onActivityCreated reapplies it through setTabCheck.
     */
    private int tabIndex = 0;

    /**
     * 传递过来的分类信息
     */
    private SpeedyData mSpeedyData;
    /**
     * 选择的分类
     */
    private CategoryInfo chooseCategoryInfo;
    private CategoryInfo shareCategoryInfo;

    /**
     * 是否筛选分类列表
     */
    private boolean needFilter;
    /**
     * Entry page code: it picks the title and the filters, and it is the RxBus code under which a
     * picked category is posted.
     */
    private int mFromCode;
    private boolean removeVideoChat;

    /**
     * Copies the extras into fields right away and also keeps the bundle as arguments for the
     * fallback read in onActivityCreated.
     */
    public static NewReleaseCategoryListFragment newInstance(Bundle bundle) {
        NewReleaseCategoryListFragment fragment = new NewReleaseCategoryListFragment();
        fragment.mSpeedyData = bundle.getParcelable("EXTRA_DATA");
        fragment.chooseCategoryInfo = bundle.getParcelable("EXTRA_CHOOSE_CATEGORY");
        fragment.mFromCode = bundle.getInt("from_page_code");
        fragment.removeVideoChat = bundle.getBoolean("removeVideoChat", false);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.displayActionBarBack(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fragment the system recreates has only its stored arguments.
        if (mSpeedyData == null && getArguments() != null) {
            mSpeedyData = getArguments().getParcelable("EXTRA_DATA");
            chooseCategoryInfo = getArguments().getParcelable("EXTRA_CHOOSE_CATEGORY");
            mFromCode = getArguments().getInt("from_page_code");
            removeVideoChat = getArguments().getBoolean("removeVideoChat", false);
        }

        if (EventType.AGAIN_ORDER_OFFLINE_MULTI_CATEGORY == mFromCode || EventType.VIDEO_CHAT_OFFLINE_MULTI_CATEGORY == mFromCode || EventType.OFFLINE_MULTI_CATEGORY == mFromCode) {
            mPageFragmentHost.setActionBarTitle("还想做什么");
        } else {
            mPageFragmentHost.setActionBarTitle("全部品类");
        }

        // Both lists are taken by reference, so the filtering below edits the SpeedyData lists
        // themselves.
        mCategoryIconInfoList = mSpeedyData.category_type_list;
        mCategoryInfoList = mSpeedyData.category_list;

        linearLayoutManager = new LinearLayoutManager(DatingApp.get());
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);

        //没开通的筛选掉
        if (EventType.OFFLINE_MULTI_CATEGORY == mFromCode || EventType.VIDEO_CHAT_OFFLINE_MULTI_CATEGORY == mFromCode || EventType.AGAIN_ORDER_OFFLINE_MULTI_CATEGORY == mFromCode) {
            // In the three offline multi-category modes, categories with is_group_order 0 are
            // dropped, and needFilter then makes getCateData drop game groups as well.
            Iterator<CategoryInfo> infoIterator = mCategoryInfoList.iterator();
            while (infoIterator.hasNext()) {
                CategoryInfo info = infoIterator.next();
                if (info.is_group_order == 0) {
                    infoIterator.remove();
                }
            }
            needFilter = true;
        }

        if(removeVideoChat){
            // Only the first category whose name contains "视频" is removed; the break also keeps
            // the index loop valid after the remove.
            for(int i = 0;i<mCategoryInfoList.size();i++){
                CategoryInfo info = mCategoryInfoList.get(i);
                if(info.name.contains("视频")){
                    mCategoryInfoList.remove(info);
                    break;
                }
            }
        }

        //数据设置
        getCateData();
        // By now getCateData has filled mNewCateItemList from the filtered lists, and the adapter
        // is given that same list object.
        newReleaseCateAdapter = new NewReleaseCateAdapter(getContext(), mNewCateItemList);
        mBinding.recyclerView.setAdapter(newReleaseCateAdapter);

        //品类列表
        newReleaseCateAdapter.setOnClickItemListener(new NewReleaseCateAdapter.OnClickItemListener() {
            @Override
            public void itemClick(CategoryInfo info, boolean shareType) {
                if (info != null) {
                    // A disabled category (is_disable 1) only shows a banner, worded by
                    // AppConfig.hasPublishDating, and is never opened.
                    if (info.is_disable == 1) {
                        boolean hasPublishDating = AppConfig.hasPublishDating.get();
                        MLog.i("hasPublishDating = " + hasPublishDating);
                        if (hasPublishDating) {
                            showBannerTips("请先进行相关技能认证");
                        } else {
                            showBannerTips("TA还未认证该项技能，换个试试吧");
                        }
                    } else {
                        if (shareType) {
                            // A share-type tap does nothing when the category has no url;
                            // otherwise it records the share type and source page, hands the
                            // category on (stored as JSON from the order-again fragment, posted on
                            // RxBus otherwise) and opens the url in a web page.
                            if (!TextUtils.isEmpty(info.url)) {
                                shareCategoryInfo = info;
                                AppConfig.shareType.put(2);
                                AppConfig.shareFromPage.put(mFromCode);

                                if(mFromCode == EventType.FROM_CODE_ORDER_AGAIN_FRAGMENT){
                                    //保存分享打开的分类info
                                    AppConfig.customCategory.put(new Gson().toJson(shareCategoryInfo));
                                }else{
                                    RxBus.get().post(EventType.OBSERVABLE_SHARE_CUSTOM_SPEED,shareCategoryInfo);
                                }

                                Navigator.goToWebFragment(info.url);
                            }
                        } else {
                            gotoPage(info);
                        }
                    }
                }
            }
        });

        //去除游戏
        if (needFilter) {
            Iterator<CategoryIconInfo> iconIterator = mCategoryIconInfoList.iterator();
            while (iconIterator.hasNext()) {
                CategoryIconInfo iconInfo = iconIterator.next();
                if (iconInfo.name.contains("游戏")) {
                    iconIterator.remove();
                }
            }
        }

        //品类类型(横向)
        newReleaseCateTabAdapter = new NewReleaseCateTabAdapter(getContext(), mCategoryIconInfoList);
        tabLinearLayoutManager = new LinearLayoutManager(mContext);
        tabLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.recyclerViewTab.setLayoutManager(tabLinearLayoutManager);
        mBinding.recyclerViewTab.setAdapter(newReleaseCateTabAdapter);

        newReleaseCateTabAdapter.setOnClickItemListener(new NewReleaseCateTabAdapter.OnClickItemListener() {
            @Override
            public void itemClick(CategoryIconInfo info, int index) {
                // A tab tap highlights that tab, redraws the strip and jumps the list so the group
                // with the same index sits at the top.
                tabIndex = index;
                setTabCheck(tabIndex);
                newReleaseCateTabAdapter.notifyDataSetChanged();
                setBottomlist(tabIndex);
                MLog.i(TAG, "tabIndex:" + tabIndex);
            }
        });

        // Every list scroll, including the jump setBottomlist starts, re-derives the highlighted
        // tab from the first visible group.
        mBinding.recyclerView.addOnScrollListener(new RecyclerViewListener());

        /**
         * 刷新界面恢复上次index下的tab位置,便于之后恢复上次index下列表位置
         */
        setTabCheck(tabIndex);

        //选择的品类
        if (chooseCategoryInfo != null && !TextUtils.isEmpty(chooseCategoryInfo.category_type) && tabIndex == 0) {
            // Runs only while tabIndex is 0, so a restored tab is not overridden. The first
            // delayed step scrolls the tab strip to position 5 for category types "4" and "5"; the
            // later step simulates a tap on the tab view the adapter keeps for the chosen type, if
            // it has one.
            mBinding.recyclerViewTab.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.equals(chooseCategoryInfo.category_type, "4") || TextUtils.equals(chooseCategoryInfo.category_type, "5")) {
                        mBinding.recyclerViewTab.smoothScrollToPosition(5);
                    }
                }
            }, 100);
            mBinding.recyclerViewTab.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View view = newReleaseCateTabAdapter.getListItemView().get(chooseCategoryInfo.category_type);
                    if (view != null) {
                        view.performClick();
                    }
                }
            }, 240);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_fragment_cate_new;
    }

    /**
     * 获取品类
     */
    private void getCateData() {
        // Reuses the existing list object, because newReleaseCateAdapter was created with it and
        // updateRelease rebuilds into the same list.
        if (mNewCateItemList == null) {
            mNewCateItemList = new ArrayList<>();
        } else {
            mNewCateItemList.clear();
        }
        // Builds one group per icon, in icon order; a category joins a group when its
        // category_type string equals the icon's type as text, e.g. icon type 2 collects
        // categories whose type is "2".
        for (CategoryIconInfo iconInfo : mCategoryIconInfoList) {
            NewCateItem item = new NewCateItem();
            item.categoryIconInfo = iconInfo;

            item.categoryInfoList = new ArrayList<>();
            for (CategoryInfo categoryInfo : mCategoryInfoList) {
                if (TextUtils.equals(categoryInfo.category_type, String.valueOf(iconInfo.category_type))) {
                    item.categoryInfoList.add(categoryInfo);
                }
            }

            MLog.i("mNewCateItemList", "name:" + item.categoryIconInfo.name + "  size:" + item.categoryInfoList.size());

            mNewCateItemList.add(item);
        }

        //第一项替换为热门数据
        NewCateItem hotItem = mNewCateItemList.get(0);
        // The first group's own categories are discarded and replaced by the hot list, whatever
        // its category_type is; the hot list is drawn from the already filtered categories.
        hotItem.categoryInfoList = getCategoryList();

        //过滤空数据和游戏
        if (needFilter) {
            // In filter mode empty groups lose their tab here as well; the game tab icons are
            // pruned by the "游戏" pass in onActivityCreated, so tab and list positions stay
            // aligned.
            Iterator<NewCateItem> it = mNewCateItemList.iterator();
            while (it.hasNext()) {
                NewCateItem item = it.next();
                //去除空数据
                if (item.categoryInfoList.size() == 0) {
                    // The icon goes too, so the tab strip loses the same entry and tab and group
                    // indices stay aligned.
                    mCategoryIconInfoList.remove(item.categoryIconInfo);
                    it.remove();
                }
            }
            //去除游戏类型
            Iterator<NewCateItem> it2 = mNewCateItemList.iterator();
            while (it2.hasNext()) {
                NewCateItem item = it2.next();
                if (item.categoryIconInfo.name.contains("游戏")) {
                    it2.remove();
                }
            }
        } else {
            //去除空数据
            Iterator<NewCateItem> it = mNewCateItemList.iterator();
            while (it.hasNext()) {
                NewCateItem item = it.next();
                // Outside filter mode only empty groups are removed; game groups and their tabs
                // are kept.
                if (item.categoryInfoList.size() == 0) {
                    MLog.i("filter", "name: " + item.categoryIconInfo.name);
                    mCategoryIconInfoList.remove(item.categoryIconInfo);
                    it.remove();
                }
            }
        }
    }

    /**
     * 获取热门数据
     */
    private ArrayList<CategoryInfo> getCategoryList() {
        // Follows hot_category_list order and takes, for each id, the first category with that
        // category_id; ids with no match are skipped, and a repeated id adds its category again.
        // E.g. hot [7, 3] over categories with ids [3, 5, 7] gives [7, 3].
        ArrayList<CategoryInfo> result = new ArrayList<>();
        ArrayList<Integer> hotList = mSpeedyData.hot_category_list;
        ArrayList<CategoryInfo> infoList = mSpeedyData.category_list;

        final int infoListSize = infoList.size();

        for (int i = 0; i < hotList.size(); i++) {
            int hotId = hotList.get(i);
            //循环调取品类数据
            for (int j = 0; j < infoListSize; j++) {
                CategoryInfo info = infoList.get(j);
                if (hotId == info.category_id) {
                    result.add(info);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 移动到所点击的tab位置
     */
    public void setBottomlist(int position) {
        // stopScroll cancels a running fling so it does not continue after the jump; offset 0 puts
        // the group's top at the list's top.
        mBinding.recyclerView.stopScroll();
        linearLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    protected void recordState(Bundle outState) {
        super.recordState(outState);
        // Only the tab index is kept; the lists are rebuilt from the arguments.
        outState.putInt("tabIndex", tabIndex);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        if (savedInstanceState != null) {
            tabIndex = savedInstanceState.getInt("tabIndex");
        }
    }

    /**
     * 滑动列表切换tab选择位置(底部滑动监听)
     */
    private void moveToCenter(int position) {
        MLog.e("moveToCenter====", position);
        //将position转换为当前屏幕上项目的position
        //然后调用recyclerView.smoothScrollBy(x,y)来滚动到该项目
        if (position == lastIndex) {
            return;
        }

        View childAt = null;
        // getChildAt counts only laid-out tab views, so after clamping to the last tab the index
        // is taken relative to the first completely visible tab; if that tab is off screen the
        // child is null and only lastIndex moves.
        if (position == 0) {
            childAt = mBinding.recyclerViewTab.getChildAt(position);
        } else {
            if (position >= mCategoryIconInfoList.size()) {
                //最后一项
                position = mCategoryIconInfoList.size() - 1;
            }
            childAt = mBinding.recyclerViewTab.getChildAt(position - tabLinearLayoutManager.findFirstCompletelyVisibleItemPosition());
        }

        if (childAt != null) {
            //屏幕更新
            int y = (childAt.getLeft() - DensityUtil.dip2px(getContext(), 108));
            MLog.e("moveToCenter", childAt.getLeft());
            MLog.e("moveToCenter", y);
            mBinding.recyclerViewTab.smoothScrollBy(y, 0);

            //选中状态更新
            setTabCheck(position);
            newReleaseCateTabAdapter.notifyDataSetChanged();
        }
        // Stores the clamped position even when no tab view was found.
        lastIndex = position;
        MLog.i(TAG, "lastIndex:" + lastIndex);
    }

    /**
     * tab选择选中
     */
    private void setTabCheck(int position) {
        // Exactly one icon ends up checked; position must be a valid tab index for the get below.
        tabIndex = position;
        Iterator<CategoryIconInfo> iterator = mCategoryIconInfoList.iterator();
        while (iterator.hasNext()) {
            CategoryIconInfo iconInfo = iterator.next();
            iconInfo.is_check = false;
        }
        mCategoryIconInfoList.get(position).is_check = true;
    }

    /**
     * Keeps the tab strip following the vertical list.
     */
    private class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (move) {
                    move = false;
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            MLog.e("onScrolled move====" + move);
            moveToCenter(linearLayoutManager.findFirstVisibleItemPosition());
        }
    }

    private void gotoPage(CategoryInfo item) {
        // Both branches post the category under mFromCode; only outside the two home codes is the
        // page closed as well.
        if (EventType.CODE_PUBLISH_HOME == mFromCode || EventType.CODE_ORDER_AGAIN_HOME == mFromCode) {
            RxBus.get().post(mFromCode, item);
        } else {
            RxBus.get().post(mFromCode, item);
            Navigator.goBack();
        }
    }

    /**
     * Runs on the main thread when OBSERVABLE_UPDATE_SPEED is posted. It clears the url of the
     * CUSTOM_ID category, so a later share-type tap on it does nothing. It then applies the
     * is_group_order filter for OFFLINE_MULTI_CATEGORY and VIDEO_CHAT_OFFLINE_MULTI_CATEGORY,
     * regroups, and gives the rebuilt list to the adapter.
     */
    @Subscribe(code = EventType.OBSERVABLE_UPDATE_SPEED, threadMode = ThreadMode.MAIN)
    public void updateRelease(String code) {
        // 刷新列表
        for (CategoryInfo info : mSpeedyData.category_list) {
            if (info.category_id == Constants.CUSTOM_ID) {
                info.url = "";
            }
        }
        mCategoryInfoList = mSpeedyData.category_list;
        mNewCateItemList.clear();
        //没开通的筛选掉
        if (EventType.OFFLINE_MULTI_CATEGORY == mFromCode || EventType.VIDEO_CHAT_OFFLINE_MULTI_CATEGORY == mFromCode) {
            Iterator<CategoryInfo> infoIterator = mCategoryInfoList.iterator();
            while (infoIterator.hasNext()) {
                CategoryInfo info = infoIterator.next();
                if (info.is_group_order == 0) {
                    infoIterator.remove();
                }
            }
            needFilter = true;
        }

        getCateData();
        newReleaseCateAdapter.updateAdapterData(mNewCateItemList);
    }
}
