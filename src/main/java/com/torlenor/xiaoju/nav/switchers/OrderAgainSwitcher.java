/*
 * Maps the page name order_next to a new AgainOrderFragment for the router.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.customer.publish.AgainOrderFragment;

/**
 * desc: 再次下单
 */
public class OrderAgainSwitcher extends FragmentSwitcher {
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        // The uri is not read; the argument bundle is forwarded unchanged, null included.
        return AgainOrderFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "order_next";
    }
}
