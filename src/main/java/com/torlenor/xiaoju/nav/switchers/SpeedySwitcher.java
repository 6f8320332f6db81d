/*
 * Answers the page name "speedy_list" with the fragment built by SpeedListFragment.newInstance, by
 * overriding both FragmentSwitcher hooks.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.servicer.SpeedListFragment;

public class SpeedySwitcher extends FragmentSwitcher {
    /**
     * Both parameters are discarded, and the no-argument factory builds the fragment.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return SpeedListFragment.newInstance();
    }

    @NonNull
    @Override
    public String getPageName() {
        return "speedy_list";
    }
}
