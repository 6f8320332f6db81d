/*
 * Holds the three header sections of the home page: top banners, the rotating headline strip and
 * the filter tabs.
 */
package com.torlenor.xiaoju.home.home.model;

import com.torlenor.xiaoju.customer.model.BannerBlock;

public class HomeBlock {

    public BannerBlock banners;         // 顶部Banner
    public TouTiaoBlock toutiao;        //  头条轮播
    public HomeFiltrateBlock homeFiltrateBlock; //  筛选导航

}
