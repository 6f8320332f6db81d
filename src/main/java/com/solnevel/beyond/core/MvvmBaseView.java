/*
 * The contract a page implements so its view model can drive it: loading, content and error
 * states, banner tips, and the loaded data. loadData starts a load, with the same pull flag as
 * showLoading.
 */
package com.solnevel.beyond.core;

/**
 * A view that loads one model: it shows loading, content or error, and takes the model once it
 * has arrived.
 */
public interface MvvmBaseView<M> extends MvvmView<M> {

    /**
     * @param pullToRefresh true when the load was started by the user pulling the list down, so
     *                      the view shows the pull indicator instead of a full page loader
     */
    void showLoading(boolean pullToRefresh);

    void showContent();

    void showError(Throwable e);

    /**
     * pullToRefresh has the same meaning as in showLoading.
     */
    void showError(Throwable e, boolean pullToRefresh);

    /**
     * Tells the user what went wrong without leaving the content.
     */
    void showErrorMessage(Throwable e);

    void showBannerTips(String message);

    void setData(M data);

    void loadData(boolean pullToRefresh);
}
