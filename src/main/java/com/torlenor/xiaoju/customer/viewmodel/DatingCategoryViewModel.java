/*
 * A category list view model that opts out of the base class's refresh and state-clearing
 * behaviour. It reports whether video is paid by asking the loaded list held in mList.
 */
package com.torlenor.xiaoju.customer.viewmodel;

import com.solnevel.beyond.viewmodel.BaseListViewModel;
import com.torlenor.xiaoju.customer.model.ReleaseCategoryListRequest;
import com.torlenor.xiaoju.customer.view.DatingCategoryView;

public class DatingCategoryViewModel
        extends BaseListViewModel<ReleaseCategoryListRequest, DatingCategoryView> {
    @Override
    public boolean needsToRefresh() {
        return false;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

    public boolean isVideoFee() {
        return mList.isVideoFee();
    }
}
