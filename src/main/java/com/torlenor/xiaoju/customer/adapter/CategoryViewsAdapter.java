/*
 * Adapts a list of UpImgInfo items into a RecyclerView with one CategoryImageViewHolder per row.
 * The click listener given to the constructor is handed to every holder it creates, and binding
 * passes each item and its position to the holder.
 */
package com.torlenor.xiaoju.customer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseAdapter;
import com.torlenor.xiaoju.customer.event.OnViewClickListener;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.customer.viewholder.CategoryImageViewHolder;

import java.util.List;

public class CategoryViewsAdapter extends BaseAdapter<UpImgInfo> {

    private OnViewClickListener mViewClickListener;

    public CategoryViewsAdapter(Context context, List<UpImgInfo> mList, OnViewClickListener listener) {
        super(context, mList);
        this.mViewClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mLayoutInflater is inherited from BaseAdapter; every view type gets the same holder
        // kind, so viewType is not consulted.
        return new CategoryImageViewHolder(mLayoutInflater, parent, mViewClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UpImgInfo info = mData.get(position);
        // The cast holds because onCreateViewHolder only ever builds CategoryImageViewHolder.
        CategoryImageViewHolder viewHolder = (CategoryImageViewHolder) holder;
        viewHolder.bind(info, position);
    }
}
