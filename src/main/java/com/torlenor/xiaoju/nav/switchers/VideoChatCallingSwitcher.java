/*
 * Maps "video_chat_calling" to a VideoChatCallingFragment built from the argument bundle only; the
 * Uri parameter is left unused.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.videochat.chat.VideoChatCallingFragment;

public class VideoChatCallingSwitcher extends FragmentSwitcher {
    @Override
    public String getPageName() {
        return "video_chat_calling";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle arguments) {
        // Same bundle-only pattern as the called-side switcher, but with the calling fragment.
        return VideoChatCallingFragment.newInstance(arguments);
    }
}
