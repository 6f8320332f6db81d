/*
 * First registration page: takes a phone number and checks that it is present, passes
 * RegexUtils.verifyPhone, and has the agreement box ticked. Only then does it request a
 * verification code through Apis.getLoginVerificationCode. On success it shows a sent tip and
 * opens the code page with the number and the FROM_REGISTER_TO_VERIFY_CODE_TYPE marker. The
 * agreement link opens the URL stored in AppConfig.userAgreementUrl, or a fixed fallback when that
 * is empty.
 */
package com.torlenor.xiaoju.account.register;

import android.os.Bundle;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.solnevel.beyond.fragment.BaseVdbPageFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.LoginAction;
import com.torlenor.xiaoju.databinding.VdbRegisterStepOneBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.RegexUtils;

import java.net.UnknownHostException;

public class RegisterStepOneFragment extends BaseVdbPageFragment<VdbRegisterStepOneBinding> {
    public static RegisterStepOneFragment newInstance() {
        RegisterStepOneFragment instance = new RegisterStepOneFragment();
        return instance;
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle(mContext.getString(R.string.page_register));
        mPageFragmentHost.displayActionBarBack(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 弹出输入键盘
        showSoftKeyboard(mBinding.telView.telEditText.getPhoneEditText());

        RxView.clicks(mBinding.btnCommit, o -> {
            // The number is taken as the phone widget returns it and checked only inside
            // getLoginVerCode.
            getLoginVerCode(mBinding.telView.telEditText.getText());
        });


        RxView.clicks(mBinding.agreement.tvAgreement, o -> {
            String url = AppConfig.userAgreementUrl.get();
            // An empty or unset stored URL falls back to the fixed address below.
            if (TextUtils.isEmpty(url))
                url = "https://api.app.example/init/user_agreements";
            Navigator.goToWebFragment(url, "用户协议");
        });
    }

    /**
     * The checks run in the order empty, format, agreement; each failure shows its own tip and
     * sends no request.
     */
    private void getLoginVerCode(String tel) {
        if (TextUtils.isEmpty(tel)) {
            showBannerTips("请输入手机号");
            return;
        }

        if (!RegexUtils.verifyPhone(tel)) {
            showBannerTips("手机号格式不正确");
            return;
        }

        if (!mBinding.agreement.cbAgreement.isChecked()) {
            showBannerTips(getString(R.string.login_agreement_toast));
            return;
        }

        showProgressDialog();
        Apis.getLoginVerificationCode(tel, new ResponseListener<LoginAction>() {
            @Override
            public void onResponse(LoginAction response) {
                // The dialog closes before the binding check so it is not left open when the page
                // is already gone.
                dismissProgressDialog();

                if (mBinding == null) {
                    return;
                }

                showBannerTips(mContext.getString(R.string.verify_code_sended_str));
                // The number sent to the server is the one passed to the next page, together with
                // the marker telling it that the flow is registration.
                Navigator.goToGetVerifiyCodeFragment(tel, "FROM_REGISTER_TO_VERIFY_CODE_TYPE");
            }

            @Override
            public void onErrorResponse(Exception error) {
                dismissProgressDialog();
                if (mBinding == null) {
                    return;
                }

                // An unknown host gets a fixed network tip; any other error shows its message.
                if (error instanceof UnknownHostException) {
                    MLog.i("-->UnknownHostException");
                    showBannerTips("网络不给力，请检查网络设置。");
                } else {
                    showBannerTips(error.getMessage());
                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_register_step_one;
    }
}
