/*
 * Answers the page name "wish_search" with the fragment built by
 * ServiceSearchWishFragment.newInstance, by overriding both FragmentSwitcher hooks.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.customer.ServiceSearchWishFragment;

/**
 * desc: 心愿单搜索页面
 */
public class ServicerWishSearchSwitcher extends FragmentSwitcher {
    /**
     * Passes the nullable argument bundle to the factory and leaves the uri unused.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return ServiceSearchWishFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "wish_search";
    }
}
