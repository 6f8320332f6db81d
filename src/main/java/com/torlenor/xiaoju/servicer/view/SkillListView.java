/*
 * List view contract over SkillListRequest, with no methods of its own.
 */
package com.torlenor.xiaoju.servicer.view;

import com.solnevel.beyond.view.BaseListView;
import com.torlenor.xiaoju.servicer.model.SkillListRequest;

public interface SkillListView extends BaseListView<SkillListRequest> {
}
