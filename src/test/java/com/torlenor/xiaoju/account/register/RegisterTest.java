/*
 * Registers a new phone from the splash page, checking each refusal on the way: the agreement not
 * accepted, a phone already registered, and a wrong SMS code. Password and profile follow. The new
 * account lands logged in on the welcome guide with the success tip in the banner. A backend login
 * with the new password must give the same uid the app holds.
 */
package com.torlenor.xiaoju.account.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.AccountTestCase;
import com.torlenor.xiaoju.account.guide.UseGuideFragment;
import com.torlenor.xiaoju.account.splash.SplashFragment;
import com.torlenor.xiaoju.account.verifyCode.VerifyCodeFragment;
import com.torlenor.xiaoju.account.widget.VerificationView;
import com.torlenor.xiaoju.common.UserManager;

import org.json.JSONObject;
import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Registering a new account from the splash page: phone, SMS code, password, nickname, birthday, sex. */
public class RegisterTest extends AccountTestCase {

    private static final String PHONE = "13700000009";

    @Test
    public void registersANewAccount() throws Exception {
        start();
        waitForPage(SplashFragment.class);
        activity.findViewById(R.id.btn_register).performClick();
        View page = waitForPage(RegisterStepOneFragment.class).getView();
        typePhone(page, CUSTOMER);
        tap(page, R.id.btn_commit);
        // With the agreement unchecked, the page shows its agreement toast and goes no further.
        waitFor(() -> screenTexts().contains(activity.getString(R.string.login_agreement_toast)));
        ((CheckBox) page.findViewById(R.id.cb_agreement)).setChecked(true);
        tap(page, R.id.btn_commit);
        // The customer's phone is already registered, so the same page takes the new phone.
        waitFor(() -> screenTexts().contains("该手机号已注册，请直接登录"));
        typePhone(page, PHONE);
        tap(page, R.id.btn_commit);

        page = waitForPage(VerifyCodeFragment.class).getView();
        VerificationView code = page.findViewById(R.id.verification_view);
        // The code sent always differs from the real one: with a real code of 4821 this sends
        // 0000, and with 0000 it sends 1111.
        code.getVerifyCode().setText("0000".equals(smsCode(PHONE)) ? "1111" : "0000");
        waitFor(() -> screenTexts().contains("验证码错误"));
        // The right code moves the page on by itself.
        code.getVerifyCode().setText(smsCode(PHONE));

        page = waitForPage(SetPwdFragment.class).getView();
        typePassword(page, "secret1");
        tap(page, R.id.btn_commit);

        RegisterStepFourFragment four = waitForPage(RegisterStepFourFragment.class);
        page = four.getView();
        // the empty name field and age row say what they are for
        assertEquals("请输入昵称", ((EditText) page.findViewById(R.id.et_name)).getHint().toString());
        assertEquals("请选择年龄", ((TextView) page.findViewById(R.id.et_age)).getHint().toString());
        ((EditText) page.findViewById(R.id.et_name)).setText("新朋友");
        tap(page, R.id.rl_age);
        // The date dialog attaches to the page's child fragment manager after the tap, so it is
        // waited for by its tag.
        waitFor(() -> four.getChildFragmentManager().findFragmentByTag("TimeDialogFragment") != null);
        ((DialogFragment) four.getChildFragmentManager().findFragmentByTag("TimeDialogFragment")).getView()
                .findViewById(R.id.tv_confirm).performClick();
        page.findViewById(R.id.rb_sex_female).performClick();
        tap(page, R.id.btn_commit);
        // the new account is logged in, and its welcome guide opens over the home page
        waitForPage(UseGuideFragment.class);
        assertTrue(UserManager.get().isLogin());
        // the last tip the banner showed (after the ones before it)
        waitFor(() -> "注册成功".contentEquals(((TextView) activity.findViewById(R.id.tv_global_banner_tips)).getText()));

        HashMap<String, String> login = new HashMap<>();
        login.put("mobile", PHONE);
        login.put("password", "secret1");
        // This backend login checks the password set in the app, apart from the app's own session.
        JSONObject me = new JSONObject(server("_test/login", login));
        assertEquals(1, me.getInt("ok"));
        // Same account: the app's user id equals the uid the backend gives.
        assertTrue(UserManager.get().getUserId() == me.getLong("uid"));
    }
}
