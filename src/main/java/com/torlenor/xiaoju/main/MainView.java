/*
 * Extends MvvmView typed on MainInfo with callbacks for refreshed main data, menu-index load
 * success or failure, release configuration, banner tips and cancelling the wait-grab state.
 */
package com.torlenor.xiaoju.main;

import com.solnevel.beyond.core.MvvmView;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.customer.model.ReleaseConfig;

public interface MainView extends MvvmView<MainInfo> {

    void onUpdateData(MainInfo mainInfo);

    void onMenuIndexSuccess(MainInfo mainInfo, int menuIndex);

    void onMenuIndexError(Exception e);

    void onReleaseConfig(ReleaseConfig releaseConfig);

    void showBannerTips(String tips);

    void cancelWaitGrab();

}
