/*
 * Shows ServerUserCellModel rows through RedEnvelopeUserViewHolder. The OnUserSelectedListener
 * given at construction is passed to each holder it creates, and binding hands each model and its
 * position to that holder.
 */
package com.torlenor.xiaoju.customer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseAdapter;
import com.torlenor.xiaoju.customer.event.OnUserSelectedListener;
import com.torlenor.xiaoju.customer.model.ServerUserCellModel;
import com.torlenor.xiaoju.customer.viewholder.RedEnvelopeUserViewHolder;

import java.util.List;

public class RedEnvelopeAdapter extends BaseAdapter<ServerUserCellModel> {
    /**
     * Fixed at construction and shared by every holder this adapter creates.
     */
    private OnUserSelectedListener mUserSelectedListener;

    public RedEnvelopeAdapter(Context context, List<ServerUserCellModel> mList, OnUserSelectedListener listener) {
        super(context, mList);
        this.mUserSelectedListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RedEnvelopeUserViewHolder(mLayoutInflater, parent, mUserSelectedListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServerUserCellModel info = mData.get(position);
        // The cast holds because onCreateViewHolder only builds RedEnvelopeUserViewHolder.
        RedEnvelopeUserViewHolder viewHolder = (RedEnvelopeUserViewHolder) holder;
        viewHolder.bind(info, position);
    }
}
