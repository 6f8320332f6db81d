package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.collect.CollectListFragment;

public class WishListSwitcher extends FragmentSwitcher {
    /**
     * Returns "wallet", the same page name that WalletSwitcher returns, while this switcher opens
     * the collect list instead.
     */
    @Override
    public String getPageName() {
        return "wallet";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle arguments) {
        return CollectListFragment.newInstance();
    }
}
