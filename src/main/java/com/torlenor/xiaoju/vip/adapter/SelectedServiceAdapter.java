/*
 * Shows the users of a selected-service request in a RecyclerView, one GrabUserViewHolder per
 * item. Row taps go to the listener given at construction. The request itself goes to the base
 * adapter, whose inherited list supplies the items at bind time.
 */
package com.torlenor.xiaoju.vip.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseListAdapter;
import com.torlenor.xiaoju.customer.event.OnUserSelectedListener;
import com.torlenor.xiaoju.customer.model.ServerUserCellModel;
import com.torlenor.xiaoju.customer.viewholder.GrabUserViewHolder;
import com.torlenor.xiaoju.vip.model.SelectedServiceRequest;

public class SelectedServiceAdapter extends BaseListAdapter<SelectedServiceRequest> {

    private OnUserSelectedListener mUserSelectedListener;

    public SelectedServiceAdapter(SelectedServiceRequest request, OnUserSelectedListener listener) {
        super(request);
        mUserSelectedListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBLMViewHolder(ViewGroup parent, int viewType) {
        // Every holder shares one listener, so selection events from all rows reach a single
        // callback.
        return new GrabUserViewHolder(mLayoutInflater, parent, mUserSelectedListener);
    }

    @Override
    public void onBindBLMViewHolder(RecyclerView.ViewHolder holder, int position, int type) {
        ServerUserCellModel model = mList.getItems().get(position);
        ((GrabUserViewHolder) holder).bind(model, position);
    }

    @Override
    public int getBLMItemViewType(int position) {
        // Every row has view type 0, so all rows are GrabUserViewHolder, and the cast in
        // onBindBLMViewHolder relies on that.
        return 0;
    }
}
