/*
 * Sends the edited profile fields to the server. On success, it asks the view to close and refresh
 * the left menu, and posts any server message as a banner tip on RxBus. spaceInfo.userinfo must be
 * non-null.
 */
package com.torlenor.xiaoju.customer.viewmodel;

import android.text.TextUtils;

import com.dating.rxbus.RxBus;
import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.customer.model.CusSpaceEditInfo;
import com.torlenor.xiaoju.customer.model.CusSpaceInfo;
import com.torlenor.xiaoju.customer.view.CusSpaceEditView;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.okhttp.utils.HttpRespondCode;
import com.torlenor.xiaoju.servicer.model.ConstellationModel;

import java.util.HashMap;

public class CusSpaceEditViewModel extends MvvmBaseViewModel<CusSpaceEditInfo, CusSpaceEditView> {
    public void saveData(CusSpaceInfo spaceInfo, String faceUrl) {
        HashMap<String, String> requestMap = new HashMap<>();
        // face_path is sent only when a new face URL is given; the other five fields are always
        // sent, with height and weight converted to strings.
        if (!TextUtils.isEmpty(faceUrl))
            requestMap.put("face_path", faceUrl);

        requestMap.put("nickname", spaceInfo.userinfo.nickname);
        requestMap.put("birthday", spaceInfo.userinfo.birthday);
        requestMap.put("height", String.valueOf(spaceInfo.userinfo.height));
        requestMap.put("weight", String.valueOf(spaceInfo.userinfo.weight));
        requestMap.put("service_declar", spaceInfo.userinfo.service_declar);

        Apis.saveBaseInfo(new ResponseListener<ConstellationModel>() {
            @Override
            public void onErrorResponse(Exception ex) {
                // A result that arrives after the view detaches is dropped, both here and in
                // onResponse.
                if (isViewAttached()) {
                    getView().showMsg(ex.getMessage());
                }
            }

            @Override
            public void onResponse(ConstellationModel model) {
                if (isViewAttached()) {
                    if (model != null) {
                            // Only the OK code closes the screen; a null model or any other code
                            // does nothing, with no message shown.
                            if (model.ok == HttpRespondCode.OK) {
                                getView().finishAndRefreshLeftMenu();
                                if (!TextUtils.isEmpty(model.msg)) {
                                    RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, model.msg);
                                }
                            }
                        }
                    }
            }
        }, requestMap);
    }
}
