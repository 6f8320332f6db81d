/*
 * Shows ServerUserCellModel rows through GrabUserViewHolder. The OnUserSelectedListener passed at
 * construction is given to each holder it creates, and binding hands each model and its position
 * to the holder.
 */
package com.torlenor.xiaoju.customer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseAdapter;
import com.torlenor.xiaoju.customer.event.OnUserSelectedListener;
import com.torlenor.xiaoju.customer.model.ServerUserCellModel;
import com.torlenor.xiaoju.customer.viewholder.GrabUserViewHolder;

import java.util.List;

public class GrabServerAdapter extends BaseAdapter<ServerUserCellModel> {

    /**
     * Fixed at construction and shared by every holder, so a later change would need a new
     * adapter.
     */
    private OnUserSelectedListener mUserSelectedListener;

    public GrabServerAdapter(Context context, List<ServerUserCellModel> mList, OnUserSelectedListener listener) {
        super(context, mList);
        this.mUserSelectedListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GrabUserViewHolder(mLayoutInflater, parent, mUserSelectedListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServerUserCellModel info = mData.get(position);
        // The cast holds because onCreateViewHolder only builds GrabUserViewHolder.
        GrabUserViewHolder viewHolder = (GrabUserViewHolder) holder;
        viewHolder.bind(info, position);
    }
}
