/*
 * Extends the single-request list with paging. loadItems and pullToRefreshItems reset to the first
 * page queued in mUrlOffsetList and request it. Each answer appends rows, may queue the next
 * page's url with the row count it starts at, and sets mMoreAvailable. getItem calls loadNextPage
 * when a row within mLoadOffset of the end is read. loadNextPage requests the last queued entry
 * unless it is already the requested page, a load is on its way, or an error is pending.
 * mRequestedPage remembers the page last requested, for retryLoadItems.
 */
package com.solnevel.beyond.model;

import android.text.TextUtils;

import com.solnevel.beyond.core.IRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * A list loaded page by page. Each non-empty page appends its rows and queues the url of the next
 * page (getNextPageUrl) in mUrlOffsetList; reading a row near the end (getItem) loads that page
 * while isNextRequestEnabled said there is more. A failed page is loaded again only through
 * retryLoadItems.
 */
public abstract class BasePaginatedListRequest<R, M> extends BaseListRequest<R, M> {

    protected TabData mTabData;

    /**
     * Entry 0 is the first page; the last entry is the next page to load.
     */
    protected final List<UrlOffsetPair> mUrlOffsetList = new ArrayList<>();

    protected boolean mMoreAvailable = true;

    private int mPaginatedCount = 20;

    private int mLoadOffset = 5;

    private UrlOffsetPair mRequestedPage;

    public BasePaginatedListRequest() {
    }

    public BasePaginatedListRequest(TabData tabData) {
        mTabData = tabData;
    }

    protected abstract String getNextPageUrl();

    /**
     * Whether another page follows the one that gave items; by default, when the page was full.
     */
    protected boolean isNextRequestEnabled(List<M> items) {
        // Example: with the default page size of 20, a page of 20 rows keeps paging on and a page
        // of 12 ends it.
        return items.size() >= mPaginatedCount;
    }

    /**
     * Called before a page is requested while another request is on its way (not after reset,
     * which stops it); stops that one.
     */
    protected void cancelNextRequest(String url) {
        // Only called with a request on its way, so mCurrentRequest is not null here.
        mCurrentRequest.cancel();
    }

    /**
     * Rows added after each answer; none by default.
     */
    protected List<M> getItemsFromLocal() {
        return new ArrayList<>();
    }

    /**
     * The page size the server uses.
     */
    public void setPaginatedCount(int paginatedCount) {
        mPaginatedCount = paginatedCount;
    }

    /**
     * How many rows before the end reading a row loads the next page.
     */
    public void setLoadOffset(int loadOffset) {
        mLoadOffset = loadOffset;
    }

    /**
     * Drops rows and pages; only the first page stays queued. A request on its way is stopped, as
     * its answer no longer fits. Rows that were shown are reported gone at once, so no list shows
     * rows that are no longer there.
     */
    protected void reset() {
        if (mCurrentRequest != null) {
            mCurrentRequest.cancel();
            mCurrentRequest = null;
        }
        boolean hadItems = !mItems.isEmpty();
        mPullToRefresh = false;
        mItems.clear();
        mUrlOffsetList.clear();
        // getUrl is read afresh, so a subclass can change the first page's url between loads.
        mUrlOffsetList.add(new UrlOffsetPair(0, getUrl()));
        mMoreAvailable = true;
        mErrorState = false;
        mRequestedPage = null;
        // Listeners are told only when rows actually disappeared.
        if (hadItems) {
            notifyDataChanged();
        }
    }

    @Override
    public void loadItems() {
        reset();
        mPullToRefresh = false;
        request(mUrlOffsetList.get(0));
    }

    @Override
    public void pullToRefreshItems() {
        reset();
        mPullToRefresh = true;
        request(mUrlOffsetList.get(0));
    }

    protected void request(UrlOffsetPair page) {
        mRequestedPage = page;
        mErrorState = false;
        if (mCurrentRequest != null) {
            cancelNextRequest(page.url);
        }
        mCurrentRequest = makeRequest(page.url);
    }

    @Override
    protected void request(String url) {
        // The new page's offset is the current row count.
        request(new UrlOffsetPair(mItems.size(), url));
    }

    /**
     * Loads the next page if there is one and nothing is loading.
     */
    public void loadNextPage() {
        // mErrorState keeps scrolling from retrying a failed page; a new request clears it, from
        // retryLoadItems or a fresh load. An empty mUrlOffsetList follows clear, until a load
        // queues the first page again.
        if (!mMoreAvailable || mErrorState || mCurrentRequest != null || mUrlOffsetList.isEmpty()) {
            return;
        }
        UrlOffsetPair next = mUrlOffsetList.get(mUrlOffsetList.size() - 1);
        // An answer with no next url leaves the page just loaded last in the queue; this identity
        // check keeps that page from loading a second time.
        if (next == mRequestedPage) {
            return;
        }
        mPullToRefresh = false;
        request(next);
    }

    /**
     * Loads the page that failed again (the first page when none was asked for yet).
     */
    public void retryLoadItems() {
        if (mRequestedPage == null) {
            loadItems();
        } else {
            request(mRequestedPage);
        }
    }

    @Override
    public M getItem(int position) {
        // Example: with 40 rows and an offset of 5, reading position 35 or later asks for the next
        // page; the guards in loadNextPage mean that reading several such rows still requests it
        // once.
        if (position >= mItems.size() - mLoadOffset) {
            loadNextPage();
        }
        return super.getItem(position);
    }

    @Override
    public void onResponse(R response) {
        mLastResponse = response;
        List<M> items = getItemsFromResponse(response);
        if (items != null && items.size() > 0) {
            mItems.addAll(items);
            String nextPageUrl = getNextPageUrl();
            if (!TextUtils.isEmpty(nextPageUrl)) {
                // The offset is taken after the page's rows but before the local rows added below.
                mUrlOffsetList.add(new UrlOffsetPair(mItems.size(), nextPageUrl));
            }
            mMoreAvailable = isNextRequestEnabled(items);
        } else {
            // An empty or null page ends paging, whatever getNextPageUrl would return.
            mMoreAvailable = false;
        }
        List<M> local = getItemsFromLocal();
        if (local != null) {
            mItems.addAll(local);
        }
        mCurrentRequest = null;
        notifyDataChanged();
    }

    /**
     * Adds the rows kept on the device (getItemsFromLocal).
     */
    public void loadLocalData() {
        List<M> local = getItemsFromLocal();
        if (local != null) {
            mItems.addAll(local);
        }
    }

    public boolean isMoreAvailable() {
        return mMoreAvailable;
    }

    /**
     * Whether the list ends with a "no more" footer: all pages are loaded and there are rows.
     */
    public boolean showFooterNoneView() {
        return !mMoreAvailable && isReady();
    }

    @Override
    public void clear() {
        super.clear();
        mUrlOffsetList.clear();
        mMoreAvailable = true;
        mRequestedPage = null;
    }
}
