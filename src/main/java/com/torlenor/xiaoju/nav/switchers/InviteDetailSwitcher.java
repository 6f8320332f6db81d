/*
 * Provides InviteDetailFragment under the page name invite_detail, creating a new instance every
 * time.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.servicer.home.detail.InviteDetailFragment;

/**
 * desc: 邀约详情
 */
public class InviteDetailSwitcher extends FragmentSwitcher {
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        // The uri is ignored; the argument bundle, null included, goes to newInstance unchanged.
        return InviteDetailFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "invite_detail";
    }
}
