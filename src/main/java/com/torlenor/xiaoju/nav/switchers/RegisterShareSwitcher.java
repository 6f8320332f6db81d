/*
 * Answers the page name "register_share" with the fragment RegisterShareFragment.newInstance
 * builds from the caller's data, through the two FragmentSwitcher overrides.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.home.RegisterShareFragment;

public class RegisterShareSwitcher extends FragmentSwitcher {
    /**
     * Both the uri and the argument bundle, either possibly null, are forwarded to the factory.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return RegisterShareFragment.newInstance(uri,argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "register_share";
    }
}
