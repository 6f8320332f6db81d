/*
 * Upload view contract bound to SkillDetails that reports success, an error message and progress
 * as bytes read out of the total.
 */
package com.torlenor.xiaoju.servicer.view;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.servicer.model.SkillDetails;

public interface SkillUploadView extends MvvmBaseView<SkillDetails> {

    void upSunccess();

    void upError(String error);

    void onProgress(int current, long bytesReaded, long bytesTotal);

}
