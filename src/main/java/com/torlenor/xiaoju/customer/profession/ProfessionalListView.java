/*
 * Paging list view contract for professional lists; it adds nothing to the base.
 */
package com.torlenor.xiaoju.customer.profession;

import com.solnevel.beyond.view.BasePagingListView;

public interface ProfessionalListView extends BasePagingListView<ProfessionalListRequest> {

}
