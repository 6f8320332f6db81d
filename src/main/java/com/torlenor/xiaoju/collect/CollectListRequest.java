/*
 * Loads the wish list page by page and turns each CollectBlock into WishItem rows. A page counter
 * builds each URL, a sync time from every response goes out with the next request, and
 * pull-to-refresh resets both.
 */
package com.torlenor.xiaoju.collect;

import android.net.Uri;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.model.BasePaginatedListRequest;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.servicer.wish.model.EmptyPageConfig;
import com.torlenor.xiaoju.servicer.wish.model.WishGIftInfo;
import com.torlenor.xiaoju.servicer.wish.model.WishItem;

import java.util.ArrayList;
import java.util.List;

public class CollectListRequest extends BasePaginatedListRequest<CollectBlock, WishItem> {

    private long lastSyncTime;
    private int pageCount = 1;

    public EmptyPageConfig mEmptyPageConfig;

    public WishGIftInfo mGiftConfig;


    @Override
    public String getUrl() {
        // Side effect: any getUrl call restarts paging at page 1.
        pageCount = 1;
        return Uri.withAppendedPath(Uri.parse("https://api.app.example/"), "wish/wish_list")
                .buildUpon()
                .appendQueryParameter("page", pageCount + "")
                .toString();
    }

    @Override
    protected String getNextPageUrl() {
        // Incremented first, so after getUrl (page 1) later calls fetch pages 2, 3 and so on.
        pageCount++;
        return Uri.withAppendedPath(Uri.parse("https://api.app.example/"), "wish/wish_list")
                .buildUpon()
                .appendQueryParameter("page", pageCount + "")
                .toString();
    }

    @Override
    protected boolean isNextRequestEnabled(List<WishItem> list) {
        // The list argument is ignored; only has_more == 1 in the last response allows another
        // page.
        return mLastResponse != null && mLastResponse.has_more == 1;
    }

    @Override
    public void pullToRefreshItems() {
        reset();
        mPullToRefresh = true;
        pageCount = 1;
        lastSyncTime = 0;
        // Reuses the first stored URL instead of calling getUrl, hence the manual pageCount reset
        // above.
        request(mUrlOffsetList.get(0));
    }

    @Override
    protected IRequest makeRequest(String url) {
        MLog.i("lastSyncTime = " + lastSyncTime);
        MLog.i("makeRequest url = " + url);
        return Apis.getCollectUsers(url, lastSyncTime, this);
    }


    @Override
    protected List<WishItem> getItemsFromResponse(CollectBlock block) {
        List<WishItem> data = new ArrayList<WishItem>();
        // Overwritten on every page, null included, so both fields reflect the latest response.
        mGiftConfig = block.gift;
        mEmptyPageConfig = block.emptyPageConfig;
        if (block.wish != null && block.wish.size() > 0) {
            data.addAll(block.wish);
        }
        // Needs mLastResponse to be non-null here; this time goes out with the next makeRequest.
        lastSyncTime = mLastResponse.last_sync_time;
        return data;
    }

    @Override
    protected void cancelNextRequest(String url) {
        if(mCurrentRequest==null) return ;
        String currentPage = Uri.parse(mCurrentRequest.getUrl()).getQueryParameter("page");
        String page = Uri.parse(url).getQueryParameter("page");
        MLog.i("cancelNextRequest -->currentPage = " + currentPage);
        MLog.i("cancelNextRequest -->page = " + page);
        //页码对不上的时候就停掉当前的request
        if (!TextUtils.equals(currentPage, page)) {
            mCurrentRequest.cancel();
            MLog.e("==========================mCurrentRequest.cancel()=======================");
        }
    }
}
