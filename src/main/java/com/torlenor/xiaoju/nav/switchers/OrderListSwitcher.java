/*
 * Supplies OrderFragment for the page name order_list, creating a new one every time.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.order.OrderFragment;

/**
 * desc: 订单列表
 */
public class OrderListSwitcher extends FragmentSwitcher {
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        // The uri is unused; only the bundle, which may be null, is handed to the fragment.
        return OrderFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "order_list";
    }
}
