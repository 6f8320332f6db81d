/*
 * Provides the space-editing page under the name cus_space_edit, with one new fragment per call.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.customer.CusSpaceEditFragment;

/**
 * desc: 编辑用户空间
 */
public class CusSpaceEditSwitcher extends FragmentSwitcher {
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        // The uri is ignored; the argument bundle is handed on unchanged, null included.
        return CusSpaceEditFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "cus_space_edit";
    }
}
