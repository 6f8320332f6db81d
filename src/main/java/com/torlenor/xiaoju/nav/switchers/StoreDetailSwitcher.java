/*
 * Maps the page name "store_detail" to a StoreDetailFragment built from the argument bundle alone;
 * the Uri handed to generateInstance is ignored, so data must travel in the bundle.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.customer.StoreDetailFragment;

public class StoreDetailSwitcher extends FragmentSwitcher {
    @Override
    public Fragment generateInstance(Uri uri, Bundle arguments) {
        return StoreDetailFragment.newInstance(arguments);
    }

    @Override
    public String getPageName() {
        return "store_detail";
    }
}
