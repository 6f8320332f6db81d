/*
 * Answers the page name "order_receiving_setting" with the fragment that
 * OrderReceivingSettingFragment.newInstance builds from the caller's data.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.home.OrderReceivingSettingFragment;

public class OrderReceivingSettingSwitcher extends FragmentSwitcher {
        /**
         * Unlike most switchers here, both the uri and the bundle are handed to the factory, and
         * either of them may be null.
         */
        @NonNull
        @Override
        public Fragment generateInstance(@Nullable Uri uri, @Nullable Bundle argument) {
            return OrderReceivingSettingFragment.newInstance(uri, argument);
        }

        @NonNull
        @Override
        public String getPageName() {
            return "order_receiving_setting";
        }
    }
