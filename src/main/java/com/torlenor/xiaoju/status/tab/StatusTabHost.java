/*
 * Page host that receives the raw Y of touches on feed items.
 */
package com.torlenor.xiaoju.status.tab;

import com.solnevel.beyond.host.PageTabHost;

public interface StatusTabHost extends PageTabHost {

    void onFlowerRawY(float rawY);
}
