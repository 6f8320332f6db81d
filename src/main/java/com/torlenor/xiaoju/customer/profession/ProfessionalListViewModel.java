/*
 * View model for the professional list; both overrides return false, telling the base paging model
 * that no refresh and no state clearing are needed.
 */
package com.torlenor.xiaoju.customer.profession;

import com.solnevel.beyond.viewmodel.BasePagingListViewModel;

public class ProfessionalListViewModel
        extends
        BasePagingListViewModel<ProfessionalListRequest, ProfessionalListView> {

    public ProfessionalListViewModel() {
    }


    @Override
    public boolean needsToRefresh() {
        return false;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }
}
