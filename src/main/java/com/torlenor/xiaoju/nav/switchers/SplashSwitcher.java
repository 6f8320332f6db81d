/*
 * Answers the page name "splash" with the fragment built by SplashFragment.newInstance, through
 * the two FragmentSwitcher overrides.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.account.splash.SplashFragment;

public class SplashSwitcher extends FragmentSwitcher {
    /**
     * Uses the no-argument factory, so the uri and bundle passed in never reach the fragment.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return SplashFragment.newInstance();
    }

    @NonNull
    @Override
    public String getPageName() {
        return "splash";
    }
}
