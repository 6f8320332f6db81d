/*
 * Contract for an indicator that hears view switches through the parent interface, scroll offsets,
 * and the ViewFlow it follows.
 */
package com.torlenor.xiaoju.widgets.banner.listener;

import com.torlenor.xiaoju.widgets.banner.ViewFlow;

public interface FlowIndicator extends ViewSwitchListener {

    void onScrolled(int h, int v, int oldh, int oldv);

    void setViewFlow(ViewFlow view);

}
