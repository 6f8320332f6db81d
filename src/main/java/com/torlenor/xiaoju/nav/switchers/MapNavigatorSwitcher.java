/*
 * Supplies the navigation map page for the name map_navigator, with a new fragment per lookup.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.customer.NavigationMapFragment;

/**
 * desc: 地图导航
 */
public class MapNavigatorSwitcher extends FragmentSwitcher {
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        // The uri is not read; only the argument bundle, which may be null, is forwarded.
        return NavigationMapFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "map_navigator";
    }
}
