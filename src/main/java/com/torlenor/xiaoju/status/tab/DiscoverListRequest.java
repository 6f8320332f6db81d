/*
 * Paginated feed list for one tab: tab type 1 loads the index feed and any other type loads the
 * follow feed. Each StatusBlock page is turned into display models whose showType picks the cell
 * layout. pageCount, lastSyncTime and the first feed id of each tab are shared between the URL
 * builders, makeRequest and response parsing, and reset clears them together. A successful first
 * page is also cached to disk as JSON, which loadCacheData and hasLocalData read back. Callers can
 * patch loaded items in place for likes, follows and deletions.
 */
package com.torlenor.xiaoju.status.tab;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.google.gson.Gson;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.model.BasePaginatedListRequest;
import com.solnevel.beyond.model.TabData;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.diskcache.DiskCache;
import com.torlenor.xiaoju.home.home.model.HomeEmpty;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.status.model.GuessLikeBlock;
import com.torlenor.xiaoju.status.model.StatusBlock;
import com.torlenor.xiaoju.status.model.StatusInfo;
import com.torlenor.xiaoju.status.model.StatusSectionType;
import com.torlenor.xiaoju.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class DiscoverListRequest extends BasePaginatedListRequest<StatusBlock, IModel> {

    /**
     * pageCount is the page last requested, starting at 1. lastSyncTime is sent with each request
     * and is taken from the previous response's last_sync_id.
     */
    private int pageCount = 1;
    private int sex = Constants.SEX_NO_LIMIT;
    /**
     * hasGuessLike records whether the last parsed response produced a guess-like block;
     * showFooterNone is what showFooterNoneView reports.
     */
    private boolean hasGuessLike;
    private boolean showFooterNone;

    private long lastSyncTime;
    /**
     * First feed id of the latest first page, kept separately per tab type.
     */
    private long lastIndexFeedId;
    private long lastFollowFeedId;

    public DiscoverListRequest(TabData tabData) {
        super(tabData);
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public String getUrl() {
        // Building the first URL also rewinds pageCount to 1, so makeRequest treats the request as
        // a fresh first page.
        pageCount = 1;

        String path;
        if (mTabData.type == 1) {
            path = "feed/index";
        } else {
            path = "feed/follow_feed_list";
        }

        return Uri.withAppendedPath(Uri.parse("https://api.feed-service.example/"),
                path).buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount))
                .appendQueryParameter("type", String.valueOf(mTabData.type))
                .toString();
    }

    @Override
    protected String getNextPageUrl() {
        // Incremented before building, so the first next-page URL asks for page 2, then 3, and so
        // on.
        pageCount++;

        String path;
        if (mTabData.type == 1) {
            path = "feed/index";
        } else {
            path = "feed/follow_feed_list";
        }

        return Uri.withAppendedPath(Uri.parse("https://api.feed-service.example/"),
                path).buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount))
                .appendQueryParameter("type", String.valueOf(mTabData.type))
                .toString();
    }

    @Override
    public void pullToRefreshItems() {
        reset();
        mPullToRefresh = true;
        pageCount = 1;
        lastSyncTime = 0;

        // Refreshing always re-requests the first URL in mUrlOffsetList after reset has cleared
        // the paging state.
        String url = mUrlOffsetList.get(0).url;
        request(url);
    }

    @Override
    protected IRequest makeRequest(String url) {
        // The first page is sent with sync time 0; later pages carry the value saved from the
        // previous response.
        if (pageCount == 1) {
            lastSyncTime = 0;
        }

        // Type 0 is always requested with sex 0, while other tab types send the filter set through
        // setSex, which defaults to no limit.
        if (mTabData.type == 0) {
            return Apis.getDiscoverFeedList(url, 0, lastSyncTime, this);
        } else {
            MLog.i("type = " + mTabData.type + "\t sex = " + sex);
            return Apis.getDiscoverFeedList(url, sex, lastSyncTime, this);
        }
    }

    @Override
    public void onResponse(StatusBlock response) {
        super.onResponse(response);

        //刷新成功就发送消息
        MLog.e("mPullToRefresh = " + mPullToRefresh);
        // Only a response to a pull-to-refresh posts the red-dot reset event, with the tab type in
        // the bundle.
        if (mPullToRefresh) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", mTabData.type);
            RxBus.get().post(EventType.REST_FEED_RED_DOT, bundle);
        }
    }

    @Override
    protected List<IModel> getItemsFromResponse(StatusBlock response) {
        List<IModel> cellModels = new ArrayList<>();
        // Cleared on every response, so it reflects only this page.
        hasGuessLike = false;

        if (response.list != null && response.list.size() > 0) {
            ArrayList<StatusInfo> list = response.list;
            cellModels.addAll(buildCellModels(list));

            MLog.i("pageCount = " + pageCount);
            // Only page 1 saves the first feed id and caches the whole response under feedList_
            // plus the tab type, for example feedList_1 for the index tab; later pages leave both
            // unchanged.
            if (pageCount == 1) {
                if (mTabData.type == 1) {
                    lastIndexFeedId = list.get(0).feed_id;
                } else {
                    lastFollowFeedId = list.get(0).feed_id;
                }

                Gson gson = new Gson();
                String json = gson.toJson(response);
                DiskCache diskCache = DiskCache.get(DatingApp.get());
                diskCache.put("feedList_" + mTabData.type, json);
            }

        } else {
            // An empty first page falls back to one GuessLikeBlock when the response has
            // guess-like entries; an empty later page yields no items.
            if (pageCount == 1) {
                if (response.guess_like_list != null && response.guess_like_list.size() > 0) {
                    hasGuessLike = true;
                    GuessLikeBlock block = new GuessLikeBlock();
                    block.guess_like_list = response.guess_like_list;
                    cellModels.add(block);
                }
            }
        }

        // The sync id is read from mLastResponse rather than from the response argument, and it
        // becomes lastSyncTime for the next page request.
        lastSyncTime = mLastResponse.last_sync_id;
        return cellModels;
    }

    @Override
    protected List<IModel> getItemsFromLocal() {
        List<IModel> cellModels = new ArrayList<>();

        MLog.i("pageCount = " + pageCount + "\t mTabData.type = " + mTabData.type);
        boolean hasData = isReady();
        MLog.e("hasData = " + hasData);
        // With nothing loaded on page 1, a single HomeEmpty placeholder of type 2 is offered
        // instead.
        if (pageCount == 1 && !hasData) {
            HomeEmpty empty = new HomeEmpty();
            empty.type = 2;
            empty.title = "去找找自己喜欢的人吧~";
            cellModels.add(empty);
        }

        return cellModels;
    }

    @Override
    public boolean isReady() {
        // Ready means at least one feed item or guess-like block is loaded; hasData counts only
        // feed items, and hasGuessLike counts only guess-like blocks.
        boolean hasData = false;
        for (IModel model : mItems) {
            if (model instanceof StatusInfo || model instanceof GuessLikeBlock) {
                hasData = true;
                break;
            }
        }
        return hasData;
    }

    public boolean hasData() {
        boolean hasData = false;
        for (IModel model : mItems) {
            if (model instanceof StatusInfo) {
                hasData = true;
                break;
            }
        }
        return hasData;
    }

    public boolean hasGuessLike() {
        boolean hasData = false;
        for (IModel model : mItems) {
            if (model instanceof GuessLikeBlock) {
                hasData = true;
                break;
            }
        }
        return hasData;
    }

    /**
     * 判断是否还有下一页
     */
    @Override
    protected boolean isNextRequestEnabled(List<IModel> items) {
        // No response yet means no next page.
        if (mLastResponse == null) {
            return false;
        }

        // The no-more footer shows only when has_more is 0, something is loaded, and the last page
        // did not fall back to guess-like results. Only has_more equal to 1 enables another
        // request.
        showFooterNone = false;

        //判断是否显示脚注视图
        if (mLastResponse.has_more == 0 && isReady() && !hasGuessLike) {
            showFooterNone = true;
        }

        if (mLastResponse.has_more == 1) {
            return true;
        }

        return false;
    }

    @Override
    protected void cancelNextRequest(String url) {
        if (mCurrentRequest == null) {
            return;
        }

        String currentUrl = mCurrentRequest.getUrl();
        Uri currentUri = Uri.parse(currentUrl);
        String currentPage = currentUri.getQueryParameter("page");
        String currentType = currentUri.getQueryParameter("type");

        Uri uri = Uri.parse(url);
        String page = uri.getQueryParameter("page");
        String type = uri.getQueryParameter("type");

        MLog.i("-->currentPage = " + currentPage + "\t page = " + page);
        MLog.i("-->currentType = " + currentType + "\t type = " + type);

        // An in-flight request is cancelled only for the same tab type and a different page. For
        // example, asking for page 3 while page 2 of type 1 is running cancels page 2; the same
        // page or another type leaves it running.
        if (!TextUtils.isEmpty(currentPage)
                && !TextUtils.equals(currentPage, page)
                && !TextUtils.isEmpty(currentType)
                && TextUtils.equals(currentType, type)) {
            mCurrentRequest.cancel();
            MLog.e("=========cancelNextRequest===========");
        }
    }

    @Override
    public boolean showFooterNoneView() {
        return showFooterNone;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 更新赞、关注
    ///////////////////////////////////////////////////////////////////////////

    public void changeLike(long feedId, int isLiked) {
        // Only the first item with this feed id changes. like_num moves by one, and any isLiked
        // other than 1 counts as unliking.
        for (IModel model : mItems) {
            if (model instanceof StatusInfo) {
                StatusInfo statusInfo = (StatusInfo) model;
                if (feedId == statusInfo.feed_id) {
                    if (isLiked == 1) {
                        statusInfo.like_num += 1;
                    } else {
                        statusInfo.like_num -= 1;
                    }
                    statusInfo.is_like = isLiked == 1 ? 1 : 0;
                    break;
                }
            }
        }
        notifyDataChanged();
    }

    public void changeFollow(long uid, int isWish) {
        // Unlike changeLike, this loop has no break, so every loaded feed from this user gets the
        // new follow state.
        for (IModel model : mItems) {
            if (model instanceof StatusInfo) {
                StatusInfo statusInfo = (StatusInfo) model;
                if (uid == statusInfo.uid) {
                    statusInfo.is_wish = isWish;
                }
            }
        }
        notifyDataChanged();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 删除动态
    ///////////////////////////////////////////////////////////////////////////

    public void deleteFeed(long feedId) {
        // The loop stops right after removing the match, so it never keeps iterating the list it
        // just changed.
        for (IModel model : mItems) {
            if (model instanceof StatusInfo) {
                StatusInfo statusInfo = (StatusInfo) model;
                if (feedId == statusInfo.feed_id) {
                    mItems.remove(statusInfo);
                    break;
                }
            }
        }

        // Only feed items count here, so a list left with just a placeholder or guess-like block
        // also triggers a full refresh.
        boolean empty = true;

        for (IModel model : mItems) {
            if (model instanceof StatusInfo) {
                empty = false;
                break;
            }
        }

        if (empty) {//整个列表为空时，刷新
            pullToRefreshItems();
        } else {
            notifyDataChanged();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 加载本地数据
    ///////////////////////////////////////////////////////////////////////////

    public void loadCacheData() {
        Gson gson = new Gson();
        DiskCache diskCache = DiskCache.get(DatingApp.get());
        // Reads the JSON stored by getItemsFromResponse for this tab. A cached block replaces all
        // loaded items, while a missing key or a null list leaves them untouched.
        String json = (String) diskCache.get("feedList_" + mTabData.type);

        if (json != null) {
            StatusBlock block = gson.fromJson(json, StatusBlock.class);
            ArrayList<StatusInfo> localData = block.list;
            if (localData != null) {
                MLog.i("list.size() = " + localData.size());
                List<IModel> cellModels = buildCellModels(localData);
                mItems.clear();
                mItems.addAll(cellModels);
                notifyDataChanged();
            }
        }
    }

    /**
     * Parses the same cached JSON only to test for a non-empty list; an empty cached list counts
     * as no data here.
     */
    public boolean hasLocalData() {
        boolean hasData = false;
        Gson gson = new Gson();
        DiskCache diskCache = DiskCache.get(DatingApp.get());
        String json = (String) diskCache.get("feedList_" + mTabData.type);

        if (json != null) {
            StatusBlock block = gson.fromJson(json, StatusBlock.class);
            ArrayList<StatusInfo> localData = block.list;
            if (localData != null && localData.size() > 0) {
                hasData = true;
            }
        }
        return hasData;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 构建显示模型
    ///////////////////////////////////////////////////////////////////////////

    private List<IModel> buildCellModels(ArrayList<StatusInfo> data) {
        List<IModel> cellModels = new ArrayList<>();

        if (data != null && data.size() > 0) {
            int size = data.size();
            for (int i = 0; i < size; i++) {
                StatusInfo statusInfo = data.get(i);
                // showType is chosen from type: 1 is text, 2 is images and 3 is video. Every item
                // is kept; other types, and type 2 with no images, keep whatever showType they
                // already had.
                if (statusInfo.type == 1) {
                    statusInfo.showType = StatusSectionType.STATUS_TYPE_TXT;

                } else if (statusInfo.type == 2) {
                    if (statusInfo.img_data != null) {
                        int imageSize = statusInfo.img_data.size();
                        if (imageSize > 1) {
                            // Two or four images use the four-cell grid, and any other count above
                            // one uses the regular grid; 3 images give the regular grid, 4 give
                            // the four-cell one.
                            if (imageSize == 2 || imageSize == 4) {
                                statusInfo.showType = StatusSectionType.STATUS_TYPE_MULTIPLE_IMAGE_FOUR_GRID;
                            } else {
                                statusInfo.showType = StatusSectionType.STATUS_TYPE_MULTIPLE_IMAGE_GRID;
                            }

                            // Small URLs go to the thumbnails and big URLs to the originals in the
                            // same order, so index i refers to the same image in both lists.
                            ArrayList<String> images = new ArrayList<>();
                            ArrayList<String> originalImageUrls = new ArrayList<>();
                            for (UpImgInfo info : statusInfo.img_data) {
                                String smallUrl = info.small_img_url;
                                String bigUrl = info.big_img_url;
                                images.add(smallUrl);
                                originalImageUrls.add(bigUrl);
                            }
                            statusInfo.images = images;
                            statusInfo.originalImages = originalImageUrls;
                        } else if (imageSize > 0) {
                            statusInfo.showType = StatusSectionType.STATUS_TYPE_IMAGE;
                            UpImgInfo imgInfo = statusInfo.img_data.get(0);
                            if (imgInfo != null) {
                                statusInfo.url = imgInfo.small_img_url;
                                statusInfo.originalImageUrl = imgInfo.big_img_url;
                            }
                        }
                    }

                } else if (statusInfo.type == 3) {
                    statusInfo.showType = StatusSectionType.STATUS_TYPE_VIDEO;
                    // Video items get their showType even when video_data is missing, which leaves
                    // cover and url unset.
                    if (statusInfo.video_data != null) {
                        statusInfo.cover = statusInfo.video_data.video_small_img_url;
                        statusInfo.url = statusInfo.video_data.video_url;
                    }
                }

                cellModels.add(statusInfo);
            }
        }

        return cellModels;
    }

    public long getLastIndexFeedId() {
        return lastIndexFeedId;
    }

    public long getLastFollowFeedId() {
        return lastFollowFeedId;
    }

    @Override
    protected void reset() {
        // Clears paging, sync, footer and first-feed state along with the base class state, so the
        // next load starts from page 1.
        super.reset();
        pageCount = 1;
        lastSyncTime = 0;
        showFooterNone = false;
        lastIndexFeedId = 0;
        lastFollowFeedId = 0;
    }
}
