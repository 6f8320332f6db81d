/*
 * Logs in from the splash page after two refusals. A seven-digit phone fails the format check, and
 * a wrong password is refused with the user still logged out. The right password then opens the
 * home tab with the bottom bar shown.
 */
package com.torlenor.xiaoju.account.login;

import android.view.View;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.AccountTestCase;
import com.torlenor.xiaoju.account.splash.SplashFragment;
import com.torlenor.xiaoju.common.UserManager;
import com.torlenor.xiaoju.home3.HomeTabListFragment2;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Logging in from the splash page with phone and password. */
public class LoginTest extends AccountTestCase {

    @Test
    public void logsInWithPhoneAndPassword() {
        start();
        waitForPage(SplashFragment.class);
        activity.findViewById(R.id.btn_login).performClick();
        View page = waitForPage(PwdLoginFragment.class).getView();

        typePhone(page, "1380000");
        tap(page, R.id.btn_commit);
        waitFor(() -> screenTexts().contains("手机号格式不正确"));

        typePhone(page, CUSTOMER);
        typePassword(page, "wrong-pass");
        tap(page, R.id.btn_commit);
        waitFor(() -> screenTexts().contains("手机号或密码错误"));
        assertFalse(UserManager.get().isLogin());

        // The phone typed before stays; only the password changes.
        typePassword(page, PASSWORD);
        tap(page, R.id.btn_commit);
        waitForPage(HomeTabListFragment2.class);
        assertTrue(UserManager.get().isLogin());
        assertTrue(activity.findViewById(R.id.fl_bottom_tabbar).isShown());
    }
}
