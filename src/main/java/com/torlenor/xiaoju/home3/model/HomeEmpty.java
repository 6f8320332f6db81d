/*
 * Plain data model with a type code, a title and a description.
 */
package com.torlenor.xiaoju.home3.model;

import com.solnevel.beyond.core.IModel;

public class HomeEmpty implements IModel {

    public int type;

    public String title;

    public String desc;

}
