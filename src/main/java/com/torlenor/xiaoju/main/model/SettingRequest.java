/*
 * Fetches the settings menu and turns the response into list cells. The regular rows come first in
 * response order, followed by the logout rows. The cache row's description is filled in locally.
 */
package com.torlenor.xiaoju.main.model;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.model.BaseListRequest;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingRequest extends BaseListRequest<SettingListInfo, IModel> {
    private static final String TAG = "SettingRequest";

    @Override
    public String getUrl() {
        String host = "https://api.example/";
        Uri.Builder builder = Uri.parse(host).buildUpon();
        // The path menu/setting is appended to the fixed host to form the request address.
        return Uri.withAppendedPath(builder.build(), "menu/setting").buildUpon().toString();
    }

    @Override
    protected IRequest makeRequest(String s) {
        return Apis.getSettingList(s, "", this);
    }

    /**
     * Both setting and logout must be non-null, because iterating a null list throws.
     */
    @Override
    protected List<IModel> getItemsFromResponse(SettingListInfo settingListInfo) {

        List<SettingInfo> settingInfo_s = settingListInfo.setting;
        List<IModel> listData = new ArrayList<>();

        for (SettingInfo settingInfo : settingInfo_s) {
            if(TextUtils.equals(settingInfo.id, "cache")) {
                // The size is measured when the response is processed and replaces any description
                // sent by the server, then FileUtils formats it as text.
                long sizeByte = Phoenix.getMainDiskStorageCacheSize();
                settingInfo.des = FileUtils.getFileSize(sizeByte);
            }

            SettingCellModel settingCellModel = new SettingCellModel(settingInfo);
            listData.add(settingCellModel);
        }

        List<SettingInfo> settingLogoutCellModel_s = settingListInfo.logout;
        for (SettingInfo settingInfo : settingLogoutCellModel_s) {
            SettingLogoutCellModel settingLogoutCellModel = new SettingLogoutCellModel(settingInfo);
            listData.add(settingLogoutCellModel);
        }

        return listData;
    }
}
