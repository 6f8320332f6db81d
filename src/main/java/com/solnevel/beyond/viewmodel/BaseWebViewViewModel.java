package com.solnevel.beyond.viewmodel;

import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.view.IWebView;

/**
 * The view model of a web page; subclasses answer its JavaScript bridge.
 */
public class BaseWebViewViewModel<V extends IWebView> extends MvvmBaseViewModel<Object, V> {
}
