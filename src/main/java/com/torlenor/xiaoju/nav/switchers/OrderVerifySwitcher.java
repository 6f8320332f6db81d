/*
 * Answers the page name "order_verify" with the fragment built by VerifyFragment.newInstance, by
 * overriding both FragmentSwitcher hooks.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.order.VerifyFragment;

public class OrderVerifySwitcher extends FragmentSwitcher {
    /**
     * The nullable argument bundle goes straight to VerifyFragment.newInstance; the uri is
     * dropped.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return VerifyFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "order_verify";
    }
}
