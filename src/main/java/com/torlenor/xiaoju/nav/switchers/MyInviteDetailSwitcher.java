/*
 * Supplies MyInviteDetailFragment for the page name my_invite_detail, building a fresh one per
 * call.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.servicer.publish.manager.MyInviteDetailFragment;

/**
 * desc: 我的邀约详情
 */
public class MyInviteDetailSwitcher extends FragmentSwitcher {
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        // The uri is ignored; only the argument bundle, which may be null, reaches the fragment.
        return MyInviteDetailFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "my_invite_detail";
    }
}
