package com.torlenor.xiaoju.customer.pickredenvelope;

/**
 * 发红包布局监听
 */
public interface OnRedEnvelopeListener {

    /**
     * 红包布局关闭
     */
    void onRedEnvelopeClose();

    /**
     * 发红包结果
     *
     * @param uIds 用户ids
     * @param price 总金额
     */
    void onRedEnvelopeResult(String uIds, int price);
}
