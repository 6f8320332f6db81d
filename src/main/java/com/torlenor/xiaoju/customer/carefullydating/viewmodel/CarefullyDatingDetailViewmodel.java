/*
 * Loads and updates the detail screen through Apis. getCarefulDetails fetches by id and uid and
 * pushes the result to the view. addEvaluate posts an evaluation and hands the returned detail to
 * evaluateSuccess. Every callback first checks isViewAttached, so responses that arrive after the
 * view has detached are dropped.
 */
package com.torlenor.xiaoju.customer.carefullydating.viewmodel;

import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.customer.carefullydating.model.CarefullyDetailInfo;
import com.torlenor.xiaoju.customer.carefullydating.view.CarefullyDatingDetailView;
import com.torlenor.xiaoju.network.Apis;

import java.util.HashMap;

public class CarefullyDatingDetailViewmodel extends MvvmBaseViewModel<CarefullyDetailInfo, CarefullyDatingDetailView> {
    public void getCarefulDetails(String id, String uid){
        Apis.getCarefullyDetail(id,uid , new ResponseListener<CarefullyDetailInfo>() {
            @Override
            public void onResponse(CarefullyDetailInfo response) {
                if (isViewAttached()){
                    getView().setData(response);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()){
                    getView().showErrorView(error);
                }
            }
        });
    }

    public void addEvaluate(String id, String content){
        // The request parameters are sent under the keys "id" and "content".
        HashMap<String, String> hashMap=new HashMap<>();
        hashMap.put("id",id);
        hashMap.put("content",content);
        Apis.addEvaluate(new ResponseListener<CarefullyDetailInfo>() {
            @Override
            public void onResponse(CarefullyDetailInfo response) {
                if (isViewAttached()){
                    getView().evaluateSuccess(response);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()){
                    // Posting failures go to the base view's showError, while loading failures go
                    // to showErrorView.
                    getView().showError(error);
                }
            }
        },hashMap);
    }
}
