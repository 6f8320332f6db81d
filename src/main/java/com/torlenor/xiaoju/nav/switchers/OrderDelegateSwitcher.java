/*
 * Provides the delegate page under the name order_delegate, with one new fragment per lookup.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.order.delegate.DelegateFragment;

/**
 * desc: 订单代约
 */
public class OrderDelegateSwitcher extends FragmentSwitcher {
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        // The uri plays no part; the bundle, possibly null, is passed straight through.
        return DelegateFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "order_delegate";
    }
}
