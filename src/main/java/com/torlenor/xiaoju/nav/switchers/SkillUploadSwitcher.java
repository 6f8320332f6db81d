/*
 * Answers the page name "skill_upload" with the fragment built by SkillUploadFragment.newInstance,
 * through the two FragmentSwitcher overrides.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.servicer.skill.SkillUploadFragment;

public class SkillUploadSwitcher extends FragmentSwitcher {
    /**
     * The nullable argument bundle goes to the factory; the uri is not read.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return SkillUploadFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "skill_upload";
    }
}
