/*
 * Answers the page name "publish_carefully_dating" with the fragment built by
 * PublishCarefullyFragment.newInstance, through the two FragmentSwitcher overrides.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.customer.publish.PublishCarefullyFragment;

/**
 * desc: 发布动态-精心策划
 */
public class PublishCarefullySwitcher extends FragmentSwitcher {
    /**
     * Only the nullable argument bundle reaches the factory; anything carried in the uri is not
     * used.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return PublishCarefullyFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "publish_carefully_dating";
    }
}
