package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.status.report.StatusReportFragment;

/**
 * Router page for reporting a status. The fragment gets only the bundle; the incoming Uri is not
 * passed on.
 */
public class StatusReportSwitcher extends FragmentSwitcher {
    @Override
    public Fragment generateInstance(Uri uri, Bundle arguments) {
        return StatusReportFragment.newInstance(arguments);
    }

    @Override
    public String getPageName() {
        return "status_report";
    }
}
