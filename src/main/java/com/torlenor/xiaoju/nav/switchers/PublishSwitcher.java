/*
 * Answers the page name "publish_dating" with the fragment built by PublishFragment.newInstance,
 * through the two FragmentSwitcher overrides.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.customer.publish.PublishFragment;

/**
 * desc: 发布动态
 */
public class PublishSwitcher extends FragmentSwitcher {
    /**
     * Only the argument bundle, null or not, goes to the factory; the uri is ignored.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return PublishFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "publish_dating";
    }
}
