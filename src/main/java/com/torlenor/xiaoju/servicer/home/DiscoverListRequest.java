/*
 * Builds and parses the paginated discover query. Page URLs carry only the page number, while
 * category, sort, sex, drink, VIP, city and the last sync id go to Apis.getCoachSpeedyList in
 * makeRequest. pageCount tracks the page being fetched and drives parsing: page 1 stores category
 * chips and may add HomeEmpty placeholders. has_more in the last response decides whether another
 * page is requested.
 */
package com.torlenor.xiaoju.servicer.home;

import android.net.Uri;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.model.BasePaginatedListRequest;
import com.torlenor.xiaoju.home.home.model.HomeEmpty;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.servicer.model.CategyInfo;

import java.util.ArrayList;
import java.util.List;

public class DiscoverListRequest extends BasePaginatedListRequest<ServiceDatingBlock, IModel> {

    /**
     * True after page 1 is parsed and false after later pages; the fragment reads it in setData
     * and sets it back to true when its view is destroyed.
     */
    private boolean showCategory; //是否解析分类标签

    //分类列表数据
    private ArrayList<CategyInfo> mCategoryList;

    /**
     * Page being fetched: getUrl and pullToRefreshItems reset it to 1, and getNextPageUrl
     * increments it before building the URL, so the second page is requested with page=2.
     */
    private int pageCount = 1;
    /**
     * Sync id from the previous response, sent with the next request and cleared on pull to
     * refresh.
     */
    private String lastSyncTime;


    public boolean showCategory() {
        return showCategory;
    }
    public void setShowCategory(boolean showCategory) {
        this.showCategory = showCategory;
    }
    public ArrayList<CategyInfo> getCategoryList() {
        return mCategoryList;
    }

    //category_id 分类ID
    // order_type 排序类型，1综合排序，2离我最近
    // sex 性别类型 0=所有人，1=美女，2=帅哥
    // is_drink 是否能喝，0=无限制，1=不能喝，2=能喝
    // is_vip 接受认证服务，0=无限制，1=不接受，2=接受
    // isFiltrate  是否有筛选操作 无数据时使用显示不同样式
    private int category_id;
    private int order_type;
    private int sex;
    private int is_drink;
    private int is_vip;
    private String city = "全国";
    private boolean isFiltrate;

    public DiscoverListRequest() {
        super();
        // Ten items per page.
        setPaginatedCount(10);
    }

    /**
     * 设置请求参数
     * @param category_id 分类ID
     * @param order_type 1综合排序 2离我最近
     * @param sex 1=美女2=帅哥    0表示该分类下所有人
     * @param city 要请求的城市
     */
    public void setParameter(int category_id, int order_type, int sex, int is_drink, int is_vip, String city, boolean isFiltrate) {
        this.category_id = category_id;
        this.order_type = order_type;
        this.sex = sex;
        this.is_drink = is_drink;
        this.is_vip = is_vip;
        this.city = city;
        this.isFiltrate = isFiltrate;
    }

    @Override
    public String getUrl() {
        // Building the first URL also resets the counter, so the next response is parsed as page
        // 1.
        pageCount = 1;
        return Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "coach_speedy/index")
                .buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount)).toString();
    }

    @Override
    protected String getNextPageUrl() {
        pageCount = pageCount + 1;
        return Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "coach_speedy/index")
                .buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount)).toString();
    }

    @Override
    protected IRequest makeRequest(String url) {
        MLog.i("category_id = " + category_id + " order_type = " + order_type + " sex = "+ sex
                 + " is_drink = "+is_drink+ " is_vip = "+is_vip+" city = "+city);
        return Apis.getCoachSpeedyList(url, category_id, order_type, sex, is_drink, is_vip, city, lastSyncTime, this);
    }

    @Override
    protected List<IModel> getItemsFromResponse(ServiceDatingBlock response) {
        List<IModel> data = new ArrayList<>();
        if (pageCount == 1) {
            showCategory = true;
            this.mCategoryList = response.category_list;
        } else {
            showCategory = false;
        }

        // Example: a filtered page 1 with 3 items yields those 3 plus a type-2 hint; with 4 or
        // more items, or without a filter, no hint is added.
        if (response.list != null && response.list.size() > 0) {
            data.addAll(response.list);
            //筛选后第一页结果不足四个时追加提示样式
            if (pageCount == 1 && response.list.size() < 4 && isFiltrate) {
                HomeEmpty empty = new HomeEmpty();
                empty.type = 2;
                empty.title = "结果太少？";
                empty.desc = "切换其它筛选条件看看吧";
                data.add(empty);
            }
        } else {
            // An empty page 1 gets one placeholder, type 1 after a filter and type 3 otherwise; an
            // empty later page adds nothing.
            if (pageCount == 1) {
                HomeEmpty empty = new HomeEmpty();
                if (isFiltrate) {
                    empty.type = 1;
                    empty.title = "还没有服务者发布约会~";
                } else {
                    empty.type = 3;
                    empty.title = "还没有服务者发布约会~";
                }
                data.add(empty);
            }
        }
        // Saved so the next page request carries it.
        lastSyncTime = mLastResponse.last_sync_id;
        return data;
    }

    @Override
    public void pullToRefreshItems() {
        // Clears the list state, then restarts from page 1 without a sync id, using the first
        // stored URL.
        reset();
        mPullToRefresh = true;
        pageCount = 1;
        lastSyncTime = null;
        request(mUrlOffsetList.get(0));
    }

    @Override
    protected boolean isNextRequestEnabled(List<IModel> data) {
        // Only has_more equal to 1 allows another page; with no response yet, none is requested.
        return mLastResponse != null && mLastResponse.has_more == 1;
    }

    @Override
    protected void cancelNextRequest(String url) {
        // Compares the page of the running request with the page of the new URL; the running
        // request is cancelled only when they differ, so a repeat for the same page lets it
        // finish.
        String currentPage = Uri.parse(mCurrentRequest.getUrl()).getQueryParameter("page");
        String page = Uri.parse(url).getQueryParameter("page");
        MLog.i("cancelNextRequest -->currentPage = " + currentPage + "");
        MLog.i("cancelNextRequest -->page = " + page);
        boolean isSamePage = TextUtils.equals(currentPage, page);
        if (!isSamePage) {
            mCurrentRequest.cancel();
        }
    }
}
