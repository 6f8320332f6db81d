/*
 * Answers the page name "skill_list" with the fragment built by SkillListFragment.newInstance, by
 * overriding both FragmentSwitcher hooks.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.servicer.skill.SkillListFragment;

public class SkillListSwitcher extends FragmentSwitcher {
    /**
     * Ignores the uri and the bundle alike and calls the no-argument factory.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return SkillListFragment.newInstance();
    }

    @NonNull
    @Override
    public String getPageName() {
        return "skill_list";
    }
}
