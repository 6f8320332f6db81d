/*
 * Checks the update flow at the customer's start-up. The backend is told that a forced release of
 * version 2 exists, the offer is accepted and install permission is granted through the settings
 * screen. The download service then runs, and the installer intent's content URI must open as an
 * archive holding that version.
 */
package com.torlenor.xiaoju.update;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.torlenor.xiaoju.account.AccountTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A newer version is out: the start-up offers it, the install permission is asked, the APK downloads and is handed to the installer. */
public class UpdateTest extends AccountTestCase {

    @Test
    public void downloadsAndInstallsTheNewVersion() throws Exception {
        // This is set before startAs because the class's flow has the start-up offer the release.
        server("_test/release?version=2&force=1", null);
        startAs(CUSTOMER);
        tapText("更新");

        // no permission to install apps yet: to the system's settings for it, and back with it
        tapText("确定");
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        // Answers the settings screen with RESULT_OK, as if installs had been allowed.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);

        runServices(); // the download service
        Intent[] install = new Intent[1];
        // Polls started activities until one is a view action; any others are skipped.
        waitFor(() -> (install[0] = shadowOf(activity).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install[0].getData());
             ZipInputStream apk = new ZipInputStream(in)) {
            // The archive's first entry holds the version number, so an archive from another
            // release fails here.
            assertEquals("version.txt", apk.getNextEntry().getName());
            assertEquals("2", new String(apk.readAllBytes(), "UTF-8"));
        }
        assertFalse(screenTexts().contains("更新"));
    }
}
