/*
 * Answers the page name "register_one" with the fragment built by
 * RegisterStepOneFragment.newInstance, through the two FragmentSwitcher overrides.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.account.register.RegisterStepOneFragment;

public class RegisterOneSwitcher extends FragmentSwitcher {
    /**
     * Neither the uri nor the argument bundle is used; the no-argument factory builds the
     * fragment, so caller data never reaches it.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return RegisterStepOneFragment.newInstance();
    }

    @NonNull
    @Override
    public String getPageName() {
        return "register_one";
    }
}
