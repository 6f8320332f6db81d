/*
 * Connects one list request to whichever view is attached. The list reports back through the
 * Callback methods, and each of them redraws only while a view is attached, so results that arrive
 * with no view stay in the list until the next loadListData. loadListData expects setList to have
 * been called first. removeModel ends the page and clears the rows only if the subclass asks.
 */
package com.solnevel.beyond.viewmodel;

import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.model.BaseListRequest;
import com.solnevel.beyond.view.BaseListView;

/**
 * Drives a list: loads it (loadListData), and shows its rows, loading and errors on the attached
 * view. The list is set once (setList) and outlives the view, so a page shown again shows the rows
 * it has and reloads only when needsToRefresh says so.
 */
public abstract class BaseListViewModel<L extends BaseListRequest, V extends BaseListView<L>>
        extends MvvmBaseViewModel<L, V> implements BaseListRequest.Callback {

    protected L mList;

    public void setList(L list) {
        // Unhooks the previous list so its late results no longer reach this model. Setting the
        // same list again keeps its callback, and null only detaches.
        if (mList != null && mList != list) {
            mList.setCallback(null);
        }
        mList = list;
        if (list != null) {
            list.setCallback(this);
        }
    }

    public L getList() {
        return mList;
    }

    /**
     * Whether rows already loaded are loaded again when the view asks for them.
     */
    public abstract boolean needsToRefresh();

    /**
     * Whether the rows are dropped when the page is removed.
     */
    public abstract boolean needsClearState();

    public boolean isDataReady() {
        return mList != null && mList.isReady();
    }

    public boolean isEmpty() {
        return mList == null || mList.size() == 0;
    }

    /**
     * Example: with a ready list, needsToRefresh false and pullToRefresh false, the cached rows
     * show and no request is made. With needsToRefresh true, the rows show while a refresh runs.
     */
    public void loadListData(boolean pullToRefresh) {
        if (isDataReady()) {
            if (isViewAttached()) {
                getView().setData(mList);
                getView().showContent();
            }
            if (needsToRefresh() || pullToRefresh) {
                mList.pullToRefreshItems();
                if (isViewAttached()) {
                    // Flagged as a pull-to-refresh load, since rows are already on screen.
                    getView().showLoading(true);
                }
            }
        } else {
            if (isViewAttached()) {
                getView().showLoading(pullToRefresh);
            }
            if (pullToRefresh) {
                mList.pullToRefreshItems();
            } else if (!mList.isLoading()) {
                mList.loadItems();
            }
        }
    }

    @Override
    public void onDataChanged() {
        if (isViewAttached()) {
            getView().setData(mList);
            getView().showContent();
            // Only a pull-to-refresh load ends the view's refresh gesture; other loads just show
            // the content.
            if (mList.isPullToRefresh()) {
                getView().onRefreshComplete();
            }
        }
    }

    @Override
    public void onDataError(Exception error, boolean pullToRefresh) {
        if (isViewAttached()) {
            // the list is in its error state now (inErrorState): the view redraws it, then shows
            // the error
            getView().setData(mList);
            getView().showError(error, pullToRefresh);
        }
    }

    @Override
    public void onRefreshComplete() {
        if (isViewAttached()) {
            getView().onRefreshComplete();
        }
    }

    @Override
    public void removeModel() {
        // The base teardown runs first; the rows are dropped afterwards, and only when the
        // subclass asks.
        super.removeModel();
        if (needsClearState()) {
            clearState();
        }
    }

    /**
     * Drops the rows and stops loading, so the list loads again when next shown.
     */
    public void clearState() {
        if (mList != null) {
            mList.clear();
        }
    }
}
