/*
 * Answers the page name "professional_list" with the fragment built by
 * ProfessionalListFragment.newInstance, by overriding both FragmentSwitcher hooks.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.customer.profession.ProfessionalListFragment;

public class ProfessionalListSwitcher extends FragmentSwitcher {
    /**
     * Hands the argument bundle, which may be null, to the factory; the uri is not read.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return ProfessionalListFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "professional_list";
    }
}
