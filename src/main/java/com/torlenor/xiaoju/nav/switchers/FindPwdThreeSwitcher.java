/*
 * Maps find_pwd_three to the step that sets the new password, with one fresh fragment per call.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.account.findpwd.FindPwdStepThreeFragment;

/**
 * desc: 找回密码 设置新密码
 */
public class FindPwdThreeSwitcher extends FragmentSwitcher {
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        // The uri is unused; the argument bundle is passed through as it is, even when null.
        return FindPwdStepThreeFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "find_pwd_three";
    }
}
