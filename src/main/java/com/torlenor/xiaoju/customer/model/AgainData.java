/*
 * Reply model for rebooking a servicer. It groups the category choices, the servicer's details and
 * the page's background images in one object.
 */
package com.torlenor.xiaoju.customer.model;

import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.order.model.OrderAgainUser;

/**
 * speedy/create_order for booking a servicer again: the categories to choose from, the servicer
 * and the page's background images (the server's key is spelled backgroud_config).
 */
public class AgainData extends BaseInfo {
    public SpeedyData speedy_data;
    public OrderAgainUser user_info;
    public SpeedyImageBlock backgroud_config;
}
