/*
 * Binds a list held by the view model to a RecyclerView, and wires pull-to-refresh, a back to top
 * button and the reload paths around it. onViewCreated builds the views first and then takes the
 * list from viewModel, or makes one and hands it over. This way a list the view model keeps
 * survives the view being rebuilt, and the adapter always wraps the object the view model fills.
 * Loads go out through viewModel.loadListData and come back through setData, onRefreshComplete and
 * showError. Those three choose between updating rows, a short message or the full error
 * indicator, depending on whether rows exist.
 */
package com.solnevel.beyond.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.R;
import com.solnevel.beyond.adapter.BaseListAdapter;
import com.solnevel.beyond.model.BaseListRequest;
import com.solnevel.beyond.view.BaseListView;
import com.solnevel.beyond.viewmodel.BaseListViewModel;
import com.solnevel.beyond.widgets.PtrHeaderView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * A page showing a list: the rows of {@code mList} (made by getList, kept by the view model while
 * the fragment lives) in the layout's RecyclerView ({@code R.id.recycler_view}), pulled down to
 * refresh when the layout has a PtrFrameLayout ({@code R.id.ptr_refresh_layout}), with a button
 * back to the top once scrolled down. The list loads when the page is shown (loadData); the view
 * model answers with setData, loading, content and errors.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseListFragment<L extends BaseListRequest, V extends BaseListView<L>, VM extends BaseListViewModel<L, V>>
        extends MvvmPageFragment<L, V, VM> implements BaseListView<L> {

    /**
     * Rows scrolled past before the back to top button shows.
     */
    private static final int BACK_TO_TOP_POSITION = 10;

    // The shown list, the same object viewModel holds after onViewCreated, so setData can tell a
    // refill of it from a new list by identity.
    protected L mList;
    protected BaseListAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected PtrFrameLayout mPullRefreshLayout;
    protected View mBackToTopView;

    /**
     * @return a new list, asked for when the view model has none yet
     */
    protected abstract L getList();

    /**
     * A pull-to-refresh list filling the page, unless the page has a layout of its own.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.beyond_fragment_list;
    }

    /**
     * @return the adapter of the rows; by default one that takes each row's view holder from the
     * ViewHolderProviderPool
     */
    protected BaseListAdapter createAdapter(L list) {
        return new BaseListAdapter(list);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = findViewById(R.id.recycler_view);
        // A LinearLayoutManager is what the scroll listeners' instanceof checks here and in the
        // paging subclass expect; with another manager they do nothing.
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        addItemDecoration();

        mPullRefreshLayout = findViewById(R.id.ptr_refresh_layout);
        // Pull-to-refresh is optional: without that id the field stays null, and autoRefresh then
        // falls back to loadData(true) while onRefreshComplete does nothing.
        if (mPullRefreshLayout != null) {
            PtrHeaderView header = new PtrHeaderView(mContext);
            mPullRefreshLayout.setHeaderView(header);
            // The header is both the header view and a UI handler, so it follows the pull's
            // progress and state.
            mPullRefreshLayout.addPtrUIHandler(header);
            mPullRefreshLayout.disableWhenHorizontalMove(true);
            mPullRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // A pull only starts a refresh once the list can't scroll further up, that is
                    // when it shows its top row; otherwise the gesture scrolls the list.
                    return !mRecyclerView.canScrollVertically(-1);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // True marks the load as a pull, so showLoading(true) leaves the content in
                    // place and the header shows the progress.
                    loadData(true);
                }
            });
            // Called only when the layout exists, so overrides may use mPullRefreshLayout without
            // checking for null.
            setRefreshEnabled();
        }

        // The button is only laid over a FrameLayout root, such as the frame RootViewProxy.wrap
        // makes; with any other root mBackToTopView stays null.
        if (showBackToTopView() && mRootView instanceof FrameLayout) {
            // Inflating against the root without attaching gives the button the root's layout
            // params; adding it last draws it above the list.
            mBackToTopView = LayoutInflater.from(mContext).inflate(R.layout.beyond_back_to_top, (ViewGroup) mRootView, false);
            ((ViewGroup) mRootView).addView(mBackToTopView);
            mBackToTopView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scrollToTop();
                }
            });
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (mBackToTopView != null && layoutManager instanceof LinearLayoutManager) {
                        int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        // If the first visible row is 11, the button shows; at 10 or less it is
                        // hidden.
                        mBackToTopView.setVisibility(first > BACK_TO_TOP_POSITION ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }

        // On a rebuilt view the view model's list is reused, so rows already loaded stay; a list
        // is only made the first time, preferring a list the fragment already kept in mList.
        L list = viewModel.getList();
        if (list == null) {
            list = mList != null ? mList : getList();
            viewModel.setList(list);
        }
        mList = list;
        // A new adapter is made for every view, because onDestroyView detaches the old one.
        mAdapter = createAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        setOnItemClickListeners();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so mAdapter exists and viewModel has its view when the answer
        // arrives.
        loadData();
    }

    @Override
    public void onDestroyView() {
        if (mRecyclerView != null) {
            // This clears every scroll listener, the subclasses' ones too, and detaches the
            // adapter from the old RecyclerView before the next onViewCreated makes a new one.
            mRecyclerView.clearOnScrollListeners();
            mRecyclerView.setAdapter(null);
        }
        super.onDestroyView();
        // Callbacks that arrive after the view is gone find these null and return, as scrollToTop
        // and onRefreshComplete check.
        mRecyclerView = null;
        mPullRefreshLayout = null;
        mBackToTopView = null;
    }

    /**
     * Adds the dividers of the rows; none by default.
     */
    protected void addItemDecoration() {
    }

    /**
     * Sets mPullRefreshLayout up; pulling to refresh is on by default.
     */
    protected void setRefreshEnabled() {
    }

    /**
     * Hands the page's listeners to mAdapter.
     */
    protected void setOnItemClickListeners() {
    }

    /**
     * @return whether the page has a back to top button
     */
    public boolean showBackToTopView() {
        return true;
    }

    /**
     * Shows the rows already loaded, or loads the list.
     */
    public void loadData() {
        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        viewModel.loadListData(pullToRefresh);
    }

    @Override
    public void setData(L data) {
        // Data arriving before the first onViewCreated is dropped; the view model's list is taken
        // up when the view is made.
        if (mAdapter == null) {
            return;
        }
        // The same object only needs a redraw; a new list replaces mList and is handed to the
        // adapter.
        if (data != mList) {
            mList = data;
            mAdapter.updateAdapterData(data);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshComplete() {
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        // The pull indicator stops first in every case, so a failed pull never keeps spinning.
        onRefreshComplete();
        // With rows on screen only a message shows and the rows stay. With none, the base decides,
        // so a failed pull on an empty list also shows only a message.
        if (mList != null && mList.size() > 0) {
            showErrorMessage(e);
        } else {
            super.showError(e, pullToRefresh);
        }
    }

    public void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    public void scrollToBottom() {
        // The count check keeps an empty adapter from scrolling to position -1.
        if (mRecyclerView != null && mAdapter != null && mAdapter.getItemCount() > 0) {
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    /**
     * Refreshes as if the user pulled the list down.
     */
    public void autoRefresh() {
        // scrollToTop first lets the header come down over the list's top row; with pulling off or
        // absent, the load runs without the animation.
        if (mPullRefreshLayout != null && mPullRefreshLayout.isEnabled()) {
            scrollToTop();
            mPullRefreshLayout.autoRefresh();
        } else {
            loadData(true);
        }
    }

    @Override
    protected void onErrorViewClicked() {
        showLoading(false);
        loadData();
    }

    @Override
    protected void onEmptyViewClicked() {
        // The empty view's tap goes through the pull path, so the empty message stays until the
        // answer comes.
        autoRefresh();
    }

    /**
     * Also drops the rows, so the list loads afresh when next shown.
     */
    @Override
    public void resetInstanceState() {
        super.resetInstanceState();
        if (viewModel != null) {
            viewModel.clearState();
        }
    }
}
