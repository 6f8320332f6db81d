/*
 * Answers the page name "service_skill" with the fragment built by ProfessionalSkillFragment's
 * factory, through the two FragmentSwitcher overrides.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.servicer.servicespace.professional.ProfessionalSkillFragment;

public class ServiceSkillSwitcher extends FragmentSwitcher {

    /**
     * Reaches newInstance through the Kotlin companion object and passes it only the nullable
     * bundle; the uri is dropped.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return ProfessionalSkillFragment.Companion.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "service_skill";
    }

}
