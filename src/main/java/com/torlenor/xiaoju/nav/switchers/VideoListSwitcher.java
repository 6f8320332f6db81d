/*
 * Maps "video_list" to a VideoListFrangment built from the argument bundle; the incoming Uri is
 * not forwarded.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.servicer.VideoListFrangment;

public class VideoListSwitcher extends FragmentSwitcher {
    @Override
    public Fragment generateInstance(Uri uri, Bundle arguments) {
        // Only the bundle reaches the fragment, so list parameters cannot come from the Uri.
        return VideoListFrangment.newInstance(arguments);
    }

    @Override
    public String getPageName() {
        return "video_list";
    }
}
