/*
 * Maps "user_face_preview" to a UserFacePreviewFragment built from the argument bundle alone; the
 * Uri passed to generateInstance is dropped.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.servicer.UserFacePreviewFragment;

public class UserFacePreviewSwitcher extends FragmentSwitcher {
    @Override
    public Fragment generateInstance(Uri uri, Bundle arguments) {
        // Only the bundle is forwarded, so preview data must be put there rather than in the Uri.
        return UserFacePreviewFragment.newInstance(arguments);
    }

    @Override
    public String getPageName() {
        return "user_face_preview";
    }
}
