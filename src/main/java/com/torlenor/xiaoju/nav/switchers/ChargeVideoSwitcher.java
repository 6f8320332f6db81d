/*
 * Gives the router the charge-video selection fragment under the page name select_charge_video.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.servicer.ChargeVideoFragment;

/**
 * desc: 选择收费视频
 */
public class ChargeVideoSwitcher extends FragmentSwitcher {
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        // Only the argument bundle, possibly null, reaches the fragment; the uri plays no part.
        return ChargeVideoFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "select_charge_video";
    }
}
