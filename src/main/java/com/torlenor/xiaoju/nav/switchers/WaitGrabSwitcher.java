/*
 * Maps "wait_grab" to a WaitGrabFragment. Both the Uri and the argument bundle are ignored, so
 * each call builds the fragment the same way whatever the caller passes.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.customer.WaitGrabFragment;

public class WaitGrabSwitcher extends FragmentSwitcher {
    @Override
    public Fragment generateInstance(Uri uri, Bundle arguments) {
        return WaitGrabFragment.newInstance();
    }

    @Override
    public String getPageName() {
        return "wait_grab";
    }
}
