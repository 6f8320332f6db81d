/*
 * Callback for a tap on a part of a row, identified by type.
 */
package com.solnevel.beyond.listener;

import android.view.View;

/**
 * A click on a part of a list row; type tells which part (each view holder sets its own codes).
 */
public interface OnItemClickListener3<M> {

    void onClick(View view, M model, int position, int type);
}
