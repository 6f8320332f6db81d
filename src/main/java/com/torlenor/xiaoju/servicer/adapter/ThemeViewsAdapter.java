/*
 * Turns a list of UpImgInfo entries into ThemeImageViewHolder rows. Each holder is created with
 * the inflater kept by BaseAdapter and the grid layout manager given here. On bind it receives the
 * whole list as well as its own entry and position.
 */
package com.torlenor.xiaoju.servicer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseAdapter;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.servicer.viewholder.ThemeImageViewHolder;

import java.util.List;

public class ThemeViewsAdapter extends BaseAdapter<UpImgInfo>{

    /**
     * The same manager instance is handed to every holder this adapter creates.
     */
    private GridLayoutManager mGridLayoutManager;
    public ThemeViewsAdapter(Context context, List<UpImgInfo> data, GridLayoutManager gridLayoutManager) {
        super(context, data);
        this.mGridLayoutManager = gridLayoutManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeImageViewHolder(mLayoutInflater, parent, mGridLayoutManager);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ThemeImageViewHolder) holder).bind(mData, mData.get(position), position);
    }
}
