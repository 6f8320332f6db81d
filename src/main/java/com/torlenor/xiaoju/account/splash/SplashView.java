/*
 * Marker view for the splash page; it adds nothing to MvvmBaseView.
 */
package com.torlenor.xiaoju.account.splash;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.network.model.BaseInfo;

public interface SplashView extends MvvmBaseView<BaseInfo> {
}
