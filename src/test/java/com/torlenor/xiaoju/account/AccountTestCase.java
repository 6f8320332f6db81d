package com.torlenor.xiaoju.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.widget.PwdEditText;

import org.json.JSONObject;

/** What the account pages' tests do alike: type into the app's phone and password fields, tap, read the SMS code. */
public abstract class AccountTestCase extends AppTestCase {

    protected static void typePhone(View page, String phone) {
        ((EditText) page.findViewById(R.id.phone_edit_txt)).setText(phone);
    }

    protected static void typePassword(View page, String password) {
        ((PwdEditText) page.findViewById(R.id.pwd_edit_text)).getEditText().setText(password);
    }

    /** A user's tap: a second after the last one (RxView takes one a second). */
    protected static void tap(View page, int id) {
        idle(1000);
        page.findViewById(id).performClick();
    }

    /** A user's tap on the shown text (a second after the last tap). */
    protected void tapText(String text) {
        idle(1000);
        waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
        find(activity.getWindow().getDecorView(), text).performClick();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The code the server "sent" by SMS (it prints it; _test/sms_code gives it). */
    protected static String smsCode(String phone) throws Exception {
        return new JSONObject(server("_test/sms_code?mobile=" + phone, null)).getString("code");
    }
}
