/*
 * Maps "user_custom_level" to a UserCustomLevelFragment, forwarding both the incoming Uri and the
 * argument bundle to its factory method.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.home.UserCustomLevelFragment;

public class UserCustomLevelSwitcher extends FragmentSwitcher {

    @Override
    public Fragment generateInstance(Uri uri, Bundle arguments) {
        // Values carried in the Uri reach the fragment here as well, not just those in the bundle.
        return UserCustomLevelFragment.newInstance(uri, arguments);
    }

    @Override
    public String getPageName() {
        return "user_custom_level";
    }
}
