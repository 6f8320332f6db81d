/*
 * Shows the categories of a release config as a vertical list of sections, with a horizontal strip
 * of type tabs kept in step with it. onActivityCreated reads the speedy data, builds the tabs,
 * optionally drops categories that cannot be group-ordered, and then builds one section per tab in
 * tab order, so a list position and a tab index name the same section. Tapping a tab scrolls the
 * list to its section, and scrolling the list recentres and checks the tab of the first visible
 * section. Tapping a category either opens its web page or posts it on the bus.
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
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.fragment.BaseVdbPageFragment;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.adapter.NewReleaseCateAdapter;
import com.torlenor.xiaoju.customer.adapter.NewReleaseCateTabAdapter;
import com.torlenor.xiaoju.customer.model.CategoryIconInfo;
import com.torlenor.xiaoju.customer.model.NewCateItem;
import com.torlenor.xiaoju.customer.model.ReleaseConfig;
import com.torlenor.xiaoju.customer.model.SpeedyData;
import com.torlenor.xiaoju.databinding.VdbFragmentCateNewBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

import java.util.ArrayList;
import java.util.Iterator;

public class VCCategoryListFragment extends BaseVdbPageFragment<VdbFragmentCateNewBinding> {

    private ReleaseConfig mReleaseConfig;

    //所有的分类信息
    private ArrayList<CategoryInfo> mCategoryInfoList;
    //所有分类大类
    private ArrayList<CategoryIconInfo> mCategoryIconInfoList;
    //整合后
    private ArrayList<NewCateItem> mNewCateItemList;

    private SpeedyData mSpeedyData;
    private LinearLayoutManager linearLayoutManager;
    private NewReleaseCateTabAdapter newReleaseCateTabAdapter;

    protected NewReleaseCateAdapter newReleaseCateAdapter;

    private boolean needFilter;
    private int mFromCode;

    private CategoryInfo shareCategoryInfo;

    /**
     * Copies the config and page code into fields and also stores the bundle as arguments, so
     * onActivityCreated can read them again when the fragment is recreated without going through
     * this factory.
     */
    public static VCCategoryListFragment newInstance(Bundle data) {
        VCCategoryListFragment fragment = new VCCategoryListFragment();
        fragment.mReleaseConfig = data.getParcelable("EXTRA_DATA");
        fragment.mFromCode = data.getInt("from_page_code");
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle("全部品类");
        mPageFragmentHost.displayActionBarBack(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mReleaseConfig comes from newInstance or its stored arguments, so a fragment built
        // without them fails here with a null reference.
        if (mReleaseConfig == null && getArguments() != null) {
            mReleaseConfig = getArguments().getParcelable("EXTRA_DATA");
            mFromCode = getArguments().getInt("from_page_code");
        }
        mSpeedyData = mReleaseConfig.speedyData;
        // The tab list must be non-empty, because setTabCheck(0) and getCateData both index its
        // first entry.
        mCategoryIconInfoList = getTypeList();
        setTabCheck(0);
        // This is the same list object held by the speedy data, so the removal below also changes
        // what getCategoryList reads, and the hot section then holds only group-orderable
        // categories.
        mCategoryInfoList = mSpeedyData.category_list;

        linearLayoutManager = new LinearLayoutManager(DatingApp.get());
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);

        // 只保留可拼单的分类
        if(EventType.OFFLINE_MULTI_CATEGORY == mFromCode || EventType.VIDEO_CHAT_OFFLINE_MULTI_CATEGORY == mFromCode){
            // An explicit iterator is used because removing inside a for-each loop would throw
            // ConcurrentModificationException.
            Iterator<CategoryInfo> iterator = mCategoryInfoList.iterator();
            while (iterator.hasNext()) {
                CategoryInfo categoryInfo = iterator.next();
                if(categoryInfo.is_group_order == 0){
                    iterator.remove();
                }
            }
            needFilter = true;
        }
        // Must run after the filter so the sections are built from the reduced list.
        getCateData();

        newReleaseCateAdapter = new NewReleaseCateAdapter(getContext(), mNewCateItemList);
        mBinding.recyclerView.setAdapter(newReleaseCateAdapter);
        newReleaseCateAdapter.setOnClickItemListener(new NewReleaseCateAdapter.OnClickItemListener() {
            @Override
            public void itemClick(CategoryInfo data, boolean isFrom) {
                // With isFrom set, a category with a url opens it in the web page and is kept for
                // sharing, while one without a url does nothing; otherwise the category goes out
                // through gotoPage.
                if(data != null){
                    if(isFrom){
                        if(!TextUtils.isEmpty(data.url)){
                            shareCategoryInfo = data;
                            //内嵌webview添加分享
                            AppConfig.shareType.put(2);
                            Navigator.goToWebFragment(data.url);
                        }
                    } else {
                        gotoPage(data);
                    }
                }
            }
        });

        //--分类标签
        newReleaseCateTabAdapter = new NewReleaseCateTabAdapter(getContext(), mCategoryIconInfoList);
        tabLinearLayoutManager = new LinearLayoutManager(mContext);
        tabLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerViewTab.setLayoutManager(tabLinearLayoutManager);
        mBinding.recyclerViewTab.setAdapter(newReleaseCateTabAdapter);
        newReleaseCateTabAdapter.setOnClickItemListener(new NewReleaseCateTabAdapter.OnClickItemListener() {
            @Override
            public void itemClick(CategoryIconInfo data, int pos) {
                // Tab position equals section position because getCateData creates one section per
                // tab in tab order.
                setBottomlist(pos);
                setTabCheck(pos);
                newReleaseCateTabAdapter.notifyDataSetChanged();
            }
        });
        mBinding.recyclerView.addOnScrollListener(new RecyclerViewListener());

    }

    private int mIndex = 0;
    private int lastIndex = 0;
    private boolean move;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE && move) {
                move = false;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            MLog.e("onScrolled move====" + move);
            // Called on every scroll step; the first visible section index is used as a tab index.
            moveToCenter(linearLayoutManager.findFirstVisibleItemPosition());
        }
    }

    private LinearLayoutManager tabLinearLayoutManager;

    //标签居中
    private void moveToCenter(int position2) {
        MLog.e("moveToCenter====", position2);
        // Repeated calls for the same section stop here, so scrolling within a section does not
        // restart the tab animation.
        if (position2 == lastIndex) {
            return;
        }

        //得到要移动的距离
        View view = null;
        // The strip only has children for tabs on screen. Tab 0 uses child 0 directly; other
        // indexes are clamped to the last tab and then offset by the first fully visible tab. For
        // example, tab 6 with tab 4 fully visible first gives child 2.
        if (position2 == 0) {
            view = mBinding.recyclerViewTab.getChildAt(position2);
        } else {
            if (position2 >= mCategoryIconInfoList.size()) {
                position2 = mCategoryIconInfoList.size() - 1;
            }
            view = mBinding.recyclerViewTab.getChildAt(position2 - tabLinearLayoutManager.findFirstCompletelyVisibleItemPosition());
        }
        if (null != view) {
            // Scrolls the strip so the tab's left edge ends 108dp from the strip's start. For
            // example, a left of 500px where 108dp is 324px gives moveX 176.
            int px2 = DensityUtil.dip2px(getContext(), 108);
            int moveX = view.getLeft() - px2;
            MLog.e("moveToCenter", view.getLeft());
            MLog.e("moveToCenter", moveX);
            mBinding.recyclerViewTab.smoothScrollBy(moveX, 0);
            setTabCheck(position2);
            newReleaseCateTabAdapter.notifyDataSetChanged();
        }
        //记录当前的position
        lastIndex = position2;
    }

    /**
     * Builds one NewCateItem per tab, each holding the categories whose category_type string
     * equals the tab's type written as text (type 3 matches "3"). The list is refilled in place,
     * and its first section is then replaced by the hot list.
     */
    private void getCateData() {
        if (mNewCateItemList == null){
            mNewCateItemList = new ArrayList<>();
        } else {
            mNewCateItemList.clear();
        }
        for (CategoryIconInfo categoryIconInfo : mCategoryIconInfoList) {
            NewCateItem newCateItem = new NewCateItem();
            newCateItem.categoryIconInfo = categoryIconInfo;
            newCateItem.categoryInfoList = new ArrayList<>();
            for (CategoryInfo categoryInfo : mCategoryInfoList) {
                if (TextUtils.equals(categoryInfo.category_type, String.valueOf(categoryIconInfo.category_type))) {
                    newCateItem.categoryInfoList.add(categoryInfo);
                }
            }
            mNewCateItemList.add(newCateItem);
        }
        //最热
        mNewCateItemList.get(0).categoryInfoList = getCategoryList();
    }

    //获取热门分类列表
    private ArrayList<CategoryInfo> getCategoryList() {
        // The output follows the order of the hot ids, and each id takes the first category with
        // that id; unmatched ids are skipped. For example, hot ids [7, 2] over categories [2, 7,
        // 9] give category 7 and then category 2.
        ArrayList<CategoryInfo> beans = new ArrayList<>();
        ArrayList<Integer> hotCategoryList = getHotCategoryList();
        ArrayList<CategoryInfo> categoryList = mSpeedyData.category_list;
        int size = categoryList.size();
        for (int j = 0; j < hotCategoryList.size(); j++) {
            int cate = hotCategoryList.get(j);
            for (int i = 0; i < size; i++) {
                CategoryInfo categoryInfo = categoryList.get(i);
                if (cate == categoryInfo.category_id) {
                    beans.add(categoryInfo);
                    break;
                }
            }
        }
        return beans;
    }

    //点击标签后，列表滑动到指定的项
    public void setBottomlist(int position) {
        // Stops any fling first so it cannot carry the list past the target; offset 0 puts that
        // section at the top of the list.
        mBinding.recyclerView.stopScroll();
        linearLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    //tab的选中情况
    private void setTabCheck(int pos){
        // Clears every flag and then sets one, so exactly one tab is checked; pos must be a valid
        // index.
        for (CategoryIconInfo tabBean : mCategoryIconInfoList) {
            tabBean.is_check = false;
        }
        mCategoryIconInfoList.get(pos).is_check  = true;
    }

    //通过RxBus发送选中的分类
    private void gotoPage(CategoryInfo categoryInfo) {
        // The page code is the tag of the post, so the category reaches subscribers registered
        // under the code this fragment was opened with.
        RxBus.get().post(mFromCode, categoryInfo);
    }

    //热门分类
    private ArrayList<Integer> getHotCategoryList() {
        ArrayList<Integer> cateIcons = new ArrayList<>();
        ArrayList<Integer> hot_category_list = mSpeedyData.hot_category_list;
        // A null or empty hot list gives an empty result; id 13 is left out.
        if (null != hot_category_list && hot_category_list.size() > 0) {
            for (int ix = 0; ix < hot_category_list.size(); ix++) {
                int integer = hot_category_list.get(ix);
                if (integer != 13) {
                    cateIcons.add(integer);
                }
            }
        }
        return cateIcons;
    }

    //分类列表
    private ArrayList<CategoryIconInfo> getTypeList() {
        ArrayList<CategoryIconInfo> cateIcons = new ArrayList<>();
        ArrayList<CategoryIconInfo> category_type_list = mSpeedyData.category_type_list;
        // A null or empty type list gives an empty result; entries whose category_type is 5 are
        // dropped.
        if (null != category_type_list && category_type_list.size() > 0) {
            CategoryIconInfo categoryIconInfo;
            for (int ix = 0; ix < category_type_list.size(); ix++) {
                categoryIconInfo = category_type_list.get(ix);
                if (categoryIconInfo.category_type != 5) {
                    cateIcons.add(categoryIconInfo);
                }
            }
        }
        return cateIcons;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_fragment_cate_new;
    }

}
