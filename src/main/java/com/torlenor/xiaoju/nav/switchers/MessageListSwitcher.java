/*
 * Serves the message list page under the short name msg, creating a new fragment each time.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.message.MessageListFragment;

/**
 * desc: 消息列表
 */
public class MessageListSwitcher extends FragmentSwitcher {
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        // The uri is unused; the argument bundle, null or not, is passed on unchanged.
        return MessageListFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "msg";
    }
}
