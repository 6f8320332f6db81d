/*
 * Maps "video_album" to a VideoAlbumFragment created from the argument bundle; the incoming Uri is
 * discarded, so anything the album needs must travel in the bundle.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.album.video.VideoAlbumFragment;

public class VideoAlbumSwitcher extends FragmentSwitcher {
    @Override
    public Fragment generateInstance(Uri uri, Bundle arguments) {
        return VideoAlbumFragment.newInstance(arguments);
    }

    @Override
    public String getPageName() {
        return "video_album";
    }
}
