/*
 * Answers the page name "service_apply" with the fragment built by
 * ServiceAgreementFragment.newInstance, by overriding both FragmentSwitcher hooks.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.servicer.ServiceAgreementFragment;

public class ServiceApplySwitcher extends FragmentSwitcher {
    /**
     * Ignores both parameters and uses the no-argument factory, so nothing from the caller reaches
     * the fragment.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return ServiceAgreementFragment.newInstance();
    }

    @NonNull
    @Override
    public String getPageName() {
        return "service_apply";
    }
}
