/*
 * Walks the forgotten-password path from the splash page. An unregistered phone is refused, and
 * the customer's phone gets an SMS code. A too-short new password is refused, and a valid one
 * returns to the login page, where it logs in.
 */
package com.torlenor.xiaoju.account.findpwd;

import android.view.View;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.AccountTestCase;
import com.torlenor.xiaoju.account.login.PwdLoginFragment;
import com.torlenor.xiaoju.account.splash.SplashFragment;
import com.torlenor.xiaoju.account.verifyCode.VerifyCodeFragment;
import com.torlenor.xiaoju.account.widget.VerificationView;
import com.torlenor.xiaoju.home3.HomeTabListFragment2;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Resetting a forgotten password from the login page with an SMS code, then logging in with it. */
public class FindPwdTest extends AccountTestCase {

    @Test
    public void resetsTheForgottenPassword() throws Exception {
        start();
        waitForPage(SplashFragment.class);
        activity.findViewById(R.id.btn_login).performClick();
        waitForPage(PwdLoginFragment.class).getView().findViewById(R.id.tv_forget_pwd).performClick();

        View page = waitForPage(FindPwdStepOneFragment.class).getView();
        typePhone(page, "13700000009");
        tap(page, R.id.btn_commit);
        // The page stays put on an unregistered phone, so the same page takes the next phone.
        waitFor(() -> screenTexts().contains("该手机号未注册"));
        typePhone(page, CUSTOMER);
        tap(page, R.id.btn_commit);

        page = waitForPage(VerifyCodeFragment.class).getView();
        ((VerificationView) page.findViewById(R.id.verification_view)).getVerifyCode().setText(smsCode(CUSTOMER));

        page = waitForPage(FindPwdStepThreeFragment.class).getView();
        // Five characters is under the minimum the page asks for, so its error text shows.
        typePassword(page, "12345");
        tap(page, R.id.btn_commit);
        waitFor(() -> screenTexts().contains("请输入至少6位的密码"));
        typePassword(page, "newpass1");
        tap(page, R.id.btn_commit);

        // back on the login page with the phone filled in: the new password logs in
        page = waitForPage(PwdLoginFragment.class).getView();
        // The phone field shows the number in groups of 3, 4 and 4 digits.
        assertTrue(screenTexts().toString(), screenTexts().contains("138 0000 0001"));
        typePassword(page, "newpass1");
        tap(page, R.id.btn_commit);
        waitForPage(HomeTabListFragment2.class);
    }
}
