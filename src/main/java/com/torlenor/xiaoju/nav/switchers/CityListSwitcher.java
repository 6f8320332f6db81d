/*
 * Supplies the city picker for the page name city_list, and always creates a new instance.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.citypicker.CityPickerFragment;

/**
 * desc: 城市列表
 */
public class CityListSwitcher extends FragmentSwitcher {
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        // Both the uri and the bundle are ignored, so the picker always starts without input.
        return CityPickerFragment.newInstance();
    }

    @NonNull
    @Override
    public String getPageName() {
        return "city_list";
    }
}
