/*
 * Answers the page name "setting" with the fragment built by SettingListFragment.newInstance,
 * through the two FragmentSwitcher overrides.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.main.SettingListFragment;

public class SettingSwitcher extends FragmentSwitcher {
    /**
     * Neither parameter is read; the no-argument factory builds the fragment without any caller
     * data.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return SettingListFragment.newInstance();
    }

    @NonNull
    @Override
    public String getPageName() {
        return "setting";
    }
}
