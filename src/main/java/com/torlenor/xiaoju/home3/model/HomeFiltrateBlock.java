package com.torlenor.xiaoju.home3.model;

import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.model.TabData;

import java.util.List;

/**
 *         过滤器
 */
public class HomeFiltrateBlock implements IModel {

    // 标签数据
    public List<TabData> tabDataList;
    // 初始位置
    public int selectedPosition;
}
