/*
 * Maps "user_server_level" to a UserServerLevelFragment, handing both the Uri and the argument
 * bundle to its factory. The two overrides sit in the reverse order of most sibling switchers,
 * which changes nothing.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.home.UserServerLevelFragment;

public class UserServerLevelSwitcher extends FragmentSwitcher {
    @Override
    public String getPageName() {
        return "user_server_level";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle arguments) {
        return UserServerLevelFragment.newInstance(uri,arguments);
    }
}
