/*
 * Shows a tags screen with a back arrow and an empty title. Loading fetches nothing, and setData
 * only switches to the content state without reading the ServiceTagInfo.
 */
package com.torlenor.xiaoju.servicer;

import android.os.Bundle;

import com.solnevel.beyond.fragment.BaseVdbMvvmFragment;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbFragmentServicerTagsBinding;
import com.torlenor.xiaoju.servicer.model.ServiceTagInfo;
import com.torlenor.xiaoju.servicer.view.ServicerTagsView;
import com.torlenor.xiaoju.servicer.viewmodel.ServicerTagsViewModel;

public class ServicerTagsFragment extends BaseVdbMvvmFragment<ServiceTagInfo,ServicerTagsView, ServicerTagsViewModel, VdbFragmentServicerTagsBinding> implements ServicerTagsView {

    /**
     * The Bundle argument is not attached, so the fragment starts with no arguments.
     */
    public static ServicerTagsFragment newInstance(Bundle args) {
        return new ServicerTagsFragment();
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle("");
        mPageFragmentHost.displayActionBarBack(true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_fragment_servicer_tags;
    }

    @Override
    protected ServicerTagsViewModel createViewModel() {
        return new ServicerTagsViewModel();
    }

    /**
     * Called from onActivityCreated but does nothing, so no code here leads to setData.
     */
    @Override
    public void loadData(boolean refresh) {
    }

    @Override
    public void setData(ServiceTagInfo data) {
        // The data argument is not read; only the view state changes.
        showContent();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData(false);
    }

}
