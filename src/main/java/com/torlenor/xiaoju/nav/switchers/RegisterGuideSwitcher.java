/*
 * Answers the page name "register_guide" with the fragment built by UseGuideFragment.newInstance,
 * through the two FragmentSwitcher overrides.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.account.guide.UseGuideFragment;

public class RegisterGuideSwitcher extends FragmentSwitcher {
    /**
     * The argument bundle, possibly null, goes to the factory; the uri is left unread.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return UseGuideFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "register_guide";
    }
}
