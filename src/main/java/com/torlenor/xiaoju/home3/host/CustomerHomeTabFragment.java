/*
 * Picks which home-list fragment to show from the AppConfig.hasReview flag, creating each of the
 * two fragments lazily and keeping it for later calls. The fragment last returned by getFragment
 * is remembered as an IHomeTabFragment, and setActionBar and resetInstanceState forward to it, so
 * both do nothing until getFragment has run once.
 */
package com.torlenor.xiaoju.home3.host;

import androidx.fragment.app.Fragment;

import com.torlenor.xiaoju.home2.HomeTabListFragment;
import com.torlenor.xiaoju.home3.HomeTabListFragment2;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

public final class CustomerHomeTabFragment {
    private IHomeTabFragment mHomeTabFragment;
    private HomeTabListFragment homeTabListFragment;
    private HomeTabListFragment2 homeTabListFragment2;

    public static CustomerHomeTabFragment newInstance() {
        return new CustomerHomeTabFragment();
    }

    /**
     * Reads the flag again on every call, so the returned fragment can switch between calls while
     * both cached instances stay alive.
     */
    public Fragment getFragment() {
        // 根据配置项选择首页布局
        if (AppConfig.hasReview.get()) {
            if (homeTabListFragment == null) {
                homeTabListFragment = HomeTabListFragment.newInstance();
            }
            mHomeTabFragment = homeTabListFragment;
            return homeTabListFragment;
        }

        if (homeTabListFragment2 == null) {
            homeTabListFragment2 = HomeTabListFragment2.newInstance();
        }
        mHomeTabFragment = homeTabListFragment2;
        return homeTabListFragment2;
    }

    public void setActionBar() {
        if (mHomeTabFragment != null) {
            mHomeTabFragment.setActionBar();
        }
    }

    public void resetInstanceState() {
        if (mHomeTabFragment != null) {
            mHomeTabFragment.resetInstanceState();
        }
    }
}
