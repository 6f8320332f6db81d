/*
 * View contract for the manager screen, which receives a whole SpeedyManagerBlock.
 */
package com.torlenor.xiaoju.servicer.publish.manager;

import com.solnevel.beyond.core.MvvmBaseView;

public interface SpeedyManagerView extends MvvmBaseView<SpeedyManagerBlock> {

}
