/*
 * Answers the router page name "order_longer" by returning the fragment built by
 * RenewalFragment.newInstance, through the two FragmentSwitcher overrides.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.customer.publish.RenewalFragment;

/**
 * desc: 续约
 */
public class OrderLongerSwitcher extends FragmentSwitcher {
    /**
     * Only the argument bundle, which may be null, reaches RenewalFragment.newInstance; the uri
     * parameter is not used.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return RenewalFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "order_longer";
    }
}
