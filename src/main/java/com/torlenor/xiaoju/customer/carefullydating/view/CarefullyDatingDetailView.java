/*
 * View contract for the detail screen. The viewmodel pushes loaded data through setData, loading
 * failures through showErrorView, and the detail returned after posting an evaluation through
 * evaluateSuccess.
 */
package com.torlenor.xiaoju.customer.carefullydating.view;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.customer.carefullydating.model.CarefullyDetailInfo;

public interface CarefullyDatingDetailView extends MvvmBaseView<CarefullyDetailInfo> {
    void showErrorView(Exception error);
    void evaluateSuccess(CarefullyDetailInfo cellModel);

}
