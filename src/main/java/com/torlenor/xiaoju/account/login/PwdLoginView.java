/*
 * Callbacks PwdLoginViewModel uses to wrap the login request in a progress dialog and to report a
 * successful login.
 */
package com.torlenor.xiaoju.account.login;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.network.model.BaseInfo;

public interface PwdLoginView extends MvvmBaseView<BaseInfo> {
    void loginSuccess(UserInfoInfo data);

    void showProgressDialog();

    void dismissProgressDialog();
}
