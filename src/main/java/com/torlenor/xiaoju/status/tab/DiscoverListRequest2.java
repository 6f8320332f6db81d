/*
 * Paginated request for status blocks: its URL builders and makeRequest return null and its
 * parsing yields an empty list. The constructor stores the tab data and then calls loadLocalData.
 */
package com.torlenor.xiaoju.status.tab;

import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.model.BasePaginatedListRequest;
import com.solnevel.beyond.model.TabData;
import com.torlenor.xiaoju.status.model.StatusBlock;

import java.util.ArrayList;
import java.util.List;

public class DiscoverListRequest2 extends BasePaginatedListRequest<StatusBlock, IModel> {

    private TabData mTabData;

    public DiscoverListRequest2(TabData tabData) {
        mTabData = tabData;
        loadLocalData();
    }

    @Override
    protected List<IModel> getItemsFromResponse(StatusBlock response) {
        return new ArrayList<>();
    }

    @Override
    protected String getNextPageUrl() {
        return null;
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    protected IRequest makeRequest(String url) {
        return null;
    }
}
