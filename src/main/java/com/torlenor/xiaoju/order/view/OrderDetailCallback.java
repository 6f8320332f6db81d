package com.torlenor.xiaoju.order.view;

import com.solnevel.beyond.listener.OnItemClickListener3;
import com.torlenor.xiaoju.order.model.OrderDetailCellModel;
import com.torlenor.xiaoju.utils.SharpCountDownTimer;

/**
 * 订单详情页的界面接口
 */

public interface OrderDetailCallback extends OnItemClickListener3<OrderDetailCellModel> {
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
