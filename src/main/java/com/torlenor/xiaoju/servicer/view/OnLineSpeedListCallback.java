/*
 * Item-click callback for SpeedOnLineListCellModel cells that also gets a SharpCountDownTimer from
 * its implementer.
 */
package com.torlenor.xiaoju.servicer.view;

import com.solnevel.beyond.listener.OnItemClickListener3;
import com.torlenor.xiaoju.servicer.model.SpeedOnLineListCellModel;
import com.torlenor.xiaoju.utils.SharpCountDownTimer;

public interface OnLineSpeedListCallback extends OnItemClickListener3<SpeedOnLineListCellModel> {

    SharpCountDownTimer getCountDownTimer();

}
