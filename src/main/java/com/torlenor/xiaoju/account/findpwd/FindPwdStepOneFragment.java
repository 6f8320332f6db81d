/*
 * Reads the phone number and checks it locally before any request. It then asks the server to send
 * a find-password code, with a progress dialog up while the request runs. On success it opens the
 * code page tagged as the find-password flow, so the next steps know which requests to use.
 */
package com.torlenor.xiaoju.account.findpwd;

import android.os.Bundle;
import android.text.TextUtils;

import com.solnevel.beyond.fragment.BaseVdbPageFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.verifyCode.VerifyCodeFragment;
import com.torlenor.xiaoju.databinding.VdbFindPwdStepOneBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.utils.RegexUtils;

/**
 * Finding the password, first step: the phone number the code is sent to.
 */
public class FindPwdStepOneFragment extends BaseVdbPageFragment<VdbFindPwdStepOneBinding> {

    /**
     * The bundle is ignored, because this page reads no arguments.
     */
    public static FindPwdStepOneFragment newInstance(Bundle bundle) {
        return new FindPwdStepOneFragment();
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle(getString(R.string.forget_pwd));
        mPageFragmentHost.displayActionBarBack(true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_find_pwd_step_one;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Opens the keyboard on the number field, so typing can start right away.
        showSoftKeyboard(mBinding.telView.telEditText.getPhoneEditText());
        RxView.clicks(mBinding.btnCommit, o -> sendCode(mBinding.telView.telEditText.getText()));
    }

    private void sendCode(final String tel) {
        // Empty and malformed numbers stop here with a banner, and no request is sent.
        if (TextUtils.isEmpty(tel)) {
            showBannerTips("请输入手机号");
            return;
        }
        if (!RegexUtils.verifyPhone(tel)) {
            showBannerTips("手机号格式不正确");
            return;
        }
        showProgressDialog();
        // The 1 is passed as it stands; VerifyCodeFragment sends the same value when a new
        // find-password code is asked for.
        Apis.getPwdVerificationCode(tel, 1, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                dismissProgressDialog();
                // The view may be gone when the answer arrives, because the page was left. The
                // dialog is dismissed before this check, so it never stays up.
                if (mBinding == null) {
                    return;
                }
                showBannerTips(getString(R.string.verify_code_sended_str));
                // FROM_FIND_PWD makes the code page check the code with the find-password request
                // and then go on to step three.
                Navigator.goToGetVerifiyCodeFragment(tel, VerifyCodeFragment.FROM_FIND_PWD);
            }

            @Override
            public void onErrorResponse(Exception error) {
                dismissProgressDialog();
                if (mBinding != null) {
                    showErrorMessage(error);
                }
            }
        });
    }
}
