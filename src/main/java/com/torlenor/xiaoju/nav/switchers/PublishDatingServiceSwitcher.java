/*
 * Answers the page name "publish_dating_service" with the fragment built by
 * PublishDatingFragment.newInstance, by overriding both FragmentSwitcher hooks.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.servicer.publish.PublishDatingFragment;

/**
 * desc: 发布动态陪护中
 */
public class PublishDatingServiceSwitcher extends FragmentSwitcher {
    /**
     * Forwards the nullable argument bundle to the factory and ignores the uri.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return PublishDatingFragment.newInstance(argument);
    }

    /**
     * Distinct from "publish_dating", which PublishSwitcher returns for a different fragment.
     */
    @NonNull
    @Override
    public String getPageName() {
        return "publish_dating_service";
    }
}
