/*
 * Answers the page name "declar" with the fragment built by DeclarFragment.newInstance, through
 * the two FragmentSwitcher overrides.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.servicer.DeclarFragment;

public class ServiceDelarSwitcher extends FragmentSwitcher {
    /**
     * Forwards the nullable argument bundle to the factory; the uri is left unused.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {

        return DeclarFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "declar";
    }
}
