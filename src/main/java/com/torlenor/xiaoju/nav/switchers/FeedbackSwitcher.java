/*
 * Binds the page name feedback to a newly created FeedbackFragment.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.home.FeedbackFragment;

/**
 * desc: 意见反馈
 */
public class FeedbackSwitcher extends FragmentSwitcher {
    @NonNull
    @Override
    public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
        // The uri is ignored; the argument bundle, possibly null, is forwarded unchanged.
        return FeedbackFragment.newInstance(argument);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "feedback";
    }
}
