/*
 * Serves the example video page under the name example_video, with a new fragment per lookup.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.servicer.examplevideo.ExampleVideoFragment;

/**
 * desc: 示例视频
 */
public class ExampleVideoSwitcher extends FragmentSwitcher {
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        // The uri is not read; the bundle, null or not, is handed to newInstance.
        return ExampleVideoFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "example_video";
    }
}
