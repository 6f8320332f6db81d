/*
 * Item-click listener specialised to CategoryInfo items; it declares nothing beyond
 * OnItemClickListener3.
 */
package com.torlenor.xiaoju.customer.view;

import com.solnevel.beyond.listener.OnItemClickListener3;
import com.torlenor.xiaoju.common.model.CategoryInfo;

public interface OnCategoryThemeCallback extends OnItemClickListener3<CategoryInfo> {
}
