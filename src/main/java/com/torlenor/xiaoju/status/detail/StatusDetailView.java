/*
 * Screen contract for status detail: on top of the base view callbacks, the view model can close
 * the page or push a new like list.
 */
package com.torlenor.xiaoju.status.detail;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.chat.model.LikeFlowerInfo;
import com.torlenor.xiaoju.status.model.StatusInfo;

import java.util.ArrayList;

public interface StatusDetailView extends MvvmBaseView<StatusInfo> {
    void closePage();
    void setLikeFlowerData(ArrayList<LikeFlowerInfo> list);
}
