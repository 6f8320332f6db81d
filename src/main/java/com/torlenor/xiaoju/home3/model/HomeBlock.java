/*
 * Plain holder for the headline, banner and filter blocks; every field is public and starts as
 * null.
 */
package com.torlenor.xiaoju.home3.model;

import com.torlenor.xiaoju.customer.model.BannerBlock;
import com.torlenor.xiaoju.home.home.model.TouTiaoBlock;

public class HomeBlock {
    // 头条
    public TouTiaoBlock toutiao;
    // Banner
    public BannerBlock banners;
    public HomeFiltrateBlock homeFiltrateBlock;
}
