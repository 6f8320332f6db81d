/*
 * Pages through the user's published offers for one tab type. pageCount holds the page number:
 * getUrl sets it to 1, and getNextPageUrl increments it before building the URL. Each request also
 * sends type and lastSyncTime, and lastSyncTime is refreshed from each response's last_sync_time.
 * Loading continues only while the last response reports has_more equal to 1, and reset and
 * pullToRefreshItems clear both the page and the sync time.
 */
package com.torlenor.xiaoju.servicer.publish.manager;

import android.net.Uri;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.model.BasePaginatedListRequest;
import com.solnevel.beyond.model.TabData;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.servicer.home.ServiceDatingInfo;

import java.util.ArrayList;
import java.util.List;

public class SpeedyListRequest extends BasePaginatedListRequest<SpeedyManagerBlock, ServiceDatingInfo> {
    private int pageCount = 1;
    private TabData tabData;
    private int type;
    private String lastSyncTime;

    public SpeedyListRequest(TabData tabData) {
        setLoadOffset(3);
        this.tabData = tabData;
        // type is copied once, so later changes to tabData.type do not reach the requests.
        this.type = tabData.type;
    }

    @Override
    public String getUrl() {
        // Example: getUrl gives page=1, then each getNextPageUrl call gives page=2, page=3, and so
        // on.
        pageCount = 1;
        return Uri.withAppendedPath(Uri.parse("https://api.service.example/"), "coach_speedy_my/index")
                .buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount))
                .toString();
    }

    @Override
    protected String getNextPageUrl() {
        pageCount++;
        return Uri.withAppendedPath(Uri.parse("https://api.service.example/"), "coach_speedy_my/index")
                .buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount))
                .toString();
    }

    @Override
    protected IRequest makeRequest(String url) {
        MLog.i("type = " + type);
        return Apis.getMySpeedyList(url, type, lastSyncTime, this);
    }

    @Override
    protected void cancelNextRequest(String nextUrl) {
        // The in-flight request is cancelled only when the next URL asks for a different page;
        // TextUtils.equals treats two missing page parameters as equal.
        String currentPage = Uri.parse(mCurrentRequest.getUrl()).getQueryParameter("page");
        String page = Uri.parse(nextUrl).getQueryParameter("page");

        MLog.i("Request Log cancelNextRequest -->currentPage = " + currentPage);
        MLog.i("Request Log cancelNextRequest -->page = " + page);

        if (!TextUtils.equals(currentPage, page)) {
            mCurrentRequest.cancel();
        }
    }

    @Override
    public void pullToRefreshItems() {
        reset();
        mPullToRefresh = true;
        pageCount = 1;
        lastSyncTime = null;
        // reset has already cleared the paging state, so the first URL is requested again.
        request(mUrlOffsetList.get(0));
    }

    @Override
    protected boolean isNextRequestEnabled(List<ServiceDatingInfo> items) {
        // The items are ignored; a null last response also stops paging.
        return mLastResponse != null && mLastResponse.has_more == 1;
    }

    @Override
    protected List<ServiceDatingInfo> getItemsFromResponse(SpeedyManagerBlock obj) {
        List<ServiceDatingInfo> serviceDatingInfoList = new ArrayList<>();

        if (obj.list != null && obj.list.size() > 0) {
            serviceDatingInfoList.addAll(obj.list);
        }

        // The sync time is read from mLastResponse rather than obj, so the next request carries
        // the latest last_sync_time.
        lastSyncTime = mLastResponse.last_sync_time;
        return serviceDatingInfoList;
    }

    @Override
    protected void reset() {
        // Besides the base reset, this clears the page counter and sync time so the next list
        // starts from page 1 with no sync time.
        super.reset();
        pageCount = 1;
        lastSyncTime = null;
    }
}
