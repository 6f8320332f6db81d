/*
 * Shared steps of the account page tests. Fields are filled by setting their text, and taps wait a
 * second first. The backend's test endpoints give an account's online state and the last SMS code
 * for a phone.
 */
package com.torlenor.xiaoju.account;

import android.view.View;
import android.widget.EditText;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.widget.PwdEditText;

import org.json.JSONObject;
import org.robolectric.annotation.Config;

/** What the account pages' tests do alike: type into the app's phone and password fields, tap, read the SMS code. */
@Config(qualifiers = "w360dp-h720dp") // a phone's screen: the Me tab's whole menu shows
public abstract class AccountTestCase extends AppTestCase {

    protected static void typePhone(View page, String phone) {
        ((EditText) page.findViewById(R.id.phone_edit_txt)).setText(phone);
    }

    /**
     * Sets the inner EditText that PwdEditText wraps.
     */
    protected static void typePassword(View page, String password) {
        ((PwdEditText) page.findViewById(R.id.pwd_edit_text)).getEditText().setText(password);
    }

    /** A user's tap: a second after the last one (RxView takes one a second). */
    protected static void tap(View page, int id) {
        // Clicks the view of the id itself, with no climb to a parent. The wait comes before the
        // click, so back-to-back taps land a second apart.
        idle(1000);
        page.findViewById(id).performClick();
    }

    /** A user's tap on the shown text, once it shows (a second after the last tap: RxView takes one a second). */
    @Override
    protected void tapText(String text) {
        idle(1000);
        // The tap goes through AppTestCase's tapText only once the text is on screen.
        waitFor(() -> screenTexts().contains(text));
        super.tapText(text);
    }

    /** The backend's view of an account: its sessions, and whether its push socket and signalling are online. */
    protected static JSONObject online(long uid) throws Exception {
        return new JSONObject(server("_test/online?uid=" + uid, null));
    }

    /** The code the server "sent" by SMS (it prints it; _test/sms_code gives it). */
    protected static String smsCode(String phone) throws Exception {
        return new JSONObject(server("_test/sms_code?mobile=" + phone, null)).getString("code");
    }
}
