/*
 * Backs a paged list of pool entries. The setters write city, province, sex, beautify and search
 * filters onto the list request. setCheckStatus toggles an entry's check flag and keeps
 * checkedList at ten entries or fewer. sendCard posts the coach_uid values of a given list as a
 * JSON array with a type. Results and errors reach the view only while it is attached, and isEmpty
 * inspects the request's servicerBlock list.
 */
package com.torlenor.xiaoju.vip.viewmodel;

import com.google.gson.Gson;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.viewmodel.BasePagingListViewModel;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.vip.model.ServicerPoolInfo;
import com.torlenor.xiaoju.vip.model.ServicerPoolRequest;
import com.torlenor.xiaoju.vip.view.ServicerPoolView;

import java.util.ArrayList;
import java.util.List;

public class ServicerPoolViewModel extends BasePagingListViewModel<ServicerPoolRequest, ServicerPoolView> {

    @Override
    public boolean needsToRefresh() {
        return false;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

    /**
     * Example: entries with coach_uid "a" and "b" are sent as the JSON text ["a","b"]. The list
     * argument is used as given, not checkedList.
     */
    public void sendCard(List<ServicerPoolInfo> list, String _type) {
        List<String> uids = new ArrayList<>();
        for (ServicerPoolInfo item : list) {
            uids.add(item.coach_uid);
        }
        Apis.sendCard(new Gson().toJson(uids), _type, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (isViewAttached()) {
                    getView().onSendSuccess();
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
     * These setters only store values on the request and trigger no loading themselves.
     */
    public void setCityFilter(String city, String provnice) {
        mList.city = city;
        mList.provnice = provnice;
    }

    public void setSexFilter(String sex) {
        mList.sex = sex;
    }

    public void setBeautifyFilter(String beautify) {
        mList.beautify = beautify;
    }

    public void setSearchFilter(String searchInfo) {
        mList.searchInfo = searchInfo;
    }

    /**
     * The passed entry and its equal match among the loaded items (found through contains and
     * indexOf, so by equals) both receive the same check value. If there is no match, the flag is
     * written to a fresh throwaway object instead.
     */
    public void setCheckStatus(ServicerPoolInfo servicerPoolInfo) {
        ServicerPoolInfo info = new ServicerPoolInfo();
        if (mList.getItems().contains(servicerPoolInfo)) {
            int index = mList.getItems().indexOf(servicerPoolInfo);
            if (index != -1) {
                info = (ServicerPoolInfo) mList.getItems().get(index);
            }
        }

        // An unchecked entry becomes checked and is added only while fewer than ten are checked.
        // At ten the view shows a tip (only 10 can be selected) and both copies stay unchecked.
        if (!servicerPoolInfo.check) {
            if (mList.checkedList.size() == 10) {
                if (isViewAttached())
                    getView().showBannerTips("只能选10人");
                servicerPoolInfo.check = false;
                info.check = false;
            } else {
                servicerPoolInfo.check = true;
                info.check = true;
                mList.checkedList.add(servicerPoolInfo);
            }
        } else {
            // Unchecking removes the entry from checkedList by equals.
            servicerPoolInfo.check = false;
            info.check = false;
            mList.checkedList.remove(servicerPoolInfo);
        }
    }

    /**
     * Returns true when the servicerBlock list is null or has no elements.
     */
    public boolean isEmpty() {
        if (mList.servicerBlock.list == null
                || (mList.servicerBlock != null && mList.servicerBlock.list != null && mList.servicerBlock.list.size() == 0)) {
            return true;
        }

        return false;
    }
}
