/*
 * MVVM view contract bound to ServiceTagInfo, with no methods of its own.
 */
package com.torlenor.xiaoju.servicer.view;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.servicer.model.ServiceTagInfo;

public interface ServicerTagsView extends MvvmBaseView<ServiceTagInfo> {
}
