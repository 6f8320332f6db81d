/*
 * Wraps a SettingInfo as a logout row for SettingLogoutViewHolder.
 */
package com.torlenor.xiaoju.main.model;

import com.solnevel.beyond.model.CellModel;

/**
 * 列表项item
 */
public class SettingLogoutCellModel extends CellModel<SettingInfo> {

    public SettingLogoutCellModel(SettingInfo data) {
        super(data);
    }

}
