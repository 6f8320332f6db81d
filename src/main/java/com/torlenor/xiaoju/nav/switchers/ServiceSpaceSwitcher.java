/*
 * Answers the page name "service_space" with the fragment built by
 * PersonalHomepageFragment.newInstance, through the two FragmentSwitcher overrides.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.servicer.home2.PersonalHomepageFragment;

/**
 * desc: 服务者空间
 */
public class ServiceSpaceSwitcher extends FragmentSwitcher {
    /**
     * The nullable argument bundle goes to the factory; the uri is ignored.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return PersonalHomepageFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "service_space";
    }
}
