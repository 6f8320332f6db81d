/*
 * View model for the splash page; it adds nothing to MvvmBaseViewModel.
 */
package com.torlenor.xiaoju.account.splash;

import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.torlenor.xiaoju.network.model.BaseInfo;

public class SplashViewModel extends MvvmBaseViewModel<BaseInfo, SplashView> {
}
