/*
 * Answers the page name "photo_album" with the fragment built by PhotoAlbumFragment.newInstance,
 * through the two FragmentSwitcher overrides.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.album.photo.PhotoAlbumFragment;

/**
 * desc: 照片墙
 */
public class PhotoAlbumSwitcher extends FragmentSwitcher {
    /**
     * Passes only the nullable argument bundle to the factory; the uri parameter is left unused.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return PhotoAlbumFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "photo_album";
    }
}
