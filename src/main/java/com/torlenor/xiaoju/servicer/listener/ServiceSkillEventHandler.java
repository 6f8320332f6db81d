/*
 * Click handlers for two views, each receiving the clicked View.
 */
package com.torlenor.xiaoju.servicer.listener;

import android.view.View;

public interface ServiceSkillEventHandler {

    void onClickServiceSpace(View view);

    void onClickSkillVoice(View view);
}
