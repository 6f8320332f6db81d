/*
 * Maps "video_chat_called" to a VideoChatCalledFragment built from the argument bundle only. Its
 * counterpart page "video_chat_calling" is served by VideoChatCallingSwitcher.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.videochat.chat.VideoChatCalledFragment;

public class VideoChatCalledSwitcher extends FragmentSwitcher {
    @Override
    public String getPageName() {
        return "video_chat_called";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle arguments) {
        return VideoChatCalledFragment.newInstance(arguments);
    }
}
