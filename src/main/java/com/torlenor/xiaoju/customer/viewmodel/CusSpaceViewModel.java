/*
 * Loads a user's space profile and handles adding and removing that user from the blacklist,
 * opening a report link and sending a greeting. Each callback that uses the view first checks that
 * it is still attached; the greeting success path shows a toast without touching the view.
 */
package com.torlenor.xiaoju.customer.viewmodel;

import android.text.TextUtils;

import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.customer.model.CusSpaceInfo;
import com.torlenor.xiaoju.customer.view.CusSpaceView;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.utils.ToastUtils;

public class CusSpaceViewModel extends MvvmBaseViewModel<CusSpaceInfo, CusSpaceView> {
    public void getSpaceData(String userId, int edited, String from) {
        Apis.getCusSpaceInfo(new ResponseListener<CusSpaceInfo>() {
            @Override
            public void onResponse(CusSpaceInfo model) {
                if (isViewAttached()) {
                    // A response with no userinfo is ignored: no content is shown and no error is
                    // raised.
                    if (model.userinfo != null) {
                        getView().setData(model);
                        getView().showContent();
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception ex) {
                if (isViewAttached()) {
                    getView().showError(ex, false);
                }
            }

        }, userId, edited, from);
    }

    public void addBlack(String userId) {
        Apis.addBlack(String.valueOf(userId), null, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo model) {
                if (isViewAttached()) {
                    if (!TextUtils.isEmpty(model.msg)) {
                        // The code 1 tells the view the user was added to the blacklist; the view
                        // is only notified when the server returns a non-empty message.
                        getView().baackOperateOver(1, model.msg);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception ex) {
                if (isViewAttached()) {
                    getView().showBannerTips(ex.getMessage());
                }
            }
        });
    }

    public void cancelBlack(String userId) {
        Apis.cancelBlack(String.valueOf(userId), new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo model) {
                if (isViewAttached()) {
                    if (!TextUtils.isEmpty(model.msg)) {
                        // The code 0 marks a cancelled blacklist entry; as with addBlack, an empty
                        // server message leaves the view untouched.
                        getView().baackOperateOver(0, model.msg);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception ex) {
                if (isViewAttached()) {
                    getView().showBannerTips(ex.getMessage());
                }
            }
        });
    }

    public void reportUrl(String url) {
        // An empty or null URL does not open the web page.
        if (!TextUtils.isEmpty(url)) {
            Navigator.goToWebFragment(url);
        }
    }

    /**
     * Like the other calls, this one checks isViewAttached() before using the view in
     * the error path.
     */
    public void sendHiMessage(String userId, long baseAge, String content) {
        Apis.sendHi(userId, baseAge, content, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo model) {
                // Shown on any successful response, whether or not the view is still attached.
                ToastUtils.showToast("已发送打招呼消息");
            }

            @Override
            public void onErrorResponse(Exception exception) {
                if (isViewAttached()) {
                    getView().showBannerTips(exception.getMessage());
                }
            }
        });
    }
}
