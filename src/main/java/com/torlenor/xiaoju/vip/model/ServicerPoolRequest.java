/*
 * Loads a servicer list one page at a time, sending the optional filters and search text as a
 * parameter map. getUrl resets the page to 1 and clears the cursor. makeRequest builds the map for
 * each page. getItemsFromResponse stores the response, takes last_id as the next cursor and flags
 * entries found in checkedList. getNextPageUrl advances the page while the last response has
 * has_more set to 1.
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

public class ServicerPoolRequest extends BasePaginatedListRequest<ServicerBlock, IModel> {

    /**
     * Cursor from the previous response, sent as last_id; cleared by getUrl and
     * pullToRefreshItems.
     */
    public String lastId;
    /**
     * city, provnice, beautify and sex may be given as "key=value"; only the value part is sent.
     */
    public String city;
    public String sex;
    public String beautify;
    public String provnice;
    public String searchInfo;

    public ServicerBlock servicerBlock;
    /**
     * Entries from this list that appear in a newly loaded page get their check flag set; matching
     * uses coach_uid through equals.
     */
    public List<ServicerPoolInfo> checkedList = new ArrayList<>();

    /**
     * Value of the page query parameter; the first page is 1.
     */
    private int pageCount = 1;

    @Override
    public String getUrl() {
        pageCount = 1;
        lastId = "";
        return Uri.withAppendedPath(Uri.parse("https://mapi.service.example/"),
                "coach/msg_coach_list").buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount))
                .toString();
    }

    /**
     * A key is added only when its field is non-empty; searchInfo and lastId go in verbatim, while
     * the four filters pass through getParams.
     */
    @Override
    protected IRequest makeRequest(String url) {

        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(city)) {
            map.put("city_name", getParams(city));
        }
        if (!TextUtils.isEmpty(provnice)) {
            map.put("prov_name", getParams(provnice));
        }
        if (!TextUtils.isEmpty(beautify)) {
            map.put("beautify", getParams(beautify));
        }
        if (!TextUtils.isEmpty(sex)) {
            map.put("sex", getParams(sex));
        }
        if (!TextUtils.isEmpty(searchInfo)) {
            map.put("search", searchInfo);
        }
        if (!TextUtils.isEmpty(lastId)) {
            map.put("last_id", lastId);
        }
        return Apis.getServicerPoolList(url, map, this);
    }

    // For "key=value" input, returns the value part
    private String getParams(String val) {
        // Example: "sex=1" splits into two parts, so "1" is returned. "a=b=c" gives three parts
        // and is returned unchanged. "key=" splits to just ["key"], because split drops trailing
        // empty strings, so it is also returned unchanged.
        if (val.contains("=")) {
            String paras[] = val.split("=");
            if (paras.length == 2) {
                val = paras[1];
            }
        }
        return val;
    }

    @Override
    protected boolean isNextRequestEnabled(List<IModel> list) {
        // The list argument is ignored; paging continues only while the last response reports
        // has_more equal to 1.
        return mLastResponse != null && mLastResponse.has_more == 1;
    }

    @Override
    protected List<IModel> getItemsFromResponse(ServicerBlock mList) {

        if (checkedList.size() > 0 && mList.list != null) {

            MLog.e("mList.checkedList.size()", checkedList.size());
            for (ServicerPoolInfo model : checkedList) {


                // indexOf returns the first element whose coach_uid matches; if no element
                // matches, it returns -1 and nothing is flagged.
                int i = mList.list.indexOf(model);
                MLog.e("equals2", i);
                if (i != -1) {

                    mList.list.get(i).check = true;
                }
            }
        }

        servicerBlock = mList;
        // The stored cursor is sent on the next makeRequest call.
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
        // The counter is raised before the URL is built, so the call after the first page yields
        // page=2.
        pageCount++;
        return Uri.withAppendedPath(Uri.parse("https://mapi.service.example/"),
                "coach/msg_coach_list").buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount))
                .toString();
    }


    /**
     * Cancels the in-flight request only when its page parameter differs from the new URL's. For
     * example, in-flight page=2 and new page=3 cancels it; equal pages leave it running.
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


    @Override
    public void pullToRefreshItems() {
        // Base state is reset and the page and cursor are cleared before the request, so the
        // refresh starts from the first stored URL without a last_id.
        reset();
        mPullToRefresh = true;
        pageCount = 1;
        lastId = "";

        request(mUrlOffsetList.get(0));
    }
}
