/*
 * Paging view model for the collect list that never asks to refresh or clear state, and can switch
 * off a wish for one coach.
 */
package com.torlenor.xiaoju.collect;

import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.viewmodel.BasePagingListViewModel;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.servicer.wish.model.WishButtonInfo;
import com.torlenor.xiaoju.servicer.wish.model.WishItem;

import java.util.HashMap;

public class CollectListViewModel extends BasePagingListViewModel<CollectListRequest, CollectListView> {

    @Override
    public boolean needsToRefresh() {
        return false;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

    public void changeWish(WishItem data){
        HashMap<String ,String> map = new HashMap<>();
        map.put("coach_uid",data.coach_uid);
        // Sends switch 0 for the item's coach_uid; the WishButtonInfo reply itself is not read.
        map.put("switch","0");
        Apis.changeWish(map, new ResponseListener<WishButtonInfo>() {
            @Override
            public void onErrorResponse(Exception error) {

            }

            @Override
            public void onResponse(WishButtonInfo response) {
                // On success the view is told only if still attached; failures leave the view
                // untouched.
                if(isViewAttached()){
                    getView().onDeleteSuccess(data);
                }
            }
        });
    }
}
