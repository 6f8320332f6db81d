/*
 * Registers the chat page: every lookup of the name chat yields a fresh ChatFragment.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.chat.ChatFragment;

/**
 * desc: 聊天
 */
public class ChatSwitcher extends FragmentSwitcher {
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        // The uri is dropped; the bundle, which may be null, is passed straight to the fragment.
        return ChatFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "chat";
    }
}
