/*
 * Builds and pages the request for the professional top list. Category, sex and order come from
 * the constructor; sex and order can be changed later through the setters. pageCount is the page
 * number put into each URL and into the Apis call. getUrl and pullToRefreshItems go back to page
 * 1, getNextPageUrl moves forward, and another page is allowed only while the last response's
 * has_more is 1. A response with no list items can leave behind the server's empty-page text and
 * image for the fragment to show.
 */
package com.torlenor.xiaoju.customer.profession;

import android.net.Uri;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.model.BasePaginatedListRequest;
import com.torlenor.xiaoju.customer.model.ProfessionalCellModel;
import com.torlenor.xiaoju.customer.model.ProfessionalData;
import com.torlenor.xiaoju.customer.model.TopProfessionalData;
import com.torlenor.xiaoju.network.Apis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProfessionalListRequest
        extends BasePaginatedListRequest<TopProfessionalData, IModel> {

    /**
     * Shared by both URL builders and makeRequest. For example, after getUrl and two
     * getNextPageUrl calls it is 3.
     */
    private int pageCount = 1;

    private int categoryId = -1;

    private int sex = -1;

    private int order = -1;

    /**
     * Set only from an "emptyPageConfig" callback and never cleared here, so values from an
     * earlier empty response remain.
     */
    public String emptyMessage;

    public String emptyImageUrl;

    public ProfessionalListRequest(int categoryId, int order, int sex) {
        this.categoryId = categoryId;
        this.sex = sex;
        this.order = order;
        // Page size of 10 handed to the base paginated request.
        setPaginatedCount(10);
    }


    public void setOrder(int order) {
        this.order = order;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public String getUrl() {
        // Building the first-page URL resets the counter, so calling getUrl after paging starts
        // again at page 1.
        pageCount = 1;
        StringBuilder builder = new StringBuilder();
        builder.append("https://mapi.app.example/");
        builder.append("coach_skill/top_list");


        Uri.Builder uriBuilder = Uri.parse(builder.toString()).buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount))
                .appendQueryParameter("categoryId", String.valueOf(categoryId))
                .appendQueryParameter("sex", String.valueOf(sex))
                .appendQueryParameter("order", String.valueOf(order));

        return uriBuilder.toString();
    }

    @Override
    protected IRequest makeRequest(String url) {

        // The url argument is not used; the call is built from the fields, so pageCount at this
        // moment decides which page is fetched.
        return Apis.selectListProfession(categoryId, order, sex, pageCount, this);
    }

    @Override
    protected boolean isNextRequestEnabled(List<IModel> items) {
        // No response yet means no next page.
        return mLastResponse != null && mLastResponse.has_more == 1;
    }

    @Override
    protected List<IModel> getItemsFromResponse(TopProfessionalData response) {
        if (response == null) {
            MLog.i("--->服务端木有消息了");
            return Collections.emptyList();
        }

        List<IModel> results = new ArrayList<IModel>();
        List<ProfessionalData> topData = response.top_list;
        if (topData == null || topData.size() == 0) {
            // Only a callback named "emptyPageConfig" supplies the empty-state text and image;
            // with any other callback the list is just empty.
            if (response.callback != null && TextUtils.equals(response.callback.funcName, "emptyPageConfig")) {
                emptyMessage = response.callback.funcData.text;
                emptyImageUrl = response.callback.funcData.img_url;
            }


        } else {
            for (int i = 0; i < topData.size(); i++) {
                results.add(new ProfessionalCellModel(topData.get(i)));
            }
        }
        return results;
    }

    @Override
    public void pullToRefreshItems() {
        // Clears the base state, marks the load as a pull-to-refresh and returns to page 1. It
        // then re-requests the first stored URL, so mUrlOffsetList must already hold at least one
        // entry.
        reset();
        mPullToRefresh = true;
        pageCount = 1;
        request(mUrlOffsetList.get(0));
    }


    @Override
    protected String getNextPageUrl() {

        // Incremented before building, so from page 1 the next URL asks for page 2.
        pageCount = pageCount + 1;

        StringBuilder builder = new StringBuilder();
        builder.append("https://mapi.app.example/");
        builder.append("coach_skill/top_list");

        Uri.Builder uriBuilder = Uri.parse(builder.toString()).buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount))
                .appendQueryParameter("page", String.valueOf(pageCount))
                .appendQueryParameter("categoryId", String.valueOf(categoryId))
                .appendQueryParameter("sex", String.valueOf(sex))
                .appendQueryParameter("order", String.valueOf(order));

        return uriBuilder.toString();
    }

    @Override
    protected void cancelNextRequest(String nextPageUrl) {


        // Compares the "page" value of the request in flight with that of the next-page URL,
        // taking the first value if the parameter repeats. The current request is cancelled only
        // when the pages differ; for example a current page 2 against a next page 3 cancels it.
        String currentPage = Uri.parse(mCurrentRequest.getUrl()).getQueryParameter("page");
        String page = Uri.parse(nextPageUrl).getQueryParameter("page");
        MLog.i("cancelNextRequest -->currentPage = " + currentPage);
        MLog.i("cancelNextRequest -->page = " + page);
        if (!TextUtils.equals(currentPage, page))
            mCurrentRequest.cancel();

    }
}
