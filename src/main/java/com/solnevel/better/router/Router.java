/*
 * Keeps one static navigation and one static ErrorDispatcher, and makes every route a fresh
 * Navigation builder. start resolves the builder's page name to a switcher. init must run before
 * start: any route started while the navigation is null goes to the error dispatcher.
 */
package com.solnevel.better.router;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.dispatcher.ErrorDispatcher;
import com.solnevel.better.router.interfaces.IDispatcher;
import com.solnevel.better.router.interfaces.INavigation;
import com.solnevel.better.router.interfaces.ISwitcher;

/**
 * Routes to pages: {@code Router.navigation().setPageName(name).setBundle(bundle).start()} finds
 * the switcher registered under the name in {@link SwitchersProvider} and switches to its page on
 * the navigation the activity handed to {@link #init(INavigation)}. A route by an http(s) address
 * ({@link Navigation#setUri(String)}) opens the page registered under {@link #PAGE_NAME_WEB}. A
 * route that finds no switcher, or no navigation, goes to the {@link ErrorDispatcher}.
 */
public final class Router {

    /** The page that shows http(s) addresses. */
    public static final String PAGE_NAME_WEB = "web";

    /**
     * Static and replaced by each init call; a Navigation reads it when start runs, not when the
     * builder is made.
     */
    private static INavigation<Fragment> sNavigation;
    private static final IDispatcher sErrorDispatcher = new ErrorDispatcher();

    private Router() {
    }

    /**
     * Hands the router the navigation that shows pages and keeps the back stack (the current
     * activity's); null when there is none.
     */
    public static void init(INavigation<Fragment> navigation) {
        sNavigation = navigation;
    }

    public static Navigation navigation() {
        return new Navigation();
    }

    public static final class Navigation {
        private Uri mUri;
        private String mPageName;
        private Bundle mBundle;
        private String mTitle;

        private Navigation() {
        }

        public Navigation setUri(String url) {
            // A null or empty url leaves the route with no uri.
            mUri = TextUtils.isEmpty(url) ? null : Uri.parse(url);
            return this;
        }

        public Navigation setPageName(String pageName) {
            mPageName = pageName;
            return this;
        }

        public Navigation setBundle(Bundle bundle) {
            mBundle = bundle;
            return this;
        }

        /** The page's title, handed on in the bundle under "title". */
        public Navigation setTitle(String title) {
            mTitle = title;
            return this;
        }

        public void start() {
            // Without setBundle a new bundle is made, so setTitle still works. A bundle that was
            // set is written into directly.
            Bundle bundle = mBundle != null ? mBundle : new Bundle();
            if (mTitle != null) {
                bundle.putString("title", mTitle);
            }
            String pageName = mPageName;
            // An explicit page name wins; the uri's scheme is checked only when there is none. The
            // check ignores case, so a scheme of HTTPS also opens PAGE_NAME_WEB, while any other
            // scheme with no page name finds no switcher.
            if (pageName == null && mUri != null
                    && ("http".equalsIgnoreCase(mUri.getScheme()) || "https".equalsIgnoreCase(mUri.getScheme()))) {
                pageName = PAGE_NAME_WEB;
            }
            // Read once into a local, so the null check and the switch see the same navigation
            // even if init runs in between.
            INavigation<Fragment> navigation = sNavigation;
            ISwitcher<Fragment> switcher = SwitchersProvider.getSwitcher(pageName);
            if (navigation == null || switcher == null) {
                // The error dispatcher gets the navigation (possibly null), the uri and the
                // bundle, with the title already in it.
                sErrorDispatcher.dispatch(navigation, mUri, bundle);
                return;
            }
            switcher.switchTo(navigation, mUri, bundle);
        }

        public boolean goBack() {
            // False when init was never given a navigation; otherwise whatever the navigation's
            // goBack returns.
            return sNavigation != null && sNavigation.goBack();
        }

        public void goHome() {
            if (sNavigation != null) {
                sNavigation.goHome();
            }
        }
    }
}
