/*
 * Callbacks for user cells: selection and space entry receive the View and model, unlock and video
 * call receive only the model, and share receives nothing.
 */
package com.torlenor.xiaoju.customer.event;

import android.view.View;

import com.torlenor.xiaoju.customer.model.ServerUserCellModel;

public interface OnUserSelectedListener {

    void onUserSelected(View view, ServerUserCellModel userInfo);

    void onUnlock(ServerUserCellModel userInfo);

    void onUserSpaceIn(View view, ServerUserCellModel userCell);

    void share();

    void videoCall(ServerUserCellModel userInfo);

}
