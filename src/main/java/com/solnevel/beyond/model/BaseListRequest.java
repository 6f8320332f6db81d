/*
 * Base for a list whose rows come from a single request. loadItems or pullToRefreshItems cancels
 * any request on its way and starts a new one through makeRequest. The answer arrives in
 * onResponse, which replaces the rows and calls onDataChanged. A failure arrives in
 * onErrorResponse, which keeps the rows, sets the error flag and calls onDataError. isLoading
 * reports whether mCurrentRequest is non-null.
 */
package com.solnevel.beyond.model;

import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.listener.ResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list loaded by one request: subclasses build the url (getUrl), send it through the network
 * layer with themselves as listener (makeRequest) and turn the answer into rows
 * (getItemsFromResponse). Each answer replaces the rows. The view model listens through
 * {@link Callback}.
 *
 * @param <R> the parsed answer
 * @param <M> the row model
 */
public abstract class BaseListRequest<R, M> implements ResponseListener<R> {

    /**
     * How the list tells its view model what happened.
     */
    public interface Callback {

        void onDataChanged();

        void onDataError(Exception error, boolean pullToRefresh);

        void onRefreshComplete();
    }

    /**
     * Final and filled in place, so getItems hands out the live list that later answers change.
     */
    protected final List<M> mItems;

    protected R mLastResponse;

    /**
     * The request on its way, null when none is.
     */
    protected IRequest mCurrentRequest;

    protected boolean mPullToRefresh;

    /**
     * Set by a failed load, cleared when the next request starts.
     */
    boolean mErrorState;

    protected Callback mOnDataChangedListener;

    public BaseListRequest() {
        // createList runs inside this constructor, before a subclass's field initializers, so an
        // override must not use subclass fields.
        mItems = createList();
    }

    /**
     * The list the rows are kept in.
     */
    protected List<M> createList() {
        return new ArrayList<>();
    }

    public abstract String getUrl();

    protected abstract IRequest makeRequest(String url);

    protected abstract List<M> getItemsFromResponse(R response);

    public void setCallback(Callback callback) {
        mOnDataChangedListener = callback;
    }

    public void loadItems() {
        mPullToRefresh = false;
        request(getUrl());
    }

    public void pullToRefreshItems() {
        mPullToRefresh = true;
        request(getUrl());
    }

    protected void request(String url) {
        mErrorState = false;
        // Only one request is tracked at a time; the older one is cancelled before the new one
        // replaces it.
        if (mCurrentRequest != null) {
            mCurrentRequest.cancel();
        }
        mCurrentRequest = makeRequest(url);
    }

    @Override
    public void onResponse(R response) {
        mLastResponse = response;
        List<M> items = getItemsFromResponse(response);
        mItems.clear();
        // A null result from getItemsFromResponse leaves the list empty rather than failing.
        if (items != null) {
            mItems.addAll(items);
        }
        // Cleared before the callback so that isLoading already reads false inside onDataChanged.
        mCurrentRequest = null;
        notifyDataChanged();
    }

    @Override
    public void onErrorResponse(Exception error) {
        // The rows of the last good answer stay in place.
        mCurrentRequest = null;
        mErrorState = true;
        if (mOnDataChangedListener != null) {
            // pullToRefresh lets the callback tell a failed pull from a failed plain load.
            mOnDataChangedListener.onDataError(error, mPullToRefresh);
        }
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onDataChanged();
        }
    }

    /**
     * Ends a pull-to-refresh that loaded nothing.
     */
    protected void refreshComplete() {
        mPullToRefresh = false;
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onRefreshComplete();
        }
    }

    /**
     * Whether a request is on its way.
     */
    public boolean isLoading() {
        return mCurrentRequest != null;
    }

    /**
     * Whether the last load failed.
     */
    public boolean inErrorState() {
        return mErrorState;
    }

    public boolean isPullToRefresh() {
        return mPullToRefresh;
    }

    /**
     * Whether there is something to show; subclasses leave out their placeholder rows.
     */
    public boolean isReady() {
        return mItems.size() > 0;
    }

    public List<M> getItems() {
        return mItems;
    }

    public M getItem(int position) {
        return mItems.get(position);
    }

    public int size() {
        return mItems.size();
    }

    public void addAll(List<M> items) {
        mItems.addAll(items);
    }

    /**
     * Drops the rows, leaving the request as it is.
     */
    protected void clearAll() {
        mItems.clear();
    }

    /**
     * Stops the request on its way and drops the rows, so the next load starts over.
     */
    public void clear() {
        // Unlike clearAll, this also cancels the request and resets the flags and the last answer,
        // so isLoading and inErrorState read false afterwards.
        if (mCurrentRequest != null) {
            mCurrentRequest.cancel();
            mCurrentRequest = null;
        }
        mItems.clear();
        mLastResponse = null;
        mPullToRefresh = false;
        mErrorState = false;
    }
}
