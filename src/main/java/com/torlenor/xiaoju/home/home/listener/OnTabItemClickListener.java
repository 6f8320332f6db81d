/*
 * Tab click callback from the nav tab widget, plus onFiltrate, which HomeFiltrateViewHolder calls
 * with the filter button view when that button is clicked.
 */
package com.torlenor.xiaoju.home.home.listener;

import android.view.View;

import com.solnevel.beyond.widgets.viewpagertab.OnNavTabItemClickListener;

public interface OnTabItemClickListener extends OnNavTabItemClickListener {

    void onFiltrate(View view);
}
