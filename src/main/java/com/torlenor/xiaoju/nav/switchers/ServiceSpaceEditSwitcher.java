/*
 * Answers the page name "service_space_edit" with the fragment built by
 * ServiceSpaceEditFragment.newInstance, by overriding both FragmentSwitcher hooks.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.servicer.ServiceSpaceEditFragment;

/**
 * desc: 服务者空间-编辑
 */
public class ServiceSpaceEditSwitcher extends FragmentSwitcher {
    /**
     * Passes only the nullable argument bundle to the factory; the uri is unread.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return ServiceSpaceEditFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "service_space_edit";
    }
}
