/*
 * Binds a list of ServicerPoolInfo entries to ServicerPoolViewHolder rows, passing each holder the
 * item callback supplied by the caller.
 */
package com.torlenor.xiaoju.vip.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseAdapter;
import com.torlenor.xiaoju.vip.model.ServicerPoolInfo;
import com.torlenor.xiaoju.vip.view.OnServicerItemViewCallback;
import com.torlenor.xiaoju.vip.viewholder.ServicerPoolViewHolder;

import java.util.List;

public class ServicerCheckedAdapter extends BaseAdapter<ServicerPoolInfo> {

    private OnServicerItemViewCallback onViewCallback;
    /**
     * Holds the same list reference the constructor passes to the base adapter. Binding reads from
     * it, so the caller's changes to that list show on the next bind.
     */
    private List<ServicerPoolInfo> mList;

    public ServicerCheckedAdapter(Context context, List<ServicerPoolInfo> list
            , OnServicerItemViewCallback onViewCallback) {
        super(context, list);
        this.onViewCallback = onViewCallback;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder gets the same onViewCallback.
        return new ServicerPoolViewHolder(mLayoutInflater, parent, onViewCallback);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ServicerPoolViewHolder) holder).bind(mList.get(position), position);
    }
}
