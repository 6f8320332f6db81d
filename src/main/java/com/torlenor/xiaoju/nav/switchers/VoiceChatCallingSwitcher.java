/*
 * Maps "voice_chat_calling" to a VoiceChatCallingFragment created from the argument bundle only;
 * the Uri parameter goes unused.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.videochat.voice.VoiceChatCallingFragment;

public class VoiceChatCallingSwitcher extends FragmentSwitcher {
    @Override
    public String getPageName() {
        return "voice_chat_calling";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle arguments) {
        // The voice calling fragment is built from the same bundle-only input as its video
        // counterpart.
        return VoiceChatCallingFragment.newInstance(arguments);
    }
}
