/*
 * Maps "web" to a WebFragment, forwarding both the Uri and the bundle to its factory.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.web.WebFragment;

public class WebSwitcher extends FragmentSwitcher {
    @Override
    public String getPageName() {
        return "web";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle bundle) {
        // The Uri is passed on as received, alongside the bundle.
        return WebFragment.newInstance(uri,bundle);
    }
}
