/*
 * Answers the page name "invite_code" with the fragment built by
 * RegisterInvitationCodeFragment.newInstance, by overriding both FragmentSwitcher hooks.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.account.register.RegisterInvitationCodeFragment;

public class RegisterInvireCodeSwitcher extends FragmentSwitcher {
    /**
     * Forwards only the nullable argument bundle to the factory; the uri is unused.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return RegisterInvitationCodeFragment.newInstance(argument);
    }

    /**
     * This name has no "register_" prefix, unlike the other registration page names in this
     * package.
     */
    @NonNull
    @Override
    public String getPageName() {
        return "invite_code";
    }
}
