package com.solnevel.better.router.interfaces;

/**
 * T is the page instance type produced by ISwitcher.generateInstance and passed to showPage.
 */
public interface INavigation<T> {

    /**
     * Returns a value indicating whether there is at least one entry before the current entry in the back navigation history.
     */
    boolean canNavigate();

    /**
     * Returns the current displayed page.
     *
     * @return The current displayed page.
     */
    String getCurrentPage();

    /**
     * Navigates to the most recent entry in the back navigation history.
     */
    boolean goBack();

    /**
     * 返回到首页
     */
    void goHome();

    /**
     * Navigates to a page.
     */
    void showPage(String pageName, T page, boolean showNow);
}
