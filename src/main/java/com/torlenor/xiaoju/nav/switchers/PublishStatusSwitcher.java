/*
 * Answers the page name "publish_status" with the fragment built by
 * PublishStatusFragment.newInstance, by overriding both FragmentSwitcher hooks.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.status.publish.PublishStatusFragment;

public class PublishStatusSwitcher extends FragmentSwitcher {
    /**
     * The nullable argument bundle is passed to the factory; the uri is not used.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return PublishStatusFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "publish_status";
    }
}
