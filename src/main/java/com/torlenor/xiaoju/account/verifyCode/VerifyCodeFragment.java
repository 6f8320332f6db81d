/*
 * Holds the phone and the flow type, taken from the bundle or from saved state. The type picks the
 * pair of requests: find-password send and check, or login-code send and check for registration.
 * Any type other than FROM_FIND_PWD, null included, counts as registration. The countdown starts
 * when the view is created and again after every resent code, and is cancelled with the view.
 * mVerificationView marks whether the view still exists and is checked by the callbacks that touch
 * the UI.
 */
package com.torlenor.xiaoju.account.verifyCode;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.solnevel.beyond.fragment.BasePageFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.LoginAction;
import com.torlenor.xiaoju.account.widget.CodeCountDownTimer;
import com.torlenor.xiaoju.account.widget.TelTextView;
import com.torlenor.xiaoju.account.widget.VerificationView;
import com.torlenor.xiaoju.common.model.GaodeMapKey;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.network.okhttp.utils.HttpRespondCode;

/**
 * The page of the verification code sent by SMS, in registration ("FROM_REGISTER_TO_VERIFY_CODE_TYPE":
 * on to the password page) and in finding the password ("FROM_FIND_PWD_TO_VERIFY_CODE_TYPE": on
 * to the new password page). The code is checked as soon as its last character is typed; a new
 * one may be asked for once the countdown ends.
 */
public class VerifyCodeFragment extends BasePageFragment {

    /**
     * These values are what callers put under EXTRA_TO_VERIFY_CODE_TYPE; mType is compared with
     * FROM_FIND_PWD only.
     */
    public static final String FROM_REGISTER = "FROM_REGISTER_TO_VERIFY_CODE_TYPE";
    public static final String FROM_FIND_PWD = "FROM_FIND_PWD_TO_VERIFY_CODE_TYPE";

    /**
     * Sixty seconds, counted in 1000 ms steps by startCountDown.
     */
    private static final long COUNT_DOWN_MILLIS = 60 * 1000;

    private String mTel;
    private String mType;

    private VerificationView mVerificationView;
    private TextView mTvGetCode;
    private CodeCountDownTimer mCountDownTimer;

    public static VerifyCodeFragment newInstance(Bundle bundle) {
        VerifyCodeFragment fragment = new VerifyCodeFragment();
        if (bundle != null) {
            // The phone is read under the find-password key in both flows.
            fragment.mTel = bundle.getString("EXTRA_FIND_PWD_TEL");
            fragment.mType = bundle.getString("EXTRA_TO_VERIFY_CODE_TYPE");
        }
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle(getString(R.string.verify_code_title));
        mPageFragmentHost.displayActionBarBack(true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_verify_code;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TelTextView tvTel = findViewById(R.id.tv_tel);
        mVerificationView = findViewById(R.id.verification_view);
        mTvGetCode = findViewById(R.id.tv_get_code);

        tvTel.setTelText(mTel);
        // Runs on each completed entry, so each completion sends exactly one check request.
        mVerificationView.setInputCompleteListener(new VerificationView.InputCompleteListener() {
            @Override
            public void onComplete() {
                checkCode(mVerificationView.getText());
            }
        });
        showSoftKeyboard(mVerificationView.getVerifyCode());

        // the previous page has just sent a code
        startCountDown();
        RxView.clicks(mTvGetCode, o -> sendCode());
    }

    private void startCountDown() {
        // Builds a new timer on every call, with the get-code text view, 60,000 ms and a 1000 ms
        // interval.
        mCountDownTimer = new CodeCountDownTimer.CodeCountDownTimerBuilder()
                .attachContext(mContext)
                .attachView(mTvGetCode)
                .maxCountTime(COUNT_DOWN_MILLIS)
                .interval(1000)
                .build();
        mCountDownTimer.start();
    }

    private void sendCode() {
        showProgressDialog();
        // TextUtils.equals accepts null, so a missing type falls through to the registration
        // branch.
        if (TextUtils.equals(FROM_FIND_PWD, mType)) {
            Apis.getPwdVerificationCode(mTel, 1, new ResponseListener<BaseInfo>() {
                @Override
                public void onResponse(BaseInfo response) {
                    onCodeSent();
                }

                @Override
                public void onErrorResponse(Exception error) {
                    onError(error);
                }
            });
        } else {
            Apis.getLoginVerificationCode(mTel, new ResponseListener<LoginAction>() {
                @Override
                public void onResponse(LoginAction response) {
                    onCodeSent();
                }

                @Override
                public void onErrorResponse(Exception error) {
                    onError(error);
                }
            });
        }
    }

    private void onCodeSent() {
        dismissProgressDialog();
        // The field is null after onDestroyView, which means the answer came after the view was
        // gone; only the dialog is dismissed then.
        if (mVerificationView == null) {
            return;
        }
        showBannerTips(getString(R.string.verify_code_sended_str));
        startCountDown();
    }

    private void checkCode(final String code) {
        showProgressDialog();
        if (TextUtils.equals(FROM_FIND_PWD, mType)) {
            // Success alone is enough here, because the response body is not read.
            Apis.postPwdVerificationCode(mTel, code, new ResponseListener<BaseInfo>() {
                @Override
                public void onResponse(BaseInfo response) {
                    dismissProgressDialog();
                    // The checked code goes on with the phone, because the set-password request
                    // sends both.
                    Navigator.goToFindPwdThreeFragment(mTel, code);
                }

                @Override
                public void onErrorResponse(Exception error) {
                    onError(error);
                }
            });
        } else {
            // answers with its ok itself: only 1 goes on
            Apis.postLoginVerificationCode(mTel, code, new ResponseListener<GaodeMapKey>() {
                @Override
                public void onResponse(GaodeMapKey response) {
                    dismissProgressDialog();
                    // HttpRespondCode.OK is the 1 in the comment above. Any other ok turns msg
                    // into an error, which also clears the typed code.
                    if (response.ok == HttpRespondCode.OK) {
                        // The response goes on to the register step together with the code and the
                        // phone.
                        Navigator.goToRegisterThreeFragment(code, mTel, response);
                    } else {
                        onError(new Exception(response.msg));
                    }
                }

                @Override
                public void onErrorResponse(Exception error) {
                    onError(error);
                }
            });
        }
    }

    private void onError(Exception error) {
        dismissProgressDialog();
        if (mVerificationView == null) {
            return;
        }
        showErrorMessage(error);
        // a wrong code is typed again from the start
        mVerificationView.setText("");
    }

    @Override
    protected void recordState(Bundle outState) {
        outState.putString("EXTRA_FIND_PWD_TEL", mTel);
        outState.putString("EXTRA_TO_VERIFY_CODE_TYPE", mType);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        mTel = savedInstanceState.getString("EXTRA_FIND_PWD_TEL");
        mType = savedInstanceState.getString("EXTRA_TO_VERIFY_CODE_TYPE");
    }

    @Override
    public void onDestroyView() {
        // Stops the timer together with the view; the next view builds a new timer in
        // onActivityCreated.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        hideSoftKeyboard();
        // Callbacks that arrive after this see null and leave the UI alone.
        mVerificationView = null;
        super.onDestroyView();
    }
}
