/*
 * Adapts page switching to fragments: a concrete switcher in SwitchersProvider supplies
 * getPageName and generateInstance, and this class passes the new fragment to the navigation.
 */
package com.solnevel.better.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.interfaces.INavigation;
import com.solnevel.better.router.interfaces.ISwitcher;

/**
 * A switcher whose page is a fragment: subclasses give the page name and build the fragment;
 * switchTo shows it on the navigation at once, under that page name.
 */
public abstract class FragmentSwitcher implements ISwitcher<Fragment> {

    @Override
    public void switchTo(INavigation<Fragment> navigation, Uri uri, Bundle bundle) {
        // The last argument is always true here; the uri and bundle reach only generateInstance.
        navigation.showPage(getPageName(), generateInstance(uri, bundle), true);
    }
}
