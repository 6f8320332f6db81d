/*
 * Row click callback that also reports whether rows come from a search.
 */
package com.torlenor.xiaoju.vip.view;

import com.solnevel.beyond.listener.OnItemClickListener3;
import com.torlenor.xiaoju.vip.model.ServicerPoolInfo;

public interface OnServicerItemViewCallback extends OnItemClickListener3<ServicerPoolInfo> {
    boolean isFromSearch();
}
