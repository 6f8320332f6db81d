package com.torlenor.xiaoju.order.model;

/**
 * Business: 当前订单状态列表
 */
public class OrderBlock {
    /**
     * 待支付状态
     */
    public final static int PAY_WAIT_CODE = 1;
    /**
     * 使用中状态
     */
    public final static int FINISH_WAIT_CODE = 2;
    /**
     * 已完成
     */
    public final static int FINISH_CODE = 3;
    /**
     * 已取消
     */
    public final static int CANCEL_CODE = 4;
    /**
     * 修改时长待验证
     */
    public final static int MODIFY_TIME_VERIFY_CODE = 7;
}
