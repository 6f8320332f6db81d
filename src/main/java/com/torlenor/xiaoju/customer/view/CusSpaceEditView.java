/*
 * View contract for an edit screen bound to CusSpaceEditInfo, with finish, menu-refresh and
 * message callbacks.
 */
package com.torlenor.xiaoju.customer.view;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.customer.model.CusSpaceEditInfo;

public interface CusSpaceEditView  extends MvvmBaseView<CusSpaceEditInfo>{
    void finishAndRefreshLeftMenu();
    void finish();
    void showMsg(String message);
}
