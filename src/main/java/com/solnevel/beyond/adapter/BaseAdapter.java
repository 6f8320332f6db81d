/*
 * Holds shared state for a RecyclerView adapter: an inflater built from the given Context, the
 * item list and an optional click listener. Subclasses must still create and bind the view
 * holders, reading these fields.
 */
package com.solnevel.beyond.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.listener.OnItemClickListener;

import java.util.List;

/**
 * desc : 基本适配器
 */
public abstract class BaseAdapter<M> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected LayoutInflater mLayoutInflater;

    protected List<M> mData;

    /**
     * Left null by the two-argument constructor.
     */
    protected OnItemClickListener<M> mOnItemClickListener;

    public BaseAdapter(Context context, List<M> data) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    public BaseAdapter(Context context, List<M> data, OnItemClickListener<M> listener) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mOnItemClickListener = listener;
    }

    /**
     * Swaps in the new list reference and redraws every row, with no diff computed.
     */
    public void updateAdapterData(List<M> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // mData must be non-null here, since its size is read directly.
        return mData.size();
    }
}
