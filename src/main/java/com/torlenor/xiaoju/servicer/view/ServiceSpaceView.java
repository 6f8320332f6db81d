/*
 * MVVM view contract bound to ServicerSpaceInfo, with no methods of its own.
 */
package com.torlenor.xiaoju.servicer.view;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo;

public interface ServiceSpaceView extends MvvmBaseView<ServicerSpaceInfo> {
}
