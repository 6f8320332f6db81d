/*
 * Builds paged requests for the coach recommendation list and turns each response into the rows
 * the home list shows. getUrl and getNextPageUrl set pageCount and build URLs carrying page and
 * type. makeRequest then reads the sex and city filters from AppConfig and sends the call with the
 * last sync time. getItemsFromResponse uses pageCount to tell a first page from later ones and
 * saves the response's sync time for the next call. pullToRefreshItems clears that time and the
 * page count before re-requesting the first stored URL, and type 1 responses call clearAll on
 * every page while other types only append rows.
 */
package com.torlenor.xiaoju.home.home;

import android.net.Uri;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.model.BasePaginatedListRequest;
import com.solnevel.beyond.model.TabData;
import com.torlenor.xiaoju.customer.model.BannerBlock;
import com.torlenor.xiaoju.customer.model.BannerInfo;
import com.torlenor.xiaoju.home.home.model.CoachUserInfo;
import com.torlenor.xiaoju.home.home.model.CoachUserBlock;
import com.torlenor.xiaoju.home.home.model.HomeBlock;
import com.torlenor.xiaoju.home.home.model.HomeEmpty;
import com.torlenor.xiaoju.home.home.model.HomeFiltrateBlock;
import com.torlenor.xiaoju.home.home.model.TouTiaoBlock;
import com.torlenor.xiaoju.home2.HotItemBlock;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.servicer.model.LuckActivityInfo;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class HomeListRequest extends BasePaginatedListRequest<CoachUserBlock, IModel> {

    /**
     * Set in getItemsFromResponse for types other than 1: true only when the first page comes back
     * with no coaches, false otherwise; type 1 responses leave it unchanged.
     */
    public boolean hasEmptyData;
    private int type;
    private int sex;
    private String city;
    /**
     * Page of the URL built last: getUrl sets it to 1, getNextPageUrl adds one and pull-to-refresh
     * resets it; getItemsFromResponse compares it with 1 to detect the first page.
     */
    private int pageCount = 1;
    /**
     * Copied from each response and sent with the next request; zero after a pull to refresh.
     */
    private long lastSyncTime;
    /**
     * Supplies the banner and headline rows placed ahead of the type 1 list; when null those rows
     * are left out.
     */
    private HomeBlock mHomeBlock;
    /**
     * Used only by loadLocalData, together with mSelectedPosition, to fill the filter block.
     */
    private List<TabData> mTabDataList;
    private LuckActivityInfo mLuckActivityInfo;
    private int mSelectedPosition;

    public HomeListRequest(HomeBlock homeBlock, List<TabData> tabDataList, int selectedPosition) {
        this.mHomeBlock = homeBlock;
        this.mTabDataList = tabDataList;
        this.mSelectedPosition = selectedPosition;

        setPaginatedCount(10);
        setLoadOffset(3);
    }

    /**
     * type is used in every URL and in response handling, but sex and city are overwritten from
     * AppConfig in makeRequest before any call is sent.
     */
    public void setParameter(int type, int sex, String city) {
        this.type = type;
        this.sex = sex;
        this.city = city;
    }

    @Override
    public String getUrl() {
        // Resetting here means any call to getUrl restarts paging, so the next getNextPageUrl
        // yields page 2.
        pageCount = 1;
        return Uri.withAppendedPath(Uri.parse("https://api.service.example/"), "coach_recommend/index").buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount))
                .appendQueryParameter("type", String.valueOf(type)).toString();
    }

    @Override
    protected String getNextPageUrl() {
        // The increment comes first: after getUrl set 1, this builds page=2, then page=3, and so
        // on.
        pageCount++;
        return Uri.withAppendedPath(Uri.parse("https://api.service.example/"), "coach_recommend/index").buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount))
                .appendQueryParameter("type", String.valueOf(type)).toString();
    }

    @Override
    protected IRequest makeRequest(String url) {

        // Filters are read again from AppConfig for every request, so a changed filter takes
        // effect on the next page or refresh without setParameter.
        sex = AppConfig.homeFiltrateSex.get();

        // Type 1 always queries with the fixed city literal, whatever city is stored in the
        // filter.
        if (type == 1) {
            city = "全国";
        } else {
            city = AppConfig.homeFiltrateCity.get();
        }
        MLog.i("type = " + type + "\t sex = " + sex + "\t city = " + city);
        // lastSyncTime is 0 on the first request and after a pull to refresh.
        return Apis.getCoachRecommendList(url, type, sex, city, lastSyncTime, this);
    }

    @Override
    protected List<IModel> getItemsFromResponse(CoachUserBlock response) {

        List<IModel> list = new ArrayList<>();

        // Type 1 response: header rows, then the coaches grouped into hot item blocks, or an
        // empty-state row.
        if (type == 1) {

            // Runs on every type 1 response, before any row is built.
            clearAll();

            if (mHomeBlock != null) {
                list.add(mHomeBlock.banners);
                list.add(mHomeBlock.toutiao);
            }

            // Coaches are cut into groups of two or three, each wrapped in a HotItemBlock whose
            // type is 1 for a group of up to two and 2 for a group of three; each size from 1 to 7
            // has its own split. Example: 7 coaches give indexes 0-1 (type 1), 2-4 (type 2) and
            // 5-6 (type 1).
            if (response.list != null && response.list.size() > 0) {
                ArrayList<CoachUserInfo> coachInfos = response.list;
                int size = coachInfos.size();
                if (size < 3) {
                    HotItemBlock itemBlock = new HotItemBlock();
                    itemBlock.list = coachInfos;
                    itemBlock.type = 1;
                    list.add(itemBlock);
                } else if (size == 3) {
                    HotItemBlock itemBlock = new HotItemBlock();
                    itemBlock.list = coachInfos;
                    itemBlock.type = 2;
                    list.add(itemBlock);

                } else if (size == 4) {

                    // Four coaches: indexes 0-1 and 2-3 form two type 1 blocks.
                    ArrayList<CoachUserInfo> infos1 = new ArrayList<>();
                    ArrayList<CoachUserInfo> infos2 = new ArrayList<>();

                    for (int i = 0; i < size; i++) {
                        if (i < 2) {
                            infos1.add(coachInfos.get(i));
                        } else {
                            infos2.add(coachInfos.get(i));
                        }
                    }

                    HotItemBlock itemBlock1 = new HotItemBlock();
                    itemBlock1.list = infos1;
                    itemBlock1.type = 1;
                    list.add(itemBlock1);

                    HotItemBlock itemBlock2 = new HotItemBlock();
                    itemBlock2.list = infos2;
                    itemBlock2.type = 1;
                    list.add(itemBlock2);


                } else if (size == 5) {
                    // Five coaches: indexes 0-1 form a type 1 block and 2-4 a type 2 block.
                    ArrayList<CoachUserInfo> infos1 = new ArrayList<>();
                    ArrayList<CoachUserInfo> infos2 = new ArrayList<>();

                    for (int i = 0; i < size; i++) {
                        if (i < 2) {
                            infos1.add(coachInfos.get(i));
                        } else {
                            infos2.add(coachInfos.get(i));
                        }
                    }

                    HotItemBlock itemBlock1 = new HotItemBlock();
                    itemBlock1.list = infos1;
                    itemBlock1.type = 1;
                    list.add(itemBlock1);

                    HotItemBlock itemBlock2 = new HotItemBlock();
                    itemBlock2.list = infos2;
                    itemBlock2.type = 2;
                    list.add(itemBlock2);
                } else if (size == 6) {
                    // Six coaches: indexes 0-2 and 3-5 form two type 2 blocks.
                    ArrayList<CoachUserInfo> infos1 = new ArrayList<>();
                    ArrayList<CoachUserInfo> infos2 = new ArrayList<>();

                    for (int i = 0; i < size; i++) {
                        if (i < 3) {
                            infos1.add(coachInfos.get(i));
                        } else {
                            infos2.add(coachInfos.get(i));
                        }
                    }

                    HotItemBlock itemBlock1 = new HotItemBlock();
                    itemBlock1.list = infos1;
                    itemBlock1.type = 2;
                    list.add(itemBlock1);

                    HotItemBlock itemBlock2 = new HotItemBlock();
                    itemBlock2.list = infos2;
                    itemBlock2.type = 2;
                    list.add(itemBlock2);
                } else if (size == 7) {
                    ArrayList<CoachUserInfo> infos1 = new ArrayList<>();
                    ArrayList<CoachUserInfo> infos2 = new ArrayList<>();
                    ArrayList<CoachUserInfo> infos3 = new ArrayList<>();

                    for (int i = 0; i < size; i++) {
                        if (i < 2) {
                            infos1.add(coachInfos.get(i));
                        } else if (i < 5) {
                            infos2.add(coachInfos.get(i));
                        } else {
                            infos3.add(coachInfos.get(i));
                        }
                    }

                    HotItemBlock itemBlock1 = new HotItemBlock();
                    itemBlock1.list = infos1;
                    itemBlock1.type = 1;
                    list.add(itemBlock1);

                    HotItemBlock itemBlock2 = new HotItemBlock();
                    itemBlock2.list = infos2;
                    itemBlock2.type = 2;
                    list.add(itemBlock2);

                    HotItemBlock itemBlock3 = new HotItemBlock();
                    itemBlock3.list = infos3;
                    itemBlock3.type = 1;
                    list.add(itemBlock3);
                }
            } else {
                // The empty-state row is added only on the first page, so an empty later page adds
                // nothing.
                if (pageCount == 1) {
                    HomeEmpty homeEmpty = new HomeEmpty();
                    homeEmpty.type = 1;
                    homeEmpty.title = "没有筛选结果";
                    homeEmpty.desc = "切换其它筛选条件看看吧~";
                    list.add(homeEmpty);
                }
            }

        } else {

            // Reset on each response, so it reflects only the latest page.
            hasEmptyData = false;
            // The ranking row, when the response carries one, leads the first page of type 0 only.
            if (pageCount == 1 && type == 0) {

                if (response.rank_data != null) {
                    list.add(response.rank_data);
                }
            }


            if (response.list != null && response.list.size() > 0) {
                list.addAll(response.list);
            } else {
                if (pageCount == 1) {
                    hasEmptyData = true;
                }
            }
        }
        // Saved for makeRequest to send with the next call; read from mLastResponse rather than
        // the response parameter.
        lastSyncTime = mLastResponse.last_sync_time;
        return list;
    }

    @Override
    public void pullToRefreshItems() {
        // Paging state and sync time are cleared so the refresh asks for page 1 from scratch,
        // using the first URL stored in mUrlOffsetList.
        reset();
        mPullToRefresh = true;
        pageCount = 1;
        lastSyncTime = 0L;
        request(mUrlOffsetList.get(0));

    }

    @Override
    protected boolean isNextRequestEnabled(List<IModel> items) {
        // Paging continues only while the last response reports has_more equal to 1; before any
        // response this is false.
        return mLastResponse != null && mLastResponse.has_more == 1;
    }

    /**
     * 当前请求与新请求同一 type 但页码不同时，取消当前请求
     */
    @Override
    protected void cancelNextRequest(String url) {

        // With no request in flight there is nothing to cancel.
        if (mCurrentRequest == null) {
            return;
        }

        Uri uri = Uri.parse(mCurrentRequest.getUrl());

        String currentPage = uri.getQueryParameter("page");
        String currentType = uri.getQueryParameter("type");

        String page = Uri.parse(url).getQueryParameter("page");
        String type = Uri.parse(url).getQueryParameter("type");

        MLog.i("-->currentPage = " + currentPage + "\t page = " + page);
        MLog.i("-->currentType = " + currentType + "\t type = " + type);

        // Example: current page=2&type=0 and new page=3&type=0 cancels; the same page, a different
        // type, or an empty page or type on the current request keeps it running.
        if (!TextUtils.isEmpty(currentPage) && !TextUtils.equals(currentPage, page)) {
            if (!TextUtils.isEmpty(currentType) && TextUtils.equals(currentType, type)) {
                mCurrentRequest.cancel();
                MLog.e("=========cancelNextRequest===========");
            }
        }
    }

    /**
     * Stops when mMoreAvailable is false or no URLs are stored; otherwise builds a request for the
     * most recently stored URL and keeps it as mCurrentRequest. pageCount is not changed here, and
     * a non-null list must hold at least one entry.
     */
    public void loadMore() {

        MLog.i("mMoreAvailable = " + mMoreAvailable);

        if (!mMoreAvailable) {
            return;
        }

        if (mUrlOffsetList == null) {
            return;
        }

        String url = mUrlOffsetList.get(mUrlOffsetList.size() - 1).url;
        mCurrentRequest = makeRequest(url);

    }

    /**
     * After the base class runs, adds a fixed home layout: a banner block of three images, a
     * headline block of HTML-marked ticker lines, the filter block with the constructor's tab data
     * and selected position, and fifty coach entries sharing one nickname and avatar.
     */
    @Override
    public void loadLocalData() {
        super.loadLocalData();

        List<IModel> items = new ArrayList<>();

        BannerBlock bannerBlock = new BannerBlock();

        ArrayList<BannerInfo> bannerList = new ArrayList<>();


        BannerInfo bannerInfo1 = new BannerInfo();
        bannerInfo1.img_path = "https://ws1.sinaimg.cn/large/610dc034ly1fitcjyruajj20u011h412.jpg";
        bannerList.add(bannerInfo1);

        BannerInfo bannerInfo2 = new BannerInfo();
        bannerInfo2.img_path = "https://ws1.sinaimg.cn/large/610dc034ly1fjfae1hjslj20u00tyq4x.jpg";
        bannerList.add(bannerInfo2);

        BannerInfo bannerInfo3 = new BannerInfo();
        bannerInfo3.img_path = "https://ws1.sinaimg.cn/large/610dc034ly1fivohbbwlqj20u011idmx.jpg";
        bannerList.add(bannerInfo3);

        bannerBlock.banner = bannerList;

        items.add(bannerBlock);

        TouTiaoBlock touTiaoBlock = new TouTiaoBlock();
        ArrayList<String> touTiaoList = new ArrayList<>();
        touTiaoList.add("今日总成交<font color=\"red\">3120</font>单");
        touTiaoList.add("<strong>星河</strong> 送出礼物「小皮鞭」");
        touTiaoList.add("<strong>晨光</strong> 充值了<font color=\"red\">100</font>元");
        touTiaoList.add("<strong>lin月</strong> 发布了「视频聊天」订单");
        touTiaoList.add("今日总成交<font color=\"red\">3120</font>单");

        touTiaoList.add("<strong>云朵</strong> 完成了「看电影」订单，并获得好评");
        touTiaoList.add("<strong>远山🌲</strong> 充值了<font color=\"red\">20000</font>元，升级为黑卡！");
        touTiaoList.add("<strong>向日葵</strong> 发布了「视频聊天」订单");
        touTiaoList.add("<strong>青柠</strong> 发布了「视频聊天」订单");
        touTiaoList.add("<strong>老王</strong> 充值了<font color=\"red\">100</font>元");
        touTiaoList.add("<strong>Z</strong> 完成了「看电影」订单，并获得好评");
        touTiaoList.add("<strong>云朵</strong> 完成了「看电影」订单，并获得好评");

        touTiaoBlock.toutiao_list = touTiaoList;
        items.add(touTiaoBlock);

        HomeFiltrateBlock homeFiltrateBlock = new HomeFiltrateBlock();
        homeFiltrateBlock.tabDataList = mTabDataList;
        homeFiltrateBlock.selectedPosition = mSelectedPosition;

        items.add(homeFiltrateBlock);


        for (int i = 0; i < 50; i++) {
            CoachUserInfo coachInfo = new CoachUserInfo();
            coachInfo.nickname = "小乐乐";
            coachInfo.face_url = "https://ws1.sinaimg.cn/large/610dc034ly1fitcjyruajj20u011h412.jpg";
            items.add(coachInfo);
        }

        addAll(items);
    }

    public LuckActivityInfo getLuckActivityInfo() {
        return mLuckActivityInfo;
    }
}
