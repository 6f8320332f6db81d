/*
 * Password step of registration. It caps the password field at 16 through NameLengthFilter and
 * requires at least 6 characters on commit. Depending on the EXTRA_IS_REGISTER_CODE flag in its
 * arguments, it then opens either the invitation code page or the profile page. The code and phone
 * from the arguments are passed forward with the password.
 */
package com.torlenor.xiaoju.account.register;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import com.solnevel.beyond.fragment.BaseVdbPageFragment;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbRegisterInputPwdBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.utils.NameLengthFilter;

public class SetPwdFragment extends BaseVdbPageFragment<VdbRegisterInputPwdBinding> {

    /**
     * Read from the arguments in onActivityCreated; it holds the code, the phone, the invitation
     * flag and the optional parcelable for the invitation page.
     */
    private Bundle mBundle;

    public static SetPwdFragment newInstance(Bundle data) {
        SetPwdFragment fragment = new SetPwdFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle("注册");
        mPageFragmentHost.displayActionBarBack(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reading the arguments here rather than keeping a field set in newInstance means a
        // fragment the system recreates still finds its data.
        mBundle = getArguments();

        EditText editText = mBinding.pwdEditText.getEditText();
        editText.setHint("请输入6-16位密码");

        InputFilter inputFilter = new NameLengthFilter(16);
        InputFilter[] filters = {inputFilter};
        editText.setFilters(filters);

        RxView.clicks(mBinding.btnCommit, o -> {
            String pwd = mBinding.pwdEditText.getText().toString();
            // An empty string or "12345" is refused and "123456" passes; the 16-character upper
            // bound comes from the filter, not from this check.
            if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
                showBannerTips("请输入至少6位的密码");
                return;
            }
            // a registration the server asks an invitation code of (reg_share 1) has that page next
            if (mBundle.getInt("EXTRA_IS_REGISTER_CODE") == 1) {
                Navigator.goToInviteCodeFragment(mBundle.getParcelable("EXTRA_IS_REGISTER_SHARE_CODE"),
                        mBundle.getString("EXTRA_REGISTER_CODE"), mBundle.getString("EXTRA_REGISTER_TEL"), pwd);
                return;
            }
            // On this path no invitation code is passed; the password goes forward as the widget's
            // text.
            Navigator.goToRegisterFourFragment(mBundle.getString("EXTRA_REGISTER_CODE"), mBundle.getString("EXTRA_REGISTER_TEL"),mBinding.pwdEditText.getText());
        });

        // The keyboard opens after 100 ms, and only if the view still exists.
        mHandler.postDelayed(()->{
            if (mBinding == null || mBinding.pwdEditText == null) {
                return;
            }
            showSoftKeyboard(mBinding.pwdEditText.getEditText());
        }, 100);
    }

    @Override
    public boolean onBackPressed() {
        // The keyboard is hidden before the base class handles the back press.
        hideSoftKeyboard();
        return super.onBackPressed();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_register_input_pwd;
    }
}
