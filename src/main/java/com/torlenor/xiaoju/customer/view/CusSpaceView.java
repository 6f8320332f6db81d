/*
 * View contract bound to CusSpaceInfo, adding one callback that receives a code and a message.
 */
package com.torlenor.xiaoju.customer.view;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.customer.model.CusSpaceInfo;

public interface CusSpaceView extends MvvmBaseView<CusSpaceInfo>{
    void baackOperateOver(int code,String msg);
}
