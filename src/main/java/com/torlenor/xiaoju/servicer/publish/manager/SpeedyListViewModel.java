/*
 * Paging view model for one tab that can also delete an entry by id and report the outcome to the
 * attached view.
 */
package com.torlenor.xiaoju.servicer.publish.manager;

import android.text.TextUtils;

import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.viewmodel.BasePagingListViewModel;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;

public class SpeedyListViewModel extends BasePagingListViewModel<SpeedyListRequest, SpeedyListView> {

    public SpeedyListViewModel() {
    }

    /**
     * Constant answers to the paging base class: always refresh, never clear state.
     */
    @Override
    public boolean needsToRefresh() {
        return true;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

    /**
     * 删除接单/约
     */
    public void deleteServiceDating(int speedy_id) {
        // Both callbacks check isViewAttached first, because the reply can arrive after the view
        // is gone, in which case the result is dropped. Errors with an empty or null message show
        // nothing.
        Apis.deleteMySpeedy(speedy_id,
                new ResponseListener<BaseInfo>() {

                    @Override
                    public void onResponse(BaseInfo baseInfo) {
                        if (isViewAttached()) {
                            getView().onDeleteDatingSuccess(baseInfo);
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception error) {
                        if (isViewAttached() && !TextUtils.isEmpty(error.getMessage())) {
                            getView().showBannerTips(error.getMessage());
                        }
                    }
                });
    }
}
