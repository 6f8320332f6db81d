/*
 * Wraps a SettingInfo as a regular settings row for SettingViewHolder.
 */
package com.torlenor.xiaoju.main.model;

import com.solnevel.beyond.model.CellModel;

/**
 * 列表项item
 */
public class SettingCellModel extends CellModel<SettingInfo> {

    public SettingCellModel(SettingInfo data) {
        super(data);
    }
}
