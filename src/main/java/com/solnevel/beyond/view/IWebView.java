/*
 * Adds only errorLoad to the view and refresh-complete contracts it extends.
 */
package com.solnevel.beyond.view;

import com.solnevel.beyond.core.MvvmView;
import com.solnevel.beyond.listener.OnRefreshCompleteListener;

/**
 * A web page view: told when a page has finished loading (onRefreshComplete) or failed.
 */
public interface IWebView extends MvvmView<Object>, OnRefreshCompleteListener {

    /**
     * Takes no argument, so the cause of the failure does not reach the view.
     */
    void errorLoad();
}
