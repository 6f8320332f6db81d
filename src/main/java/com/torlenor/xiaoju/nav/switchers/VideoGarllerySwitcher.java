/*
 * Maps "video_garllery" to a VideoGalleryFragment, which receives only the argument bundle and not
 * the Uri.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.servicer.video.gallery.VideoGalleryFragment;

public class VideoGarllerySwitcher extends FragmentSwitcher {

    @Override
    public Fragment generateInstance(Uri uri, Bundle arguments) {
        // This fragment is obtained through createInstance, not the newInstance factory the other
        // switchers call.
        return VideoGalleryFragment.createInstance(arguments);
    }

    @Override
    public String getPageName() {
        // The page name is spelled as written here and must be matched exactly.
        return "video_garllery";
    }
}
