/*
 * Loads one user's feed statuses page by page and turns each response into list items for
 * MyStatusAdapter. getUrl resets to page 1, getNextPageUrl advances the page counter, and
 * makeRequest sends that URL together with the uid and the last sync id. getItemsFromResponse
 * gives each StatusInfo a showType plus its image or video fields, or produces a single HomeEmpty
 * when the first page is empty; it reads pageCount to tell whether it is parsing the first page.
 * changeLike, changeFollow and deleteFeed edit the loaded items in place and then notify.
 */
package com.torlenor.xiaoju.servicer.servicespace.tab;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.model.BasePaginatedListRequest;
import com.solnevel.beyond.model.TabData;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.home.home.model.HomeEmpty;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.status.model.StatusBlock;
import com.torlenor.xiaoju.status.model.StatusInfo;
import com.torlenor.xiaoju.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class StatusListRequest extends BasePaginatedListRequest<StatusBlock, IModel> {

    /**
     * Holds the last_sync_id from mLastResponse, which is sent with the next request; a
     * pull-to-refresh sets it back to zero.
     */
    private long lastSyncTime;
    /**
     * Holds the page number placed in the URL; getUrl sets it to 1 and getNextPageUrl increments
     * it before building, so the next page after a fresh load is page 2.
     */
    private int pageCount = 1;
    private String mUid;
    /**
     * Defaults to 2 when the tab parameters lack it, and is used only to choose the empty-state
     * wording.
     */
    private int sex;
    /**
     * Set by isNextRequestEnabled when the server reports no more pages and real statuses are
     * loaded; showFooterNoneView returns it.
     */
    private boolean showFooterNone;

    public StatusListRequest(TabData tabData) {
        super(tabData);
        Bundle param = tabData.param;
        mUid = param.getString("uid");
        sex = param.getInt("sex", 2);
        MLog.i("mUid = " + mUid);
        MLog.i("sex = " + sex);
    }

    @Override
    public String getUrl() {
        // Resets the counter because this URL always names page 1.
        pageCount = 1;
        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://api.feedhost.example/"),
                "feed/coach_index_feed").buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount))
                .appendQueryParameter("type", String.valueOf(mTabData.type));
        return builder.toString();
    }

    @Override
    protected String getNextPageUrl() {
        pageCount++;
        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://api.feedhost.example/"),
                "feed/coach_index_feed").buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount))
                .appendQueryParameter("type", String.valueOf(mTabData.type));
        return builder.toString();
    }

    @Override
    public void pullToRefreshItems() {
        reset();
        mPullToRefresh = true;
        pageCount = 1;
        lastSyncTime = 0;
        // Restarts from the first URL in mUrlOffsetList after reset() and after clearing the sync
        // id, so the request carries no sync cursor.
        request(mUrlOffsetList.get(0));
    }

    @Override
    protected IRequest makeRequest(String createUrl) {
        MLog.i("lastSyncTime = " + lastSyncTime + "\t mUid = " + mUid);
        return Apis.getMyFeedList(createUrl, mUid, lastSyncTime, this);
    }

    @Override
    protected List<IModel> getItemsFromResponse(StatusBlock response) {
        List<IModel> result = new ArrayList<>();
        // A null or empty list turns into the empty placeholder only on page 1; a later empty page
        // adds nothing.
        if (response.list != null && response.list.size() > 0) {
            ArrayList<StatusInfo> infoArrayList = response.list;
            int size = infoArrayList.size();
            // showType: 1 文字, 2 单图, 3 多图宫格, 4 两张/四张图宫格, 5 视频
            for (int i = 0; i < size; i++) {
                StatusInfo statusInfo = infoArrayList.get(i);
                if (statusInfo.type == 1) {
                    statusInfo.showType = 1;
                } else if (statusInfo.type == 2) {
                    if (statusInfo.img_data != null) {
                        int imgSize = statusInfo.img_data.size();
                        // Multi-image posts keep both thumbnail and full-size URL lists; 2 or 4
                        // images use showType 4, while 3 or 5 images use showType 3.
                        if (imgSize > 1) {
                            if (imgSize == 2 || imgSize == 4) {
                                statusInfo.showType = 4;
                            } else {
                                statusInfo.showType = 3;
                            }
                            ArrayList<String> images = new ArrayList<>();
                            ArrayList<String> originalImages = new ArrayList<>();
                            for (UpImgInfo upImgInfo : statusInfo.img_data) {
                                images.add(upImgInfo.small_img_url);
                                originalImages.add(upImgInfo.big_img_url);
                            }
                            statusInfo.images = images;
                            statusInfo.originalImages = originalImages;
                        } else if (imgSize > 0) {
                            statusInfo.showType = 2;
                            UpImgInfo upImgInfo = statusInfo.img_data.get(0);
                            if (upImgInfo != null) {
                                statusInfo.url = upImgInfo.small_img_url;
                                statusInfo.originalImageUrl = upImgInfo.big_img_url;
                            }
                        }
                    }
                } else if (statusInfo.type == 3) {
                    statusInfo.showType = 5;
                    if (statusInfo.video_data != null) {
                        statusInfo.cover = statusInfo.video_data.video_small_img_url;
                        statusInfo.url = statusInfo.video_data.video_url;
                    }
                }
                // Every StatusInfo is added, including types other than 1, 2 and 3, which keep
                // their existing showType.
                result.add(statusInfo);
            }
        } else if (pageCount == 1) {
            HomeEmpty homeEmpty = new HomeEmpty();
            // The user's own profile gets a type 1 prompt to publish, and another user's profile
            // gets type 2 with a title chosen by sex. Neither type is 3, so the adapter shows both
            // with ITEM_TYPE_EMPTY.
            if (TextUtils.equals(mUid, String.valueOf(AppConfig.uid.get()))) {
                homeEmpty.type = 1;
                homeEmpty.title = "发布你的第一条动态";
                homeEmpty.desc = "让更多的人关注你，收益upupup";
            } else {
                homeEmpty.type = 2;
                homeEmpty.title = sex == Constants.SEX_FEMALE ? "她还没有发布动态" : "他还没有发布动态";
            }
            result.add(homeEmpty);
        }
        // mLastResponse supplies the sync cursor for the next page, and on page 1 its feed count
        // is broadcast on RxBus.
        if (mLastResponse != null) {
            lastSyncTime = mLastResponse.last_sync_id;
            if (pageCount == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("feedCount", mLastResponse.feed_count);
                RxBus.get().post(EventType.FEED_MY_STATUS_COUNT, bundle);
            }
        }
        return result;
    }

    @Override
    public boolean isReady() {
        boolean isReady = false;
        // Becomes true once at least one real StatusInfo is loaded; a list holding only a
        // HomeEmpty counts as not ready.
        for (IModel item : mItems) {
            if (item instanceof StatusInfo) {
                isReady = true;
                break;
            }
        }
        return isReady;
    }

    @Override
    protected boolean isNextRequestEnabled(List<IModel> newItems) {
        boolean result = false;
        if (mLastResponse != null) {
            showFooterNone = false;
            // has_more 0 with real items loaded shows the end footer, and has_more 1 allows
            // another page. With no response yet, paging stays off and the footer flag is left as
            // it was.
            if (mLastResponse.has_more == 0 && isReady()) {
                showFooterNone = true;
            }
            if (mLastResponse.has_more == 1) {
                result = true;
            }
        }
        return result;
    }

    @Override
    protected void cancelNextRequest(String nextUrl) {
        if (mCurrentRequest == null)
            return;
        Uri currentUri = Uri.parse(mCurrentRequest.getUrl());
        String currentPage = currentUri.getQueryParameter("page");
        String currentType = currentUri.getQueryParameter("type");

        Uri nextUri = Uri.parse(nextUrl);
        String page = nextUri.getQueryParameter("page");
        String type = nextUri.getQueryParameter("type");

        MLog.i("-->currentPage = " + currentPage + "\t page = " + page);
        MLog.i("-->currentType = " + currentType + "\t type = " + type);
        // Cancels the in-flight request only when it targets a different page of the same type.
        // For example, current page=3 type=1 and next page=4 type=1 cancels, while the same page
        // or a different type leaves it running; a current URL without a page or type parameter is
        // never cancelled.
        if (!TextUtils.isEmpty(currentPage) && !TextUtils.equals(currentPage, page)
                && !TextUtils.isEmpty(currentType) && TextUtils.equals(currentType, type)) {
            mCurrentRequest.cancel();
            MLog.e("=========cancelNextRequest===========");
        }
    }

    @Override
    public boolean showFooterNoneView() {
        return showFooterNone;
    }

    /**
     * type 1 counts as a like and any other value as an unlike. Only the first status with this
     * feed id changes, and notifyDataChanged runs even when no status matched.
     */
    public void changeLike(long feedId, int type) {
        MLog.i("----------changeLike----------------");
        List<IModel> allItems = mItems;
        for (IModel model : allItems) {
            if (!(model instanceof StatusInfo))
                continue;
            StatusInfo statusInfo = (StatusInfo) model;
            if (feedId == statusInfo.feed_id) {
                if (type == 1) {
                    statusInfo.like_num++;
                } else {
                    statusInfo.like_num--;
                }
                statusInfo.is_like = type == 1 ? 1 : 0;
                MLog.i("statusInfo.like_num = " + statusInfo.like_num);
                break;
            }
        }
        notifyDataChanged();
    }

    /**
     * Unlike changeLike, this gives every status by the same author the new is_wish value, because
     * one user can have many posts in the list.
     */
    public void changeFollow(long uid, int is_wish) {
        List<IModel> allItems = mItems;
        for (IModel model : allItems) {
            if (model instanceof StatusInfo) {
                StatusInfo statusInfo = (StatusInfo) model;
                if (uid == statusInfo.uid) {
                    statusInfo.is_wish = is_wish;
                }
            }
        }
        notifyDataChanged();
    }


    public void deleteFeed(long feedId) {
        List<IModel> allItems = mItems;
        for (IModel model : allItems) {
            if (!(model instanceof StatusInfo)) {
                continue;
            }
            StatusInfo statusInfo = (StatusInfo) model;
            // The removal inside the for-each is followed at once by break, so the iterator never
            // advances after the list has changed.
            if (feedId == statusInfo.feed_id) {
                mItems.remove(statusInfo);
                break;
            }
        }
        // If no real status is left, the list is reloaded so the empty placeholder appears;
        // otherwise the cached feed count drops by one and is broadcast again.
        boolean needRefresh = true;
        for (IModel model : mItems) {
            if (model instanceof StatusInfo) {
                needRefresh = false;
                break;
            }
        }
        if (needRefresh) {
            pullToRefreshItems();
        } else {
            notifyDataChanged();
            if (mLastResponse != null) {
                mLastResponse.feed_count--;
                Bundle bundle = new Bundle();
                bundle.putInt("feedCount", mLastResponse.feed_count);
                RxBus.get().post(EventType.FEED_MY_STATUS_COUNT, bundle);
            }
        }
    }
}
