/*
 * Binds the page name cus_space to a freshly built CusSpaceFragment.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.customer.CusSpaceFragment;

/**
 * desc: 用户空间
 */
public class CusSpaceSwitcher extends FragmentSwitcher {
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        // The uri plays no part; the bundle, which may be null, is forwarded unchanged.
        return CusSpaceFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "cus_space";
    }
}
