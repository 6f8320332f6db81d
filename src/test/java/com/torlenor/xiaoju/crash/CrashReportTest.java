/*
 * Checks that the app reports its install and an uncaught exception to the backend, and still
 * passes the exception on to the handler that was set before it started. A class-level setup
 * installs a recording handler as the default, and the lazily created application starts
 * afterwards on top of it. The test then crashes a worker thread and reads the stat_install and
 * android_crash_log tables through the test backend.
 */
package com.torlenor.xiaoju.crash;

import com.torlenor.xiaoju.AppTestCase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The backend hears of a new install, and of each crash (which the platform then handles as before).
 * The app is created as the user starts it (after the backend's reset, which would drop its install).
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CrashReportTest extends AppTestCase {

    /**
     * This is written only by the handler set in platformHandler, so it is non-null only after the
     * app has handed a crash on.
     */
    private static Throwable handedOn;

    /** The platform's own handler, there before the app starts (on a device it ends the process). */
    @BeforeClass
    public static void platformHandler() {
        // This must run before the application exists, which LazyApplication defers until the test
        // asks for it. The app therefore finds this handler already in place as the default.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn = e);
    }

    private static JSONArray rows(String table) throws Exception {
        return new JSONObject(server("_test/rows?table=" + table, null)).getJSONArray("rows");
    }

    @Test
    public void theBackendHoldsTheInstallAndTheCrash() throws Exception {
        RuntimeEnvironment.getApplication();  // the app's process starts
        startAs(CUSTOMER);
        waitFor(() -> rows("stat_install").length() == 1);
        JSONObject install = rows("stat_install").getJSONObject(0);
        assertEquals("0", install.getString("prev_version"));  // a new install
        assertEquals("android", install.getString("os"));

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("图片解码失败");
        });
        worker.start();
        // join returns once the worker has died, which is after the uncaught-exception handlers
        // ran on that thread.
        worker.join();
        waitFor(() -> rows("android_crash_log").length() == 1);
        JSONObject crash = rows("android_crash_log").getJSONObject(0);
        assertEquals("100001", crash.getString("uid"));
        // crash_log starts with the uid and a pipe, as in "100001|", followed by text that holds
        // the exception's class and message.
        assertTrue(crash.getString("crash_log"), crash.getString("crash_log").startsWith("100001|"));
        assertTrue(crash.getString("crash_log").contains("IllegalStateException: 图片解码失败"));
        assertTrue(handedOn instanceof IllegalStateException);
    }
}
