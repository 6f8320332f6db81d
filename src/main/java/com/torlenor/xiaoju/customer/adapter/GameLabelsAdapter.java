/*
 * Shows GameLabel items in a RecyclerView through GameLabelsViewHolder, binding each item with its
 * position. Unlike its sibling adapters, it creates the inflater from the parent's context when
 * the inherited one is null.
 */
package com.torlenor.xiaoju.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseAdapter;
import com.torlenor.xiaoju.customer.model.GameLabel;
import com.torlenor.xiaoju.customer.viewholder.GameLabelsViewHolder;

import java.util.List;

public class GameLabelsAdapter extends BaseAdapter<GameLabel> {

    public GameLabelsAdapter(Context context, List<GameLabel> mData) {
        super(context, mData);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context so holder creation still works when no inflater was
        // set up; once created, the inflater is reused for later holders.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        return new GameLabelsViewHolder(mLayoutInflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameLabel info = mData.get(position);
        GameLabelsViewHolder viewHolder = (GameLabelsViewHolder) holder;
        viewHolder.bind(info, position);
    }
}
