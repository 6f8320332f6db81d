/*
 * Sends a service, identified by sid, for the checked list items. getServerUids builds a
 * bracketed, comma-separated string from the checked items. send passes that string and sid to
 * Apis.sendSelectedService, and the result or error message reaches the view only while it is
 * attached. getSelectedServerCount counts the same checked items. Neither refresh nor state
 * clearing is requested from the base list view model.
 */
package com.torlenor.xiaoju.vip.viewmodel;

import com.anbetter.log.MLog;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.viewmodel.BaseListViewModel;
import com.torlenor.xiaoju.customer.model.ServerUserCellModel;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.vip.model.SelectedServiceRequest;
import com.torlenor.xiaoju.vip.view.SelectedServiceView;

public class SelectedServiceViewModel extends BaseListViewModel<SelectedServiceRequest, SelectedServiceView> {

    @Override
    public boolean needsToRefresh() {
        return false;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

    /**
     * getServerUids returns null when nothing is checked, and send passes that null straight to
     * the API call.
     */
    public void send(int sid) {

        Apis.sendSelectedService(getServerUids(), sid, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (isViewAttached()) {
                    getView().sendSuccess();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showBannerTips(error.getMessage());
                }
            }
        });

    }

    /**
     * Example: checked items with UIDs 12 and 34 build "[12,34," and the last comma is deleted,
     * giving "[12,34]". With no checked item the result is null, not "[]".
     */
    public String getServerUids() {
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        boolean isFillData = false;
        for (ServerUserCellModel item : mList.getItems()) {
            if (item.isCheck()) {
                isFillData = true;
                sb.append(item.getServerUID()).append(",");
            }
        }

        if (isFillData) {
            sb.deleteCharAt(sb.lastIndexOf(","));
            sb.append("]");
            MLog.i("--->" + sb.toString());
            return sb.toString();
        } else {
            return null;
        }

    }

    public int getSelectedServerCount() {
        int count = 0;
        for (ServerUserCellModel item : mList.getItems()) {
            if (item.isCheck())
                count++;
        }

        return count;
    }
}
