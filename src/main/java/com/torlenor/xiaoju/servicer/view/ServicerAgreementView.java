/*
 * MVVM view contract bound to Agreement, with no methods of its own.
 */
package com.torlenor.xiaoju.servicer.view;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.servicer.model.Agreement;

public interface ServicerAgreementView extends MvvmBaseView<Agreement> {
}
