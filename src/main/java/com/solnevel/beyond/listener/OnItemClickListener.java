/*
 * Callback for a tap on an entire row, with its model and position.
 */
package com.solnevel.beyond.listener;

import android.view.View;

/**
 * A click on a whole list row.
 */
public interface OnItemClickListener<M> {

    void onItemClick(View itemView, M model, int position);
}
