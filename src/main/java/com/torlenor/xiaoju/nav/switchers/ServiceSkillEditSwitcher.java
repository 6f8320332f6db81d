/*
 * Answers the page name "service_skill_edit" with the fragment built by
 * ServiceSkillEditFragment.newInstance, by overriding both FragmentSwitcher hooks.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.servicer.servicespace.ServiceSkillEditFragment;

public class ServiceSkillEditSwitcher extends FragmentSwitcher {
    /**
     * The argument bundle, possibly null, goes to the factory; the uri is not used.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return ServiceSkillEditFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "service_skill_edit";
    }
}
