/*
 * Maps new_dating_category to a fresh NewReleaseCategoryListFragment for the router.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.customer.NewReleaseCategoryListFragment;

/**
 * desc: 约会分类
 */
public class DatingNewCategorySwitcher extends FragmentSwitcher {
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        // The uri is ignored; the argument bundle goes straight through unchanged, even when null.
        return NewReleaseCategoryListFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "new_dating_category";
    }
}
