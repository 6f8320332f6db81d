/*
 * Maps the page name "store_history" to a StoreHistoryListFragment created from the argument
 * bundle. The Uri parameter is dropped, so anything carried only in the Uri never reaches the
 * fragment.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.customer.StoreHistoryListFragment;

public class StoreHistoryListSwitcher extends FragmentSwitcher {
    @Override
    public Fragment generateInstance(Uri uri, Bundle arguments) {
        return StoreHistoryListFragment.newInstance(arguments);
    }

    @Override
    public String getPageName() {
        return "store_history";
    }
}
