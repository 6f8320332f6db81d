/*
 * Ties the tab's lifecycle to its view model and list. onCreateView wraps the layout in a
 * RootViewProxy that switches between the loading, content, error and empty views. onViewCreated
 * attaches the view model and sets up the RecyclerView, pull to refresh and the back to top
 * button. onActivityCreated hands the tab's data source to the view model and starts the first
 * load. The view model answers through the BaseListView methods, and setData keeps mList and binds
 * or refreshes the adapter. onDestroyView detaches the adapter and view model but keeps the view
 * model for the next view; onDestroy releases it.
 */
package com.solnevel.beyond.tab;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.R;
import com.solnevel.beyond.adapter.BaseListAdapter;
import com.solnevel.beyond.fragment.RootViewProxy;
import com.solnevel.beyond.host.BinderTab;
import com.solnevel.beyond.host.PageFragmentHost;
import com.solnevel.beyond.model.BaseListRequest;
import com.solnevel.beyond.model.TabData;
import com.solnevel.beyond.view.BaseListView;
import com.solnevel.beyond.viewmodel.BaseListViewModel;
import com.solnevel.beyond.widgets.PtrHeaderView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * A tab showing a list: the list is the tab's data source (TabData.dataSource, made by the pager
 * adapter), shown in the layout's RecyclerView ({@code R.id.recycler_view}) and pulled down to
 * refresh where the layout has a PtrFrameLayout ({@code R.id.ptr_refresh_layout}); the default
 * layout has both. The tab's view model (createViewModel) loads the list when the tab comes into
 * its pager and answers with setData, loading, content and errors. The adapter (createAdapter) is
 * made with the first setData.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseListTab<L extends BaseListRequest, V extends BaseListView<L>, VM extends BaseListViewModel<L, V>>
        extends BinderTab implements BaseListView<L> {

    // Bundle key of the layout manager's saved scroll state.
    private static final String KEY_LIST_STATE = "beyond:list_state";

    /**
     * Rows scrolled past before the back to top button shows.
     */
    private static final int BACK_TO_TOP_POSITION = 10;

    // Made on the first onViewCreated and reused when the view is rebuilt; only attach and detach
    // follow the view.
    protected VM viewModel;
    // The last list setData handed over; showError reads its size to choose between a message and
    // the error view.
    protected L mList;
    // Null until the first setData with a view, and null again after onDestroyView.
    protected BaseListAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected PtrFrameLayout mPullRefreshLayout;
    protected View mBackToTopView;

    // Set in onCreateView. The show methods check it for null, so calls made before then do
    // nothing.
    private RootViewProxy mRootViewProxy;

    public BaseListTab(Context context, TabData tabData) {
        super(context, tabData);
    }

    protected abstract VM createViewModel();

    /**
     * @return the adapter of the rows; by default one that takes each row's view holder from the
     * ViewHolderProviderPool
     */
    protected BaseListAdapter createAdapter(L list) {
        return new BaseListAdapter(list);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.beyond_list_tab;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The wrapper becomes mRootView, so setBackground and setBackToTopView act on what wrap
        // returns rather than on the inflated layout.
        mRootView = RootViewProxy.wrap(inflater, super.onCreateView(inflater, container));
        mRootViewProxy = new RootViewProxy(mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // The error view's retry shows the full-page loading view and loads again as a first load,
        // not as a refresh.
        mRootViewProxy.onViewCreated(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(false);
                loadData(false);
            }
        });
        // Created only once, so its state survives a rebuilt view; attachView runs for every new
        // view.
        if (viewModel == null) {
            viewModel = createViewModel();
        }
        viewModel.attachView((V) this);

        mRecyclerView = findViewById(R.id.recycler_view);
        mLayoutManager = getLayoutManager();
        // getLayoutManager makes a new manager on each call, so this one is kept; the scroll
        // listeners read it back from the RecyclerView.
        mRecyclerView.setLayoutManager(mLayoutManager);
        decorateRecyclerView();

        mPullRefreshLayout = findViewById(R.id.ptr_refresh_layout);
        // A layout without R.id.ptr_refresh_layout simply has no pull to refresh; autoRefresh and
        // onRefreshComplete handle the null.
        if (mPullRefreshLayout != null) {
            PtrHeaderView header = new PtrHeaderView(mContext);
            mPullRefreshLayout.setHeaderView(header);
            mPullRefreshLayout.addPtrUIHandler(header);
            // Horizontal drags don't start a refresh, so swiping between tabs keeps working.
            mPullRefreshLayout.disableWhenHorizontalMove(true);
            mPullRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // A refresh may start only when the list cannot scroll further up, i.e. when
                    // it is at the top.
                    return !mRecyclerView.canScrollVertically(-1);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    pullRefreshData();
                }
            });
        }
        // Must come after mRecyclerView is set, because its scroll listener is added to it.
        setBackToTopView();
    }

    /**
     * The tab is in its pager: its view model takes the tab's list and loads it.
     */
    @Override
    public void onActivityCreated() {
        super.onActivityCreated();
        // The list is the one the pager made for this tab, so a rebuilt view gets the same list
        // object.
        viewModel.setList((L) mTabData.dataSource);
        // This is a first load, not a refresh, so showLoading brings up the full-page indicator.
        loadData(false);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle outState = super.onSaveInstanceState();
        // Saved only once the view exists; the layout manager's own Parcelable holds the scroll
        // position.
        if (mLayoutManager != null) {
            outState.putParcelable(KEY_LIST_STATE, mLayoutManager.onSaveInstanceState());
        }
        return outState;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Nothing is restored if this runs before onViewCreated has made the layout manager.
        if (mLayoutManager != null && savedInstanceState != null) {
            mLayoutManager.onRestoreInstanceState(savedInstanceState.getParcelable(KEY_LIST_STATE));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRecyclerView != null) {
            // Removes the back to top and paging listeners and the adapter, so the old
            // RecyclerView holds no references to this tab.
            mRecyclerView.clearOnScrollListeners();
            mRecyclerView.setAdapter(null);
        }
        if (viewModel != null) {
            viewModel.detachView();
        }
        // A null adapter makes rebindAdapter create a new one for the next view.
        mAdapter = null;
    }

    /**
     * The tab is gone: its view model lets go of what it holds (and drops the rows where it
     * says so).
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // removeModel runs only here, once the tab is gone, while detachView runs with each
            // view.
            viewModel.removeModel();
        }
    }

    /**
     * Sets the RecyclerView up further (decorations, touch listeners); nothing by default.
     */
    protected void decorateRecyclerView() {
    }

    /**
     * Hands the tab's listeners to mAdapter, once it is made.
     */
    protected void setOnItemClickListeners() {
    }

    /**
     * Shows the list in the RecyclerView: makes the adapter the first time, redraws it after.
     */
    protected void rebindAdapter(L list) {
        // Also makes a new adapter when the RecyclerView has none.
        if (mAdapter == null || mRecyclerView.getAdapter() == null) {
            mAdapter = createAdapter(list);
            // The listeners are set after createAdapter and before setAdapter, so mAdapter exists
            // when they are handed to it.
            setOnItemClickListeners();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.updateAdapterData(list);
        }
    }

    /**
     * Adds the button back to the top, shown once the list is scrolled down.
     */
    public void setBackToTopView() {
        // The button is added only when the root is a FrameLayout, where it can lie over the list;
        // other roots get none, and mBackToTopView stays null.
        if (!(mRootView instanceof FrameLayout)) {
            return;
        }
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
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (mBackToTopView != null && layoutManager instanceof LinearLayoutManager) {
                    int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // With BACK_TO_TOP_POSITION at 10, the button shows once the first visible row
                    // is 11 or more and hides again at 10 or less; only LinearLayoutManager and
                    // its subclasses are checked.
                    mBackToTopView.setVisibility(first > BACK_TO_TOP_POSITION ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    protected void setBackground(int resId) {
        if (mRootView != null) {
            mRootView.setBackgroundResource(resId);
        }
    }

    /**
     * The list was pulled down: loads it again.
     */
    public void pullRefreshData() {
        loadData(true);
    }

    /**
     * Refreshes as if the user pulled the list down.
     */
    public void autoRefresh() {
        // With pull to refresh enabled, the list first goes to the top so the header can show, and
        // onRefreshBegin then calls pullRefreshData; otherwise it loads directly as a refresh.
        if (mPullRefreshLayout != null && mPullRefreshLayout.isEnabled()) {
            scrollToTop();
            mPullRefreshLayout.autoRefresh();
        } else {
            loadData(true);
        }
    }

    public void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Needs the view model, i.e. onViewCreated must have run first; otherwise this throws
        // NullPointerException.
        viewModel.loadListData(pullToRefresh);
    }

    @Override
    public void setData(L data) {
        // mList is kept even when there is no view, so showError and paging still see the rows.
        mList = data;
        if (mRecyclerView != null) {
            rebindAdapter(data);
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // A refresh shows only the pull header, not the full-page loading view.
        if (!pullToRefresh && mRootViewProxy != null) {
            mRootViewProxy.showLoading();
        }
    }

    @Override
    public void showContent() {
        if (mRootViewProxy != null) {
            mRootViewProxy.showContent();
        }
    }

    @Override
    public void showError(Throwable e) {
        showError(e, false);
    }

    /**
     * A failed refresh, or a failed page of a list showing rows, only tells the message; otherwise
     * the error indicator takes the list's place.
     */
    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        // Any failure first ends a running pull refresh.
        onRefreshComplete();
        // E.g. a first load failing with no rows shows the error view with its retry, while the
        // same failure with 20 rows shown keeps them and only shows the message.
        if (pullToRefresh || mRootViewProxy == null || (mList != null && mList.size() > 0)) {
            showErrorMessage(e);
        } else {
            mRootViewProxy.showError();
        }
    }

    @Override
    public void showErrorMessage(Throwable e) {
        // A null error shows nothing, while a null message is passed on as it is.
        if (e != null) {
            showBannerTips(e.getMessage());
        }
    }

    /**
     * Shows a tip in the banner of the activity holding the pager.
     */
    @Override
    public void showBannerTips(String message) {
        // Tabs whose context is not a PageFragmentHost show no tip.
        if (mContext instanceof PageFragmentHost) {
            ((PageFragmentHost) mContext).showGlobalBannerTips(message);
        }
    }

    @Override
    public void onRefreshComplete() {
        if (mPullRefreshLayout != null) {
            // Ends the header's refreshing state; without a pull layout nothing happens.
            mPullRefreshLayout.refreshComplete();
        }
    }

    /**
     * Lays an image and a message over the list, e.g. when it has no rows.
     */
    public void showEmptyMessage(Bitmap bmp, String message) {
        // These do nothing before onCreateView has made the proxy.
        if (mRootViewProxy != null) {
            mRootViewProxy.showEmptyMessage(bmp, message);
        }
    }

    public void showEmptyMessage(int drawableRes, String message) {
        if (mRootViewProxy != null) {
            mRootViewProxy.showEmptyMessage(drawableRes, message);
        }
    }

    public void hideEmptyView() {
        if (mRootViewProxy != null) {
            mRootViewProxy.hideEmptyView();
        }
    }
}
