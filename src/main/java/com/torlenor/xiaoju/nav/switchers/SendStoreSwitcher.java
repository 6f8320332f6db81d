/*
 * Answers the page name "send_store" with the fragment built by
 * ShopDetailEntityListFragment.newInstance, through the two FragmentSwitcher overrides.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.chat.sendstore.ShopDetailEntityListFragment;

/**
 * desc: 点击发送门店消息 跳转到门店详情
 */
public class SendStoreSwitcher extends FragmentSwitcher {

    /**
     * The uri and the argument bundle are both discarded in favour of the no-argument factory, so
     * the fragment gets no caller data.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return ShopDetailEntityListFragment.newInstance();
    }

    @NonNull
    @Override
    public String getPageName() {
        return "send_store";
    }
}
