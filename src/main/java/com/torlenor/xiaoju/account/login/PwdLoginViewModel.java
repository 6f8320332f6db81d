/*
 * Checks the phone and password, sends the login request and turns the result into view calls and
 * stored settings. Every view call is guarded by isViewAttached, so a response that arrives after
 * the page is gone still saves the uid and phone but updates nothing on screen.
 */
package com.torlenor.xiaoju.account.login;

import android.text.TextUtils;

import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.network.okhttp.utils.HttpRespondCode;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.MD5Tool;
import com.torlenor.xiaoju.utils.RegexUtils;
import com.torlenor.xiaoju.utils.Utils;

import java.util.HashMap;

public class PwdLoginViewModel extends MvvmBaseViewModel<BaseInfo, PwdLoginView> {
    /**
     * The rules run in order: phone not empty, phone accepted by RegexUtils.verifyPhone, password
     * not empty. Only the first failure shows a banner, so an empty phone and an empty password
     * show just the phone prompt. The method returns false even when no view is attached.
     */
    public boolean logicCheck(String phone, String pwd) {
        if (TextUtils.isEmpty(phone)) {
            if (isViewAttached()) {
                getView().showBannerTips("请输入手机号");
            }
            return false;
        }

        if (!RegexUtils.verifyPhone(phone)) {
            if (isViewAttached()) {
                getView().showBannerTips("手机号格式不正确");
            }
            return false;
        }

        if (TextUtils.isEmpty(pwd)) {
            if (isViewAttached()) {
                getView().showBannerTips("请输入密码");
            }
            return false;
        }
        return true;
    }

    public void loginByPwd(final String phone, final String pwd) {
        if (logicCheck(phone, pwd)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", phone);
            // The password is sent as MD5Tool.getMD5 of the typed text, not as typed.
            params.put("password", MD5Tool.getMD5(pwd));
            params.put("login_type", String.valueOf(2));
            params.put("network", Utils.getNetworkType());

            if (isViewAttached()) {
                getView().showProgressDialog();
            }
            Apis.Login(params, new ResponseListener<UserInfoInfo>() {
                @Override
                public void onResponse(UserInfoInfo response) {
                    if (isViewAttached()) {
                        getView().dismissProgressDialog();
                        // Any server message is shown whether or not the login succeeded.
                        if (!TextUtils.isEmpty(response.msg)) {
                            getView().showBannerTips(response.msg);
                        }
                    }

                    if (response.ok == HttpRespondCode.OK) {
                        // The uid and phone are stored only for a positive uid, yet loginSuccess
                        // is still called for any OK response. The stored phone is the one
                        // PwdLoginFragment prefills next time.
                        if (response.uid > 0) {
                            AppConfig.uid.put(response.uid);
                            AppConfig.uidPhoneNum.put(phone);
                        }
                        if (isViewAttached()) {
                            getView().loginSuccess(response);
                        }
                    }
                }

                @Override
                public void onErrorResponse(Exception exception) {
                    if (isViewAttached()) {
                        getView().showErrorMessage(exception);
                    }
                }
            });
        }
    }
}
