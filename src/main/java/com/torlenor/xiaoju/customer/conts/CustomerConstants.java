/*
 * String keys (shop name, location info, city list, category, start and end coordinates,
 * navigation flag) and int page-from codes that customer screens share.
 */
package com.torlenor.xiaoju.customer.conts;

public interface CustomerConstants {

    String KEY_BUNDLE = "arguments";

    String KEY_SHOP_NAME = "shop_name";
    String KEY_LOCATIONINFO = "location_info";

    String KEY_CITY_LIST = "open_city_list";

    String KEY_CATEGORY_INFO = "category_data";

    String KEY_CHOOSE_CITY_NAME = "choose_city_name";

    //上个页面的类型
    String KEY_PAGE_FROM = "page_from";
    /**
     * These page-from codes, together with FROM_VIDEO_CHAT, FROM_CHAT and the later FROM_* values,
     * are distinct and run from 1 through 8.
     */
    int FROM_CODE_SPEED_LIST = 1;
    int FROM_CODE_RELEASE = 2;
    int FROM_CODE_OTHER = 4;
    String KEY_START_LATITUDE = "start_latitude";
    String KEY_START_LONGITUDE = "start_longitude";
    String KEY_END_LATITUDE = "end_latitude";
    String KEY_END_LONGITUDE = "end_longitude";

    int PHP_GYM_FROM_REVIEW = 1;

    String KEY_NEED_NAV = "need_nav";

    int FROM_VIDEO_CHAT = 3;

    int FROM_CHAT = 5;
    int MAX_HISTORY = 10;
    int FROM_CHAT_HISTORY = 6;
    int FROM_RELEASE_HISTORY = 7;
    int FROM_DELEGATE_ORDER = 8;

}
