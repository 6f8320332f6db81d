/*
 * Pages through user search results in the same way as ServicerPoolRequest, but sends only the
 * search text, _sid and the last_id cursor. It does not apply filters or mark checked entries.
 * getUrl resets the page to 1 and clears the cursor, each response supplies the next cursor, and
 * paging stops when has_more is not 1.
 */
package com.torlenor.xiaoju.vip.model;

import android.net.Uri;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.model.BasePaginatedListRequest;
import com.torlenor.xiaoju.network.Apis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServicerSearchRequest extends BasePaginatedListRequest<ServicerBlock, IModel> {

    /**
     * Cursor taken from each response's last_id and sent on the following page request.
     */
    public String lastId;
    public String city;
    public String sex;
    public String _sid;
    public String searchInfo;


    public ServicerBlock servicerBlock;

    private int pageCount = 1;

    @Override
    public String getUrl() {
        pageCount = 1;
        lastId = "";
        return Uri.withAppendedPath(Uri.parse("https://mapi.service.example/"),
                "msg/search_user").buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount))
                .toString();
    }

    /**
     * Each of the three keys is added only when its value is non-empty, so the first page carries
     * no last_id.
     */
    @Override
    protected IRequest makeRequest(String url) {

        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(searchInfo)) {
            map.put("search", searchInfo);
        }
        if (!TextUtils.isEmpty(_sid)) {
            map.put("_sid", _sid);
        }
        if (!TextUtils.isEmpty(lastId)) {
            map.put("last_id", lastId);
        }
        return Apis.getServicerPoolList(url, map, this);
    }

    @Override
    protected boolean isNextRequestEnabled(List<IModel> list) {
        return mLastResponse != null && mLastResponse.has_more == 1;
    }

    /**
     * Response rows are passed through unchanged; their check flags are not touched here.
     */
    @Override
    protected List<IModel> getItemsFromResponse(ServicerBlock mList) {
        servicerBlock = mList;
        lastId = servicerBlock.last_id;
        List<IModel> result = new ArrayList<>();
        if (mList.list != null) {
            for (ServicerPoolInfo i : mList.list) {

                result.add(i);
            }
        }
        return result;
    }

    @Override
    protected String getNextPageUrl() {
        pageCount++;
        return Uri.withAppendedPath(Uri.parse("https://mapi.service.example/"),
                "msg/search_user").buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount))
                .toString();
    }


    /**
     * In-flight page=2 against a new page=3 cancels the current request; a matching page leaves it
     * running.
     */
    @Override
    protected void cancelNextRequest(String s) {

        Uri uri = Uri.parse(mCurrentRequest.getUrl());
        String oldStatus = uri.getQueryParameter("page");
        Uri newUri = Uri.parse(s);
        String newStatus = newUri.getQueryParameter("page");

        MLog.i("cancelNextRequest -->currentPage = " + oldStatus);
        MLog.i("cancelNextRequest -->page = " + newStatus);
        if (!TextUtils.equals(oldStatus, newStatus)) {
            mCurrentRequest.cancel();
        }
    }


    /**
     * Clears the base state, page and cursor before requesting the first stored URL.
     */
    @Override
    public void pullToRefreshItems() {
        reset();
        mPullToRefresh = true;
        pageCount = 1;
        lastId = "";

        request(mUrlOffsetList.get(0));
    }
}
