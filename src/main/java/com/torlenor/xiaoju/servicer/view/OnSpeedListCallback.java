/*
 * Item-click callback for SpeedListCellModel cells that also gets a SharpCountDownTimer from its
 * implementer.
 */
package com.torlenor.xiaoju.servicer.view;

import com.solnevel.beyond.listener.OnItemClickListener3;
import com.torlenor.xiaoju.servicer.model.SpeedListCellModel;
import com.torlenor.xiaoju.utils.SharpCountDownTimer;

public interface OnSpeedListCallback extends OnItemClickListener3<SpeedListCellModel> {

    SharpCountDownTimer getCountDownTimer();

}
