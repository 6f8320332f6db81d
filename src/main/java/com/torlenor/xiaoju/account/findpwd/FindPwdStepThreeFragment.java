/*
 * Takes the phone and the checked code from the code page and checks the new password's length. It
 * sends phone, code, the password's MD5 and its length to the server. Phone and code survive
 * recreation through recordState and restoreState, under the same keys newInstance reads. On
 * success, three goBack calls run before the RxBus post, which is put on a later turn of the main
 * loop.
 */
package com.torlenor.xiaoju.account.findpwd;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;

import com.dating.rxbus.RxBus;
import com.solnevel.beyond.fragment.BaseVdbPageFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.callback.ResetPwdSuccess;
import com.torlenor.xiaoju.databinding.VdbFindPwdStepThreeBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.utils.MD5Tool;
import com.torlenor.xiaoju.utils.NameLengthFilter;

import java.util.HashMap;

/**
 * Finding the password, last step: the new password for the phone whose code was checked. Once
 * set, the login page (three pages back) gets the phone (ResetPwdSuccess) and shows again.
 */
public class FindPwdStepThreeFragment extends BaseVdbPageFragment<VdbFindPwdStepThreeBinding> {

    /**
     * Set only from the bundle or from saved state; both stay null when the bundle was null.
     */
    private String mTel;
    private String mCode;

    public static FindPwdStepThreeFragment newInstance(Bundle bundle) {
        FindPwdStepThreeFragment fragment = new FindPwdStepThreeFragment();
        if (bundle != null) {
            fragment.mTel = bundle.getString("EXTRA_FIND_PWD_TEL");
            fragment.mCode = bundle.getString("EXTRA_FIND_PWD_CODE");
        }
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle(getString(R.string.forget_pwd));
        mPageFragmentHost.displayActionBarBack(true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_find_pwd_step_three;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBinding.pwdEditText.getEditText().setHint("请输入6-16位新密码");
        // Caps input at 16 by NameLengthFilter's measure; with the check of at least 6 in setPwd
        // this gives the hint's 6 to 16 range.
        mBinding.pwdEditText.getEditText().setFilters(new InputFilter[]{new NameLengthFilter(16)});
        showSoftKeyboard(mBinding.pwdEditText.getEditText());
        RxView.clicks(mBinding.btnCommit, o -> setPwd(mBinding.pwdEditText.getText()));
    }

    private void setPwd(String pwd) {
        // Only the lower bound is checked here; the upper one is left to the input filter.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            showBannerTips("请输入至少6位的密码");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mTel);
        params.put("code", mCode);
        // Only the hash is sent, so the real length goes in its own field; for example, "abc123"
        // sends "6".
        params.put("password", MD5Tool.getMD5(pwd));
        params.put("password_length", String.valueOf(pwd.length()));
        showProgressDialog();
        Apis.setPwd(params, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                dismissProgressDialog();
                if (mBinding == null) {
                    return;
                }
                // Closes the keyboard before the pages are popped, so it doesn't stay over the
                // login page.
                hideSoftKeyboard();
                showBannerTips(TextUtils.isEmpty(response.msg) ? "密码已重置" : response.msg);
                final ResetPwdSuccess event = new ResetPwdSuccess();
                event.phone = mTel;
                // this page, the code page and the phone page
                Navigator.goBack();
                Navigator.goBack();
                Navigator.goBack();
                // once the pops have run: the login page has its views again (and their saved
                // state) and takes the phone into them
                new Handler(Looper.getMainLooper()).post(() -> RxBus.get().post(event));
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

    @Override
    protected void recordState(Bundle outState) {
        // Same keys as newInstance, so restoreState reads back exactly what the bundle first gave.
        outState.putString("EXTRA_FIND_PWD_TEL", mTel);
        outState.putString("EXTRA_FIND_PWD_CODE", mCode);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        mTel = savedInstanceState.getString("EXTRA_FIND_PWD_TEL");
        mCode = savedInstanceState.getString("EXTRA_FIND_PWD_CODE");
    }
}
