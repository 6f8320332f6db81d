/*
 * List view contract typed on ReleaseCategoryListRequest; it adds no methods of its own.
 */
package com.torlenor.xiaoju.customer.view;

import com.solnevel.beyond.view.BaseListView;
import com.torlenor.xiaoju.customer.model.ReleaseCategoryListRequest;

public interface DatingCategoryView extends BaseListView<ReleaseCategoryListRequest> {
}
