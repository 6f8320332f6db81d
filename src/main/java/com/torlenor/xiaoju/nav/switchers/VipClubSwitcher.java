/*
 * Maps "vip_club" to a VipClubFragment made from the argument bundle; the Uri passed in is never
 * read.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.home.VipClubFragment;

public class VipClubSwitcher extends FragmentSwitcher {

    @Override
    public Fragment generateInstance(Uri uri, Bundle arguments) {
        return VipClubFragment.newInstance(arguments);
    }

    @Override
    public String getPageName() {
        return "vip_club";
    }
}
