/*
 * View contract for servicer base info, bound to ServicerInfo, with callbacks for a submit result,
 * loaded ConstellationModel data and a skill commit result.
 */
package com.torlenor.xiaoju.servicer.view;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.model.AlertCallback;
import com.torlenor.xiaoju.servicer.model.ConstellationModel;
import com.torlenor.xiaoju.servicer.model.ServicerInfo;

public interface ServicerBaseInfoView extends MvvmBaseView<ServicerInfo> {
    void submitSuccess(AlertCallback soundBackgroundMusic);

    void onResponseSuccess(ConstellationModel data);

    void onSkillCommitSuccess(BaseInfo baseInfo);
}
