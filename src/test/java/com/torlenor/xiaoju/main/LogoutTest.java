/*
 * Covers two ways a session ends, each landing on the splash page with UserManager logged out. One
 * is the settings row with its confirm dialog. The other is a session ended on the server and
 * noticed on the app's next call. openMeTab starts as the customer and opens the Me tab from the
 * bottom bar.
 */
package com.torlenor.xiaoju.main;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.AccountTestCase;
import com.torlenor.xiaoju.account.splash.SplashFragment;
import com.torlenor.xiaoju.common.UserManager;
import com.torlenor.xiaoju.customer.me.MeFragment;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Logging out from the settings page; and being logged out when the server ends the session. */
public class LogoutTest extends AccountTestCase {

    private static final long UID = 100001;

    @Test
    public void logsOutFromTheSettings() throws Exception {
        openMeTab();
        // Waits until the server counts the app as connected, so the checks after logout show a
        // real drop.
        waitFor(() -> online(UID).getInt("signal") == 1);
        tapText("设置");
        waitForPage(SettingListFragment.class);
        tapText("退出登录");
        tapText(activity.getString(R.string.confirm));
        waitForPage(SplashFragment.class);
        assertFalse(UserManager.get().isLogin());
        // The bottom tab bar goes with the session.
        assertFalse(activity.findViewById(R.id.fl_bottom_tabbar).isShown());
        JSONObject online = online(UID);
        // After logout the server keeps no session or connection for the uid.
        assertEquals(0, online.getInt("sessions"));
        assertEquals(0, online.getInt("signal"));

        // forced: the session ends on the server (ok -1), the next call logs the app out
        openMeTab();
        idle(2500); // (a logout in the 2 s after the start-up load crashes: MainActivity's delayed red-dot update reads the config gone)
        // The test reset ends the session on the server side only; the app still holds its login.
        server("_test/reset", null);
        // Switching tabs makes the app call the server again, and the refusal brings up the notice
        // dismissed below.
        activity.findViewById(R.id.ll_tabbar_home).performClick();
        idle(1000);
        activity.findViewById(R.id.ll_tabbar_usercenter).performClick();
        tapText("我知道了");
        waitForPage(SplashFragment.class);
        assertFalse(UserManager.get().isLogin());
    }

    private void openMeTab() {
        startAs(CUSTOMER);
        waitFor(() -> activity.findViewById(R.id.fl_bottom_tabbar).isShown());
        activity.findViewById(R.id.ll_tabbar_usercenter).performClick();
        waitForPage(MeFragment.class);
    }
}
