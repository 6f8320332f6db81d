/*
 * One-method callback for the end of a pull-to-refresh.
 */
package com.solnevel.beyond.listener;

/**
 * Told when a pull-to-refresh has finished, so the pull indicator can be hidden.
 */
public interface OnRefreshCompleteListener {

    void onRefreshComplete();
}
