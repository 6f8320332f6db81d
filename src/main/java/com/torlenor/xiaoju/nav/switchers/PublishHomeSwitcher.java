/*
 * Answers the page name "publish_home_dating" with the fragment built by
 * PublishHomeFragment.newInstance, through the two FragmentSwitcher overrides.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.customer.home.PublishHomeFragment;

/**
 * desc: 发布动态首页
 */
public class PublishHomeSwitcher extends FragmentSwitcher {

    /**
     * Both the uri and the argument bundle are discarded; the no-argument factory is called, so
     * nothing from the caller reaches the fragment.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return PublishHomeFragment.newInstance();
    }

    @NonNull
    @Override
    public String getPageName() {
        return "publish_home_dating";
    }
}
