/*
 * A static registry shared by all routes: the app fills it through addSwitcher, and
 * Router.Navigation.start reads it through getSwitcher.
 */
package com.solnevel.better.router;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.interfaces.ISwitcher;

import java.util.HashMap;
import java.util.Map;

/**
 * Page name -> the switcher that opens that page. Adding a name again replaces its switcher.
 */
public final class SwitchersProvider {

    private static final Map<String, ISwitcher<Fragment>> SWITCHERS = new HashMap<>();

    private SwitchersProvider() {
    }

    public static synchronized void addSwitcher(String pageName, ISwitcher<Fragment> switcher) {
        SWITCHERS.put(pageName, switcher);
    }

    public static synchronized ISwitcher<Fragment> getSwitcher(String pageName) {
        // A null name returns null without touching the map, and Router treats that as no
        // switcher. Both methods lock on the class, so registering and looking up can happen on
        // different threads.
        return pageName == null ? null : SWITCHERS.get(pageName);
    }
}
