/*
 * View contract for editing a servicer space, bound to ServiceSpaceConfig. Its extra callbacks
 * deliver the results of submits, skill commits, skill deletions, space info loads and user info
 * edits.
 */
package com.torlenor.xiaoju.servicer.view;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.model.AlertCallback;
import com.torlenor.xiaoju.servicer.model.ServiceSpaceConfig;
import com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo;

public interface ServiceSpaceEditView extends MvvmBaseView<ServiceSpaceConfig> {
    void onBindView(ServiceSpaceConfig convert);

    void submitSuccess(AlertCallback soundBackgroundMusic);

    void onSkillCommitSuccess(BaseInfo baseInfo);

    void delSkillSuccess(String path);

    void onServicerSpaceInfo(ServicerSpaceInfo data);

    void editUserInfoSuccess(AlertCallback model);
}
