/*
 * Maps "voice_chat_called" to a VoiceChatCalledFragment built from the argument bundle alone, like
 * VideoChatCalledSwitcher but with the voice package's fragment.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.videochat.voice.VoiceChatCalledFragment;

public class VoiceChatCalledSwitcher extends FragmentSwitcher {
    @Override
    public String getPageName() {
        return "voice_chat_called";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle arguments) {
        return VoiceChatCalledFragment.newInstance(arguments);
    }
}
