/*
 * Maps "wish_list" to a CollectListFragment. Neither the Uri nor the argument bundle is forwarded,
 * so callers cannot parameterise this page through either.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.collect.CollectListFragment;

public class WishListSwitcher extends FragmentSwitcher {
    @Override
    public String getPageName() {
        return "wish_list";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle arguments) {
        return CollectListFragment.newInstance();
    }
}
