/*
 * Shows category entries as data-bound rows with a title, an icon and an underline that is visible
 * only when the entry's select flag is set. A tap on a row passes the view, the entry and its
 * position to the listener given at construction. The adapter hands that listener to each holder
 * it creates. Each bind resets the text, icon, underline and click handler, so a recycled row
 * shows only its current entry. The adapter reads the select flag and never changes it.
 */
package com.torlenor.xiaoju.servicer.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.adapter.BaseAdapter;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbCategyItemLayoutBinding;
import com.torlenor.xiaoju.servicer.model.CategyInfo;

import java.util.List;

public class CategyListAdapter extends BaseAdapter<CategyInfo> {

    /**
     * May be null; taps are then ignored.
     */
    private OnCategyClickListener mOnItemClickListener;


    public CategyListAdapter(Context context, List<CategyInfo> data, OnCategyClickListener onItemClickListener) {
        super(context, data);
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(mLayoutInflater, parent, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CategyInfo cellModel = mData.get(position);
        ((AppViewHolder) holder).bind(cellModel, position);
    }

    /**
     * A static holder holds no reference to the adapter, so the listener is passed in and kept in
     * each holder.
     */
    public static class AppViewHolder extends BaseVdbViewHolder<CategyInfo, VdbCategyItemLayoutBinding> {

        private OnCategyClickListener mOnItemClickListener;

        public AppViewHolder(LayoutInflater inflater, ViewGroup container, OnCategyClickListener onItemClickListener) {
            // Inflates through data binding against the container without attaching, so
            // RecyclerView adds the row itself.
            super(DataBindingUtil.inflate(inflater, R.layout.vdb_categy_item_layout, container, false));
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void bind(CategyInfo cellModel, int position) {
            super.bind(cellModel, position);
            binding.tvTitle.setText(cellModel.name);
            Phoenix.with(binding.sdvIcon).load(cellModel.icon);
            if(cellModel.select){
                binding.vSelectUnderline.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE rather than GONE keeps the underline's space, so rows keep the same
                // layout when the selection moves.
                binding.vSelectUnderline.setVisibility(View.INVISIBLE);
            }

            // The handler captures this bind's entry and position and is replaced on the next
            // bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v,cellModel,position);
                    }
                }
            });
        }
    }
}
