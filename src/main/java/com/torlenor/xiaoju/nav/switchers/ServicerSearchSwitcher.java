/*
 * Answers the page name "servicer_search" with the fragment built by
 * ServicerSearchFragment.newInstance, through the two FragmentSwitcher overrides.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.vip.ServicerSearchFragment;

public class ServicerSearchSwitcher extends FragmentSwitcher {
    /**
     * Only the nullable argument bundle reaches the factory; the uri is dropped.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return ServicerSearchFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "servicer_search";
    }
}
