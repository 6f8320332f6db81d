/*
 * Package names and display names of two external map navigation apps.
 */
package com.torlenor.xiaoju.lbs.conts;

public interface LocationConstant {
    /**
     * 百度地图导航包名
     */
    String PAGENAME_BAIDU = "com.baidu.BaiduMap";
    /**
     * 高德地图导航包名
     */
    String PAGENAMR_GAODE = "com.autonavi.minimap";
    /**
     * 百度地图名称
     */
    String MAP_NAME_BAIDU = "百度地图";
    /**
     * 高德地图名称
     */
    String MAP_NAME_GAODE = "高德地图";
}
