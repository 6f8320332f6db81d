/*
 * The contract a tab uses to reach the page holding its pager: a fragment manager for dialogs, the
 * tab bar's visibility, and the wait-grab page flag and its display.
 */
package com.solnevel.beyond.host;

import androidx.fragment.app.FragmentManager;

/**
 * The page that holds a set of {@link BinderTab}s (in a view pager): a tab reaches it through
 * {@code mPageHost}, taken from its {@code TabData.host}.
 */
public interface PageTabHost {

    /**
     * For dialogs a tab shows; it has none of its own.
     */
    FragmentManager getChildFragmentManager();

    void toggleTabBar(boolean show, boolean animate);

    boolean isWaitGrabPage();

    void showWaitGrabPage(boolean show);
}
