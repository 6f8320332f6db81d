/*
 * Lists lucky activities in a RecyclerView with one LuckActivityViewHolder per LuckActivityInfo,
 * built from the home_luck_activity_item layout. The inflater and the data list come from
 * BaseAdapter. Each row binds the item at its own position, and this adapter does not handle
 * clicks.
 */
package com.torlenor.xiaoju.home3.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseAdapter;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.home3.viewholder.LuckActivityViewHolder;
import com.torlenor.xiaoju.servicer.model.LuckActivityInfo;

import java.util.List;

public class LuckActivityAdapter extends BaseAdapter<LuckActivityInfo> {
    public LuckActivityAdapter(Context context, List<LuckActivityInfo> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LuckActivityViewHolder(mLayoutInflater, R.layout.home_luck_activity_item, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        ((LuckActivityViewHolder) holders).bind(mData.get(position), position);
    }
}
