/*
 * Maps "wallet" to a WalletFragment, passing both the incoming Uri and the argument bundle to its
 * factory.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.home.WalletFragment;

public class WalletSwitcher extends FragmentSwitcher {
    @Override
    public String getPageName() {
        return "wallet";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle arguments) {
        // Uri and bundle are both forwarded, so either can carry values for this page.
        return WalletFragment.newInstance(uri,arguments);
    }
}
