/*
 * Implements the dispatcher contract by only writing a fixed marker line to the log.
 */
package com.solnevel.better.router.dispatcher;

import android.net.Uri;
import android.os.Bundle;

import com.anbetter.log.MLog;
import com.solnevel.better.router.interfaces.IDispatcher;
import com.solnevel.better.router.interfaces.INavigation;

/**
 * 统一异常处理
 */
public class ErrorDispatcher implements IDispatcher {

    @Override
    public void dispatch(INavigation navigation, Uri uri, Bundle bundle) {
        // The navigation, uri and bundle arguments go unused, so no page is shown.
        MLog.i("-----------ErrorDispatcher---------");
    }
}
