/*
 * Pairs the banner entries with plain string headlines. Implementing IModel lets the same reply
 * object be placed in a list.
 */
package com.torlenor.xiaoju.customer.model;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * The banners of config/banner (banner) with the headlines (toutiao); in the home lists, the
 * banner row.
 */
public class BannerBlock extends BaseInfo implements IModel {
    public ArrayList<BannerInfo> banner;
    public ArrayList<String> toutiao;
}
