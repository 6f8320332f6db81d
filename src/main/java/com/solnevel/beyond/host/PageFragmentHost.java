/*
 * The contract between a page and its activity for the bars and the window state; a page usually
 * calls it from rebindActionBar. Only the coloured right-text variant has a body, built from two
 * of the abstract calls.
 */
package com.solnevel.beyond.host;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * What a page (a {@link BinderFragment}) asks of the activity that shows it: its action bar, tab
 * bar, status bar, window and banner. The activity implements it; a page reaches it through
 * {@code mPageFragmentHost} once attached.
 */
public interface PageFragmentHost {

    void toggleActionBar(boolean show);

    void setActionBarTitle(String title);

    void setTitleOnClickListener(View.OnClickListener listener);

    void displayActionBarBack(boolean show);

    void displayActionBarRightText(String text, View.OnClickListener listener);

    /**
     * The right text in the colour of colorRes (a colour resource id).
     */
    default void displayActionBarRightText(String text, int colorRes, View.OnClickListener listener) {
        // The text is set first so that the colour applies to the text just shown.
        displayActionBarRightText(text, listener);
        setActionBarRightTextColor(colorRes);
    }

    /**
     * @param colorRes a colour resource id, not a colour value
     */
    void setActionBarRightTextColor(int colorRes);

    void displayActionBarRightIcon(int drawableRes, View.OnClickListener listener);

    /**
     * @param padding in dp, around the icon
     */
    void displayActionBarRightIconWithPadding(int drawableRes, int padding, View.OnClickListener listener);

    void displayActionBarRightIconText(String text, int drawableRes, View.OnClickListener listener);

    void toggleTabBar(boolean show);

    void toggleTabBar(boolean show, boolean animate);

    /**
     * true lays the page under a transparent status bar, false gives the bar back its colour.
     */
    void translucentStatusBar(boolean translucent);

    void showFullscreen();

    void clearFullscreen();

    /**
     * @param mode one of {@code WindowManager.LayoutParams.SOFT_INPUT_*}
     */
    void setSoftInputMode(int mode);

    void showGlobalBannerTips(String message);

    /**
     * @return the page name (as the router knows it) of the page on top
     */
    String getCurrentPage();

    /**
     * @return the home page (root of the back stack) now shown
     */
    Fragment getCurrentHomePage();

    int getBackStackCount();
}
