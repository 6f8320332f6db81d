/*
 * Binds my_dating_manager to a new SpeedyManagerFragment, so that name opens the speedy manager
 * page.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.servicer.publish.manager.SpeedyManagerFragment;

/**
 * desc: 我的约会管理
 */
public class MyDatingManagerSwitcher extends FragmentSwitcher {
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        // The uri is dropped; the bundle, possibly null, goes to newInstance as it is.
        return SpeedyManagerFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "my_dating_manager";
    }
}
