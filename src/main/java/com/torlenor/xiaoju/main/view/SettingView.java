/*
 * View contract for the settings list, adding the cache-row refresh, logout success and login-page
 * callbacks.
 */
package com.torlenor.xiaoju.main.view;

import com.solnevel.beyond.view.BaseListView;
import com.torlenor.xiaoju.main.model.SettingRequest;

public interface SettingView extends BaseListView<SettingRequest> {

    void refreshSettingCacheItem();

    void onLogoutSuccess();

    void showLoginPage();
}
