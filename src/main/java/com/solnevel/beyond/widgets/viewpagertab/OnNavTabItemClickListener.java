/*
 * Receives the tapped title view and its index in the list passed to setData.
 */
package com.solnevel.beyond.widgets.viewpagertab;

import android.view.View;

/**
 * A tap on a tab of a {@link NavTabContainer}.
 */
public interface OnNavTabItemClickListener {

    void onNavTabItemClick(View view, int position);
}
