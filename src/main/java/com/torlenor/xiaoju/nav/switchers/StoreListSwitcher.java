/*
 * Maps the page name "where_to_go" to a StoreListFragment built from the argument bundle alone,
 * ignoring the Uri.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.customer.StoreListFragment;

public class StoreListSwitcher extends FragmentSwitcher {
    @Override
    public Fragment generateInstance(Uri uri, Bundle arguments) {
        return StoreListFragment.newInstance(arguments);
    }

    @Override
    public String getPageName() {
        // The page name does not follow the class name, so any look-up of this page has to use
        // "where_to_go" exactly.
        return "where_to_go";
    }
}
