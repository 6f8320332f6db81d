/*
 * Answers the page name "register_four" with the fragment built by
 * RegisterStepFourFragment.newInstance, by overriding both FragmentSwitcher hooks.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.account.register.RegisterStepFourFragment;

public class RegisterFourSwitcher extends FragmentSwitcher {
    /**
     * Passes the nullable argument bundle on to the factory; the uri is dropped.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return RegisterStepFourFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "register_four";
    }
}
