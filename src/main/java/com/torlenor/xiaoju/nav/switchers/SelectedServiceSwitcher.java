/*
 * Answers the page name "selected_service" with the fragment built by
 * SelectedServiceListFragment.newInstance, by overriding both FragmentSwitcher hooks.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.vip.SelectedServiceListFragment;

public class SelectedServiceSwitcher extends FragmentSwitcher {
    /**
     * Only the nullable argument bundle goes to the factory; the uri is not read.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return SelectedServiceListFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "selected_service";
    }
}
