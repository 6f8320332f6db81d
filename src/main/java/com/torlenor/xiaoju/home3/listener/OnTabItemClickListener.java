package com.torlenor.xiaoju.home3.listener;

import android.view.View;

import com.solnevel.beyond.widgets.viewpagertab.OnNavTabItemClickListener;

/**
 * 标签点击监听器
 */

public interface OnTabItemClickListener extends OnNavTabItemClickListener {

    /**
     * 过滤器点击
     * @param v view
     */
    void onFiltrate(View v);
}
