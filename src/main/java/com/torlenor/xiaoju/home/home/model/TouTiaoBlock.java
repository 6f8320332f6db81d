/*
 * Data for the headline strip: the raw text lines that HomeNewsViewHolder shuffles and pairs up
 * for display.
 */
package com.torlenor.xiaoju.home.home.model;

import com.solnevel.beyond.core.IModel;

import java.util.ArrayList;

public class TouTiaoBlock implements IModel {

    public ArrayList<String> toutiao_list;
}
