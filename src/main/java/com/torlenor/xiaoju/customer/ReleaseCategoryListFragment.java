/*
 * Shows a list of categories with pull-to-refresh turned off, and returns the tapped category to
 * the page that opened it. When a list arrives in the arguments, setData groups it locally: each
 * type 3 category becomes its own VideoBlock, and all others share one DefaultCategoryBlock placed
 * last. With no list, the base class loads through ReleaseCategoryListRequest and
 * DatingCategoryViewModel. A tap posts the category on RxBus under the entry page code.
 */
package com.torlenor.xiaoju.customer;

import android.os.Bundle;
import android.view.View;

import com.dating.rxbus.RxBus;
import com.solnevel.beyond.fragment.BaseListFragment;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.model.DefaultCategoryBlock;
import com.torlenor.xiaoju.customer.model.ReleaseCategoryListRequest;
import com.torlenor.xiaoju.customer.model.VideoBlock;
import com.torlenor.xiaoju.customer.view.DatingCategoryView;
import com.torlenor.xiaoju.customer.viewmodel.DatingCategoryViewModel;
import com.torlenor.xiaoju.nav.Navigator;

import java.util.ArrayList;

public class ReleaseCategoryListFragment extends BaseListFragment<ReleaseCategoryListRequest, DatingCategoryView, DatingCategoryViewModel> implements DatingCategoryView, OnItemClickListener3<CategoryInfo> {

    /**
     * Entry page code: it picks the title and is the RxBus code under which a tapped category is
     * posted.
     */
    private int mFromPageCode;
    private ArrayList<CategoryInfo> mCategoryInfos;

    /**
     * Reads the extras straight into fields; the bundle is not set as the fragment's arguments.
     */
    public static ReleaseCategoryListFragment newInstance(Bundle args) {
        ReleaseCategoryListFragment fragment = new ReleaseCategoryListFragment();
        fragment.mFromPageCode = args.getInt("from_page_code");
        fragment.mCategoryInfos = args.getParcelableArrayList("list");
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.displayActionBarBack(true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.do_something_list;
    }

    @Override
    public boolean showBackToTopView() {
        return false;
    }

    @Override
    protected ReleaseCategoryListRequest getList() {
        return new ReleaseCategoryListRequest();
    }

    @Override
    protected DatingCategoryViewModel createViewModel() {
        return new DatingCategoryViewModel();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setBackground(R.color.app_background_color);

        if (EventType.OFFLINE_MULTI_CATEGORY == mFromPageCode || EventType.AGAIN_ORDER_OFFLINE_MULTI_CATEGORY == mFromPageCode || EventType.VIDEO_CHAT_OFFLINE_MULTI_CATEGORY == mFromPageCode) {
            mPageFragmentHost.setActionBarTitle("添加品类");
        } else {
            mPageFragmentHost.setActionBarTitle("更多主题");
        }
    }

    @Override
    public void loadData() {
        // A non-empty passed list skips the request entirely; a null or empty one falls back to
        // the base loading.
        if (mCategoryInfos != null && mCategoryInfos.size() > 0) {
            setData(mCategoryInfos);
        } else {
            super.loadData();
        }
    }

    private void setData(ArrayList<CategoryInfo> categoryInfos) {
        ArrayList categoryInfoObjects = new ArrayList<>();
        ArrayList<CategoryInfo> infos = new ArrayList<>();
        for (CategoryInfo categoryInfo : categoryInfos) {
            // Clears these three display fields on the passed objects themselves before wrapping
            // them. E.g. types [3, 1, 3, 2] give VideoBlock, VideoBlock, then one block holding
            // the type 1 and type 2 categories.
            categoryInfo.tmp_icon_url = null;
            categoryInfo.online_count = null;
            categoryInfo.speedy_count = null;
            if (categoryInfo.type == 3){
                VideoBlock block = new VideoBlock();
                block.categoryInfo = categoryInfo;
                categoryInfoObjects.add(block);
            } else {
                infos.add(categoryInfo);
            }
        }
        DefaultCategoryBlock defaultCategoryBlock = new DefaultCategoryBlock();
        defaultCategoryBlock.categoryInfos = infos;
        categoryInfoObjects.add(defaultCategoryBlock);

        // Replaces any earlier items, so calling loadData again does not stack blocks.
        if (mList.size() > 0){
            mList.getItems().clear();
        }
        mList.getItems().addAll(categoryInfoObjects);
        setData(mList);
        showContent();
    }

    @Override
    protected void setOnItemClickListeners() {
        super.setOnItemClickListeners();
        mAdapter.setOnItemClickListener3(this);
    }

    @Override
    protected void setRefreshEnabled() {
        // Pull-to-refresh stays off, so a pull gesture never reloads the data.
        if (null != mPullRefreshLayout) {
            mPullRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view, CategoryInfo item, int viewType, int position) {
        // Both branches post the category under mFromPageCode; only outside the two home codes is
        // the page closed as well.
        if (EventType.CODE_PUBLISH_HOME == mFromPageCode || EventType.CODE_ORDER_AGAIN_HOME == mFromPageCode) {
            RxBus.get().post(mFromPageCode, item);
        } else {
            RxBus.get().post(mFromPageCode, item);

            Navigator.goBack();
        }
    }
}
