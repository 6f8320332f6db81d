/*
 * Answers the page name "status_detail" with the fragment built by
 * StatusDetailFragment.newInstance, by overriding both FragmentSwitcher hooks.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.status.detail.StatusDetailFragment;

/**
 * desc: 动态详情
 */
public class StatusDetailsSwitcher extends FragmentSwitcher {
    /**
     * Only the nullable argument bundle reaches the factory; the uri is ignored.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return StatusDetailFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "status_detail";
    }
}
