/*
 * Collects an invitation code during registration, checks it with the server through
 * Apis.postInviteCode, and on success opens the profile step. It passes along the verification
 * code, phone and password read from the page's bundle, plus the code just entered. The same
 * bundle may hold a parcelable under EXTRA_IS_REGISTER_SHARE_CODE: its get_code_str text replaces
 * the getCodeDes label, and a tap on that label opens get_code_url in the web page. Pressing back
 * leaves this page and the pages before it in one go.
 */
package com.torlenor.xiaoju.account.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.anbetter.log.MLog;
import com.solnevel.beyond.fragment.BaseVdbPageFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.LoginAction;
import com.torlenor.xiaoju.common.model.GaodeMapKey;
import com.torlenor.xiaoju.databinding.VdbRegisterInviteCodeBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;

import java.net.UnknownHostException;

public class RegisterInvitationCodeFragment extends BaseVdbPageFragment<VdbRegisterInviteCodeBinding> {
    /**
     * Holds the keys EXTRA_REGISTER_CODE, EXTRA_REGISTER_TEL, EXTRA_REGISTER_PWD and
     * EXTRA_IS_REGISTER_SHARE_CODE that this page reads.
     */
    private Bundle mBundle;
    /**
     * Null when the bundle lacks the parcelable, so every use of it checks for null first.
     */
    private GaodeMapKey gaodeMapKey;

    public static RegisterInvitationCodeFragment newInstance(Bundle bundle) {
        RegisterInvitationCodeFragment instance = new RegisterInvitationCodeFragment();
        // The bundle is kept in a field and also in the fragment arguments, so it can be restored
        // when the fragment is recreated by the system.
        instance.mBundle = bundle;
        instance.setArguments(bundle);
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
        // The field is set only by newInstance, so it is null after the system rebuilds the
        // fragment with its no-argument constructor; the arguments set in newInstance restore it.
        if (mBundle == null) {
            mBundle = getArguments();
        }

        // 弹出输入键盘
        showSoftKeyboard(mBinding.etCode);
        // The field starts empty, so the clear icon starts hidden. The watcher then shows it for
        // any text of length 1 or more and hides it again at 0, for example after the clear button
        // sets "".
        mBinding.ivClear.setVisibility(View.GONE);
        mBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() >= 1) {
                    mBinding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivClear.setVisibility(View.GONE);
                }
            }
        });

        if (mBundle != null) {
            gaodeMapKey = mBundle.getParcelable("EXTRA_IS_REGISTER_SHARE_CODE");
            // An empty or missing get_code_str leaves the label text that the layout provides.
            if (gaodeMapKey != null && !TextUtils.isEmpty(gaodeMapKey.get_code_str)) {
                mBinding.getCodeDes.setText(gaodeMapKey.get_code_str);
            }
        }
        RxView.clicks(mBinding.getCodeDes, o -> {
            // With no parcelable or an empty URL, the tap does nothing.
            if (gaodeMapKey != null && !TextUtils.isEmpty(gaodeMapKey.get_code_url))
                Navigator.goToWebFragment(gaodeMapKey.get_code_url);
        });

        RxView.clicks(mBinding.ivClear, o -> {
            mBinding.etCode.setText("");
        });

        RxView.clicks(mBinding.btnCommit, o -> {
            String code = mBinding.etCode.getText().toString();
            getLoginVerCode(code);
        });
    }

    /**
     * Only an empty string is rejected here. The code is not trimmed, so a single space is sent to
     * the server as is.
     */
    private void getLoginVerCode(String code) {
        if (TextUtils.isEmpty(code)) {
            showBannerTips("请输入正确的推荐码");
            return;
        }
        showProgressDialog();
        Apis.postInviteCode(code, new ResponseListener<LoginAction>() {
            @Override
            public void onResponse(LoginAction response) {
                // The progress dialog is dismissed before the binding check, so it closes even
                // when the page is already gone.
                dismissProgressDialog();

                // The reply can arrive after the view is destroyed, when mBinding is null;
                // returning then avoids navigating from a dead page.
                if (mBinding == null) {
                    return;
                }

                String mCode;
                String mPhone;
                String mPwd;
                // The three values come from the bundle this page was given; the entered
                // invitation code goes along as the fourth argument.
                mCode = mBundle.getString("EXTRA_REGISTER_CODE");
                mPhone = mBundle.getString("EXTRA_REGISTER_TEL");
                mPwd = mBundle.getString("EXTRA_REGISTER_PWD");
                Navigator.goToRegisterFourFragment(mCode, mPhone, mPwd, code);

            }

            @Override
            public void onErrorResponse(Exception error) {
                dismissProgressDialog();
                if (mBinding == null) {
                    return;
                }

                // An unknown host means the network is unreachable, so a fixed network tip is
                // shown; any other error shows the exception's own message.
                if (error instanceof UnknownHostException) {
                    MLog.i("-->UnknownHostException");
                    showBannerTips("网络不给力，请检查网络设置。");
                } else {
                    showBannerTips(error.getMessage());
                }
            }
        });
    }

    /**
     * The four goBack calls run first, and returning true then reports the press as handled.
     */
    @Override
    public boolean onBackPressed() {
        // 连续返回四层页面
        Navigator.goBack();
        Navigator.goBack();
        Navigator.goBack();
        Navigator.goBack();
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_register_invite_code;
    }
}
