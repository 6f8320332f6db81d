/*
 * Gives the skill list screen a BaseListViewModel typed to SkillListRequest and SkillListView, and
 * answers false to both needsToRefresh and needsClearState.
 */
package com.torlenor.xiaoju.servicer.viewmodel;

import com.solnevel.beyond.viewmodel.BaseListViewModel;
import com.torlenor.xiaoju.servicer.model.SkillListRequest;
import com.torlenor.xiaoju.servicer.view.SkillListView;

public class SkillListViewModel extends BaseListViewModel<SkillListRequest, SkillListView> {

    @Override
    public boolean needsToRefresh() {
        return false;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

}
