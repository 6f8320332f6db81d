/*
 * Answers the page name "service_grow" with the fragment ServiceGrowFragment.newInstance builds
 * from the caller's data, by overriding both FragmentSwitcher hooks.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.home.ServiceGrowFragment;

public class ServiceGrowSwitcher extends FragmentSwitcher {
    /**
     * Both the uri and the bundle, either of which may be null, are handed to the factory.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return ServiceGrowFragment.newInstance(uri,argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "service_grow";
    }
}
