/*
 * View contract for the final registration step; RegisterStepFourViewModel calls regSuccess once
 * the account has been created.
 */
package com.torlenor.xiaoju.account.register.view;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.network.model.BaseInfo;

public interface RegisterStepFourView extends MvvmBaseView<BaseInfo> {

    void regSuccess();
}
