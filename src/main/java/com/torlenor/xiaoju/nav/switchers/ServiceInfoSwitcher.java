/*
 * Answers the page name "service_info" with the fragment built by
 * ServicerBaseInfoFragment.newInstance, through the two FragmentSwitcher overrides.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.servicer.ServicerBaseInfoFragment;

public class ServiceInfoSwitcher extends FragmentSwitcher {
    /**
     * Only the nullable argument bundle reaches the factory; the uri is ignored.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return ServicerBaseInfoFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "service_info";
    }
}
