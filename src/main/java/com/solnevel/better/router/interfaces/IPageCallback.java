/*
 * Declares a Parcelable callback that a page uses to hand back a result Bundle.
 */
package com.solnevel.better.router.interfaces;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * 页面回调
 */
public interface IPageCallback extends Parcelable {

    void onPageCallback(Bundle result);
}
