/*
 * Answers the page name "register_match_test_complete" with the fragment built by
 * MatchTestCompleteFragment.newInstance, through the two FragmentSwitcher overrides.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.account.guide.MatchTestCompleteFragment;

public class RegisterMatchTestCompleteSwitcher extends FragmentSwitcher {
    /**
     * Hands the nullable argument bundle to the factory; the uri is not used.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return MatchTestCompleteFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "register_match_test_complete";
    }
}
