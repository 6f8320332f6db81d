/*
 * Binds a text-only status cell: the base class fills the shared top and bottom layouts, then the
 * model is handed to the layout's binding expressions.
 */
package com.torlenor.xiaoju.status.tab.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solnevel.beyond.listener.OnItemClickListener3;
import com.torlenor.xiaoju.databinding.VdbStatusTxtLayoutBinding;
import com.torlenor.xiaoju.status.model.StatusInfo;
import com.torlenor.xiaoju.status.tab.OnFlowerTouchListener;

public class StatusTxtViewHolder extends StatusBaseViewHolder<VdbStatusTxtLayoutBinding> {
    public StatusTxtViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3<StatusInfo> onItemClickListener, OnFlowerTouchListener onFlowerTouchListener) {
        super(VdbStatusTxtLayoutBinding.inflate(inflater, parent, false), onItemClickListener, onFlowerTouchListener);
    }

    @Override
    public void bind(StatusInfo cellModel, int position) {
        super.bind(cellModel, position);
        setData(binding.llTopLayout, binding.llBottomLayout, cellModel, position);
        // executePendingBindings applies the model now rather than on the next frame, which keeps
        // a recycled row from briefly showing the previous status.
        binding.setCellModel(cellModel);
        binding.executePendingBindings();
    }
}
