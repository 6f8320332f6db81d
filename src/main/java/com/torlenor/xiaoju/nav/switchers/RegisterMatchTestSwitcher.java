/*
 * Answers the page name "register_match_test" with the fragment built by
 * MatchTestFragment.newInstance, by overriding both FragmentSwitcher hooks.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.account.guide.MatchTestFragment;

public class RegisterMatchTestSwitcher extends FragmentSwitcher {
    /**
     * Only the argument bundle, which may be null, reaches the factory; the uri is ignored.
     */
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        return MatchTestFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "register_match_test";
    }
}
