/*
 * Registers a fresh account through the app's own API call, stores its uid, and starts the app as
 * that account. The guide, three match-test answers and the closing page lead home. A second start
 * then has to go straight home, which shows the answers were kept.
 */
package com.torlenor.xiaoju.account.guide;

import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.account.AccountTestCase;
import com.torlenor.xiaoju.account.login.UserInfoInfo;
import com.torlenor.xiaoju.home3.HomeTabListFragment2;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.MD5Tool;

import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

/** A new account's first start: the welcome guide, the match test's answers, the closing page, then home for good. */
public class GuideTest extends AccountTestCase {

    private static final String PHONE = "13700000008";

    @Test
    public void answersTheMatchTestOnce() throws Exception {
        register();
        start();
        waitForPage(UseGuideFragment.class);
        tapText("开始测试");
        waitForPage(MatchTestFragment.class);
        tapText("看电影");
        tapText("周末");
        // The last question only shows once the counter reads 3/3.
        waitFor(() -> screenTexts().contains("3/3"));
        tapText("都可以");
        waitForPage(MatchTestCompleteFragment.class);
        assertShows("已为你找到合适的人");
        tapText("开启小聚之旅");
        waitForPage(HomeTabListFragment2.class);

        // answered: the next start goes straight home
        start();
        waitForPage(HomeTabListFragment2.class);
        // The guide could open after home shows, so the test gives it a second before checking.
        idle(1000);
        assertFalse(activePage() instanceof UseGuideFragment);
    }

    /** A new account, registered through the app's own calls (its cookie jar keeps the session). */
    private void register() throws Exception {
        // A code is requested first so that smsCode has one to read.
        server("reg/verification_code?mobile=" + PHONE, null);
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", PHONE);
        map.put("code", smsCode(PHONE));
        // The password is sent as its MD5 hash.
        map.put("password", MD5Tool.getMD5(PASSWORD));
        map.put("nickname", "新朋友");
        map.put("sex", "1");
        map.put("birthday", "1995-06-01");
        // The call answers asynchronously, so its uid is carried out through a one-element array
        // and waited for.
        long[] uid = new long[1];
        Apis.postRegAccount(map, new ResponseListener<UserInfoInfo>() {
            @Override
            public void onResponse(UserInfoInfo info) {
                uid[0] = info.uid;
            }

            @Override
            public void onErrorResponse(Exception e) {
                fail(e.toString());
            }
        });
        waitFor(() -> uid[0] > 0);
        // Stored before start, so the app starts with this uid.
        AppConfig.uid.put(uid[0]);
    }
}
