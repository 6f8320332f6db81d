/*
 * Callback that gets the newly shown view and its position.
 */
package com.torlenor.xiaoju.widgets.banner.listener;

import android.view.View;

public interface ViewSwitchListener {

    void onSwitched(View view, int position);

}
