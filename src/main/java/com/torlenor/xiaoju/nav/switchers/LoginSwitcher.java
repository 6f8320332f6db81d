/*
 * Binds the page name login to a new password-login fragment.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.account.login.PwdLoginFragment;

/**
 * desc: 登录
 */
public class LoginSwitcher extends FragmentSwitcher {
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        // The uri plays no part; the bundle, possibly null, is handed over unchanged.
        return PwdLoginFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "login";
    }
}
