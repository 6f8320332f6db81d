/*
 * Data for the filter tab row: the tabs to show and the index of the selected one.
 */
package com.torlenor.xiaoju.home.home.model;

import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.model.TabData;

import java.util.List;

public class HomeFiltrateBlock implements IModel {

    public List<TabData> tabDataList;
    public int selectedPosition;
}
