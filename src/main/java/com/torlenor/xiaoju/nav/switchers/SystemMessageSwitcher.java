/*
 * Maps "system_message" to a SystemMessageFragment. Unlike the bundle-only switchers, both the
 * incoming Uri and the argument bundle are forwarded to the fragment's factory method.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.home.SystemMessageFragment;

public class SystemMessageSwitcher extends FragmentSwitcher {

    @Override
    public Fragment generateInstance(Uri uri, Bundle arguments) {
        return SystemMessageFragment.newInstance(uri, arguments);
    }

    @Override
    public String getPageName() {
        return "system_message";
    }
}
