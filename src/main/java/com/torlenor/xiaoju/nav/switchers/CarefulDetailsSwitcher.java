/*
 * Maps the page name carefully_dating_detail to a new detail fragment each time it is asked.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.customer.carefullydating.CarefullyDatingDetailFragment;

/**
 * desc: 精选约会详情
 */
public class CarefulDetailsSwitcher extends FragmentSwitcher {
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        // The uri is ignored; the bundle, which may be null, goes to newInstance unchanged.
        return CarefullyDatingDetailFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "carefully_dating_detail";
    }
}
