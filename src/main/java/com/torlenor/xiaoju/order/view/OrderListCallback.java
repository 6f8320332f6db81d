package com.torlenor.xiaoju.order.view;

import com.solnevel.beyond.listener.OnItemClickListener3;
import com.torlenor.xiaoju.order.model.OrderListCellModel;
import com.torlenor.xiaoju.utils.SharpCountDownTimer;

/**
 * 订单列表回调
 */

public interface OrderListCallback extends OnItemClickListener3<OrderListCellModel> {
    /**
     * 获取倒数计时Timer
     */
    SharpCountDownTimer getCountDownTimer();

    /**
     * 保存时间
     *
     * @param time 时间字符串
     */
    void putTimeStamp(String time, String status);

    /**
     * 获取时间
     */
    String getTimeStamp(String status);
}
