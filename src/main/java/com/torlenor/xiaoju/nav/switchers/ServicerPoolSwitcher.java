/*
 * Answers the page name "servicer_pool" with the fragment built by
 * ServicerPoolListFragment.newInstance, by overriding both FragmentSwitcher hooks.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.vip.ServicerPoolListFragment;

public class ServicerPoolSwitcher extends FragmentSwitcher {
    /**
     * Forwards the argument bundle, null or not, to the factory; the uri is not used.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return ServicerPoolListFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "servicer_pool";
    }
}
