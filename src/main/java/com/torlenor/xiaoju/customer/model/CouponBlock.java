/*
 * One reply shape serves both coupon requests. coupon_list keeps the ids as strings rather than
 * numbers.
 */
package com.torlenor.xiaoju.customer.model;

import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * coupon/get_use_coupon and coupon/get_discount: the coupon row to show (text, price, url of the
 * coupon page) and the ids of the coupons it stands for.
 */
public class CouponBlock extends BaseInfo {
    public UseCouponInfo row;
    public ArrayList<String> coupon_list;
}
