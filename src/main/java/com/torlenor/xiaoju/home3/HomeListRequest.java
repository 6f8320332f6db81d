/*
 * Loads the paged coach recommendation list for one tab and turns each response into the mixed
 * item list the home screen shows. getUrl starts at page 1, and getNextPageUrl counts pages up
 * through pageCount. makeRequest adds the saved sex and city filters and the last sync time taken
 * from the previous response. getItemsFromResponse then builds items whose make-up depends on the
 * tab type and the page: the first page of type 0 also gets the top banners and the category
 * block, an empty first page can get a guess-like block, and a footer marks the end. Side data
 * from first pages, namely the floating activities and the category block, is kept for callers
 * through getters.
 */
package com.torlenor.xiaoju.home3;

import android.net.Uri;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.model.BasePaginatedListRequest;
import com.solnevel.beyond.model.TabData;
import com.torlenor.xiaoju.home.home.model.CoachUserBlock;
import com.torlenor.xiaoju.home.home.model.CoachUserInfo;
import com.torlenor.xiaoju.home3.model.FooterNoneBlock;
import com.torlenor.xiaoju.home3.model.HomeBlock;
import com.torlenor.xiaoju.home3.model.HomeCategoryBlock;
import com.torlenor.xiaoju.home3.model.HomeCategoryInfo;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.servicer.model.LuckActivityInfo;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.status.model.GuessLikeBlock;
import com.torlenor.xiaoju.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class HomeListRequest extends BasePaginatedListRequest<CoachUserBlock, IModel> {

    private HomeBlock mHomeBlock;
    private ArrayList<LuckActivityInfo> mLuckActivityList;
    private HomeCategoryBlock jkyGoBlock;
    /**
     * Page number used in the URLs. getUrl resets it to 1 and getNextPageUrl increments it, while
     * getItemsFromResponse reads it to recognise first-page responses, so it must match the page
     * of the response being handled.
     */
    private int pageCount = 1;
    /**
     * Copied from each response's last_sync_time and sent with every later request;
     * pullToRefreshItems sets it back to zero.
     */
    private long lastSyncTime;
    private boolean hasGuessLike;

    public HomeListRequest(HomeBlock homeBlock, TabData tabData) {
        super(tabData);
        mHomeBlock = homeBlock;
        // Page size 10 and load offset 3 are passed to the base class.
        setPaginatedCount(10);
        setLoadOffset(3);
    }

    @Override
    public String getUrl() {
        // Calling getUrl has a side effect: it resets paging to the first page.
        pageCount = 1;
        String uri = Uri.withAppendedPath(Uri.parse("https://mapi.service.example/"), "coach_recommend/index")
                .buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount))
                .appendQueryParameter("type", String.valueOf(mTabData.type))
                .toString();
        return uri;
    }

    @Override
    protected String getNextPageUrl() {
        // Incremented before the URL is built, so after getUrl the first call yields page=2, then
        // page=3, and so on.
        pageCount++;
        String uri = Uri.withAppendedPath(Uri.parse("https://mapi.service.example/"), "coach_recommend/index")
                .buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount))
                .appendQueryParameter("type", String.valueOf(mTabData.type))
                .toString();
        return uri;
    }

    @Override
    protected IRequest makeRequest(String url) {
        // The filters are read from AppConfig on every request rather than stored here, so a
        // change applies from the next page or refresh onward.
        int sex = AppConfig.homeFiltrateSex.get();
        String city = AppConfig.homeFiltrateCity.get();
        MLog.i("type = " + mTabData.type + "\t sex = " + sex + "\t city = " + city);
        return Apis.getCoachRecommendList(url, mTabData.type, sex, city, lastSyncTime, this);
    }

    @Override
    protected List<IModel> getItemsFromResponse(CoachUserBlock coachUserBlock) {
        List<IModel> items = new ArrayList<>();
        hasGuessLike = false;

        ArrayList<CoachUserInfo> list = coachUserBlock.list;
        if (list != null && list.size() > 0) {
            // 添加首页顶部Banner和推荐技师列表
            if (mTabData.type == 0 && pageCount == 1) {
                // For the first page of tab type 0, clearAll runs first, and items are then added
                // in this order: banners, category block, coach list.
                clearAll();

                if (mHomeBlock != null) {
                    items.add(mHomeBlock.banners);
                }

                // 添加急约车服务分类
                if (coachUserBlock.speedy_banner_img != null && coachUserBlock.speedy_banner_img.size() > 0) {
                    jkyGoBlock = new HomeCategoryBlock();
                    jkyGoBlock.speedy_banner_img = filterCategory(coachUserBlock.speedy_banner_img);
                    items.add(jkyGoBlock);
                }

                // 保存活动数据（默认认为悬浮窗数据一直存在，直到下一次请求回来重置）
                mLuckActivityList = coachUserBlock.float_activity;
                items.addAll(list);

            } else {
                // Other tabs keep the first page's side data but add none of it to items. Only
                // type 2 keeps a category block, which is then available through getJkyGoBlock.
                if (pageCount == 1) {
                    mLuckActivityList = coachUserBlock.float_activity;

                    // 保存急约车服务分类
                    if (mTabData.type == 2) {
                        if (coachUserBlock.speedy_banner_img != null && coachUserBlock.speedy_banner_img.size() > 0) {
                            jkyGoBlock = new HomeCategoryBlock();
                            jkyGoBlock.speedy_banner_img = filterCategory(coachUserBlock.speedy_banner_img);
                        }
                    }
                }
                // 普通技师列表
                items.addAll(list);
            }

            // 添加‘-没有更多模块-’
            if (coachUserBlock.has_more == 0) {
                // When has_more is 0, a footer is added after the list; for example, a last page
                // with 4 coaches gives 4 items plus the footer.
                items.add(new FooterNoneBlock());
            }

        } else {
            // An empty first page still stores the activities, adds the banners on type 0, and may
            // add a guess-like block, which also makes isReady return true.
            if (pageCount == 1) {
                mLuckActivityList = coachUserBlock.float_activity;

                // 当前页无数据-首页第一次下拉刷新

                if (mTabData.type == 0) {
                    // 增加首页顶部Banner
                    if (mHomeBlock != null) {
                        items.add(mHomeBlock.banners);
                    }
                }

                // The category block is rebuilt here for any tab type but is listed only on type
                // 0. When speedy_banner_img is null or empty, jkyGoBlock keeps its earlier value.
                if (coachUserBlock.speedy_banner_img != null && coachUserBlock.speedy_banner_img.size() > 0) {
                    jkyGoBlock = new HomeCategoryBlock();
                    jkyGoBlock.speedy_banner_img = filterCategory(coachUserBlock.speedy_banner_img);
                    // 增加首页急约车模块
                    if (mTabData.type == 0) {
                        items.add(jkyGoBlock);
                    }
                }

                if (coachUserBlock.guess_like_list != null && coachUserBlock.guess_like_list.size() > 0) {
                    hasGuessLike = true;
                    // 添加猜你喜欢模块
                    GuessLikeBlock guessLikeBlock = new GuessLikeBlock();
                    guessLikeBlock.guess_like_list = coachUserBlock.guess_like_list;
                    items.add(guessLikeBlock);
                }
            } else {
                // An empty later page yields only the footer when has_more is 0, and no items
                // otherwise.
                if (coachUserBlock.has_more == 0) {
                    items.add(new FooterNoneBlock());
                }
            }
        }

        // Reads mLastResponse, whose last_sync_time goes into the next makeRequest.
        lastSyncTime = mLastResponse.last_sync_time;
        return items;
    }

    @Override
    public void pullToRefreshItems() {
        // Paging state and sync time are reset before the first stored URL entry is requested
        // again. mUrlOffsetList must hold at least one entry.
        reset();
        mPullToRefresh = true;
        pageCount = 1;
        lastSyncTime = 0L;
        request(mUrlOffsetList.get(0));
    }

    @Override
    protected boolean isNextRequestEnabled(List<IModel> items) {
        // Paging continues only while the last response's has_more is exactly 1, whatever the
        // items are; a null response stops it.
        return mLastResponse != null && mLastResponse.has_more == 1;
    }

    @Override
    protected void cancelNextRequest(String nextPageUrl) {

        // Returns early when no current request is held, since there is nothing to cancel.
        if (mCurrentRequest == null) {
            return;
        }

        Uri currentUri = Uri.parse(mCurrentRequest.getUrl());
        String currentPage = currentUri.getQueryParameter("page");
        String currentType = currentUri.getQueryParameter("type");
        String page = Uri.parse(nextPageUrl).getQueryParameter("page");
        String type = Uri.parse(nextPageUrl).getQueryParameter("type");

        MLog.i("-->currentPage = " + currentPage + "\t page = " + page);
        MLog.i("-->currentType = " + currentType + "\t type = " + type);

        // The held request is cancelled only when its page is set and differs from the next page,
        // and its type is set and equal to the next type. For example, current page=2&type=1 with
        // next page=3&type=1 cancels, but a next URL with type=2 does not.
        if (!TextUtils.isEmpty(currentPage) && !TextUtils.equals(currentPage, page)) {
            if (!TextUtils.isEmpty(currentType) && TextUtils.equals(currentType, type)) {
                mCurrentRequest.cancel();
                MLog.e("=========cancelNextRequest===========");
            }
        }
    }

    public void loadMore() {
        MLog.i("mMoreAvailable = " + mMoreAvailable);
        // When more data is available, builds a request for the newest entry in mUrlOffsetList
        // through makeRequest, so the current filters and lastSyncTime apply, and keeps it as
        // mCurrentRequest.
        if (mMoreAvailable && (mUrlOffsetList != null)) {
            String url = mUrlOffsetList.get(mUrlOffsetList.size() - 1).url;
            mCurrentRequest = makeRequest(url);
        }
    }

    public HomeBlock getHomeBlock() {
        return mHomeBlock;
    }

    public ArrayList<LuckActivityInfo> getLuckActivityList() {
        return mLuckActivityList;
    }

    public HomeCategoryBlock getJkyGoBlock() {
        return jkyGoBlock;
    }

    @Override
    public boolean isReady() {
        // Ready once any coach or guess-like item is present. A list holding only banners, the
        // category block or the footer is not ready.
        for (IModel item : mItems) {
            if (item instanceof CoachUserInfo || item instanceof GuessLikeBlock) {
                return true;
            }
        }
        return false;
    }

    // 审核版本过滤掉 category_id 为 13 的服务分类
    private ArrayList<HomeCategoryInfo> filterCategory(ArrayList<HomeCategoryInfo> list) {
        // With the review flag off, the same list instance is returned. With it on, a new list is
        // returned without the entries whose category_id equals VIDEO_CHAT_ID; for example, 5
        // categories with one match give 4.
        if (AppConfig.hasReview.get()) {
            ArrayList<HomeCategoryInfo> newList = new ArrayList<>();
            for (HomeCategoryInfo info : list) {
                if (info.category_id == Constants.VIDEO_CHAT_ID) {
                    continue;
                }
                newList.add(info);
            }
            return newList;
        }
        return list;
    }
}
