/*
 * State for an empty-list cell; HomeEmptyViewHolder picks its form from type, while
 * HomeEmpty2ViewHolder uses only title and desc.
 */
package com.torlenor.xiaoju.home.home.model;

import com.solnevel.beyond.core.IModel;

public class HomeEmpty implements IModel {

    public int type;                //  1 空布局，2是一句话
    public String title;
    public String desc;
}
