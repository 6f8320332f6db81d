/*
 * Shows the phone-and-password login screen, wires its buttons and hands the typed values to
 * PwdLoginViewModel. The view model validates the input, calls the login API and reports back
 * through the PwdLoginView methods implemented here. Views are looked up in onActivityCreated, and
 * the click handlers and the field clearing depend on that lookup having run. A phone number saved
 * in AppConfig prefills the phone field, and a ResetPwdSuccess event refills it after a password
 * reset. A successful login is only rebroadcast as a LoginCallback on RxBus.
 */
package com.torlenor.xiaoju.account.login;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.solnevel.beyond.fragment.MvvmPageFragment;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.widget.PwdEditText;
import com.torlenor.xiaoju.account.widget.TelEditText;
import com.torlenor.xiaoju.callback.LoginCallback;
import com.torlenor.xiaoju.callback.ResetPwdSuccess;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.NameLengthFilter;
import com.torlenor.xiaoju.widgets.PressButton;
import com.torlenor.xiaoju.widgets.PressTextView;

import io.reactivex.functions.Consumer;

/**
 * 账号密码登录页面
 */
public class PwdLoginFragment extends MvvmPageFragment<BaseInfo, PwdLoginView, PwdLoginViewModel> implements PwdLoginView {

    private PwdEditText mPwdEditText;
    private TelEditText mTelEditText;
    private PressButton mSubmitBtn;
    private PressTextView mForgetTextView;
    private TextView mTvRegister;
    /**
     * Only newInstance(Bundle) sets this. The no-argument factory leaves it false, so
     * rebindActionBar then passes false to displayActionBarBack.
     */
    private boolean showBack;

    public static PwdLoginFragment newInstance() {
        return new PwdLoginFragment();
    }

    public static PwdLoginFragment newInstance(Bundle bundle) {
        PwdLoginFragment fragment = new PwdLoginFragment();
        // The bundle must not be null. A missing "showBack" key yields false.
        fragment.showBack = bundle.getBoolean("showBack");
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle(mContext.getString(R.string.page_login));
        mPageFragmentHost.displayActionBarBack(showBack);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_fragment_pwd_login;
    }

    @Override
    protected PwdLoginViewModel createViewModel() {
        return new PwdLoginViewModel();
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
    }

    @Override
    protected void recordState(Bundle outState) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPwdEditText = (PwdEditText) findViewById(R.id.pwd_edit_text);
        mTelEditText = (TelEditText) findViewById(R.id.tel_edit_text);
        mSubmitBtn = (PressButton) findViewById(R.id.btn_commit);
        mForgetTextView = (PressTextView) findViewById(R.id.tv_forget_pwd);
        mTvRegister = (TextView) findViewById(R.id.tv_register);
        mTelEditText.setSelected(true);
        showSoftKeyboard(mTelEditText.getPhoneEditText());

        EditText editText = mPwdEditText.getEditText();
        editText.setHint("请输入密码");
        // Password input is limited through NameLengthFilter with a limit of 16.
        editText.setFilters(new InputFilter[]{new NameLengthFilter(16)});

        // The number saved by PwdLoginViewModel after an earlier successful login is filled in
        // here, and focus jumps to the password. Without a saved number, the phone field takes
        // focus.
        if (!TextUtils.isEmpty(AppConfig.uidPhoneNum.get())) {
            mTelEditText.setText(AppConfig.uidPhoneNum.get());
            mPwdEditText.requestFocus();
        } else {
            mTelEditText.requestFocus();
        }

        RxView.clicks(mSubmitBtn, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // No checks run here. Empty or malformed input is rejected by the view model's
                // logicCheck, which shows a banner.
                viewModel.loginByPwd(mTelEditText.getText(), mPwdEditText.getText());
            }
        });
        RxView.clicks(mForgetTextView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Navigator.goToFindPwdOneFragment();
            }
        });
        RxView.clicks(mTvRegister, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Navigator.goToRegisterOneFragment();
            }
        });
    }

    @Override
    public void setData(BaseInfo data) {

    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void loginSuccess(UserInfoInfo data) {
        // The returned user data is not used here, because the view model has already stored the
        // uid and phone before calling this.
        RxBus.get().post(new LoginCallback());
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
        // The view model calls this right before sending the request, so the keyboard closes at
        // the same moment the dialog opens.
        hideSoftKeyboard();
    }

    @Override
    public void onDestroyView() {
        // The fields are cleared before super.onDestroyView, while the views are still held by
        // this fragment.
        mTelEditText.clear();
        mPwdEditText.clear();
        super.onDestroyView();
    }

    /**
     * 修改密码成功回调
     */
    @Subscribe
    public void setTel(ResetPwdSuccess event) {
        // The null check covers an event that arrives before onActivityCreated has looked up the
        // views. After a reset, the password is emptied and focused so the new one can be typed.
        if (mTelEditText != null && event != null) {
            mTelEditText.clear();
            mTelEditText.setText(event.phone);

            mPwdEditText.clear();
            mPwdEditText.requestFocus();
        }
    }
}
