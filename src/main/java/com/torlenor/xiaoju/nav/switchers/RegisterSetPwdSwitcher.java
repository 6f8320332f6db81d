/*
 * Answers the page name "register_three" with the fragment built by SetPwdFragment.newInstance, by
 * overriding both FragmentSwitcher hooks.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.account.register.SetPwdFragment;

public class RegisterSetPwdSwitcher extends FragmentSwitcher {
    /**
     * Passes the nullable argument bundle to the factory; the uri is dropped.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return SetPwdFragment.newInstance(argument);
    }

    /**
     * The name follows the registration step numbering rather than the class name.
     */
    @NonNull
    @Override
    public String getPageName() {
        return "register_three";
    }
}
