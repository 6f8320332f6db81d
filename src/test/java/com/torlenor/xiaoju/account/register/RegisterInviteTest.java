/*
 * Turns on the server's invitation-only mode, then registers a new phone: agreement checked, SMS
 * code, password, then the invitation code page. An unknown code is refused, and a known one moves
 * on to the profile page. There name, age and sex are filled, and the new account reaches the
 * welcome guide.
 */
package com.torlenor.xiaoju.account.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.AccountTestCase;
import com.torlenor.xiaoju.account.guide.UseGuideFragment;
import com.torlenor.xiaoju.account.splash.SplashFragment;
import com.torlenor.xiaoju.account.verifyCode.VerifyCodeFragment;
import com.torlenor.xiaoju.account.widget.VerificationView;

import org.junit.Test;

/** Registering while the server asks an invitation code: the code page comes after the password, and a wrong code is refused. */
public class RegisterInviteTest extends AccountTestCase {

    private static final String PHONE = "13700000007";

    @Test
    public void registersWithAnInvitationCode() throws Exception {
        // Set before start, so the whole flow runs in invitation-only mode.
        server("_test/invite_only?on=1", null);
        start();
        waitForPage(SplashFragment.class);
        activity.findViewById(R.id.btn_register).performClick();
        View page = waitForPage(RegisterStepOneFragment.class).getView();
        typePhone(page, PHONE);
        ((CheckBox) page.findViewById(R.id.cb_agreement)).setChecked(true);
        tap(page, R.id.btn_commit);
        page = waitForPage(VerifyCodeFragment.class).getView();
        ((VerificationView) page.findViewById(R.id.verification_view)).getVerifyCode().setText(smsCode(PHONE));
        page = waitForPage(SetPwdFragment.class).getView();
        typePassword(page, "secret1");
        tap(page, R.id.btn_commit);

        page = waitForPage(RegisterInvitationCodeFragment.class).getView();
        ((EditText) page.findViewById(R.id.etCode)).setText("999999");
        tap(page, R.id.btn_commit);
        waitFor(() -> screenTexts().contains("邀请码不存在"));
        ((EditText) page.findViewById(R.id.etCode)).setText("100001"); // 张先生's code
        tap(page, R.id.btn_commit);

        RegisterStepFourFragment four = waitForPage(RegisterStepFourFragment.class);
        page = four.getView();
        ((EditText) page.findViewById(R.id.et_name)).setText("受邀者");
        tap(page, R.id.rl_age);
        // The date dialog attaches to the page's child fragment manager after the tap, so it is
        // waited for by its tag.
        waitFor(() -> four.getChildFragmentManager().findFragmentByTag("TimeDialogFragment") != null);
        ((DialogFragment) four.getChildFragmentManager().findFragmentByTag("TimeDialogFragment")).getView()
                .findViewById(R.id.tv_confirm).performClick();
        page.findViewById(R.id.rb_sex_male).performClick();
        tap(page, R.id.btn_commit);
        // the server takes an invitation-only registration with a known code alone
        waitForPage(UseGuideFragment.class);
    }
}
