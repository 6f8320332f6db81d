/*
 * Binds a received plain-text chat row by handing the cell model to the data-binding layout and
 * applying it at once. Unlike the location and image holders, it registers no content click
 * listener of its own.
 */
package com.torlenor.xiaoju.chat.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torlenor.xiaoju.chat.listener.ChatOnItemLongClickListener;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.databinding.VdbReceivedMessageTxtBinding;

public class ReceiveTxtViewHolder extends ChatMessageViewHolder<VdbReceivedMessageTxtBinding> {

    public ReceiveTxtViewHolder(LayoutInflater inflate, ViewGroup parent, ChatOnItemLongClickListener longClickListener) {
        super(VdbReceivedMessageTxtBinding.inflate(inflate, parent, false), longClickListener);
    }

    @Override
    public void bind(ChatMessageCellModel cellModel, int position) {
        super.bind(cellModel, position);
        binding.sdvAvatar.setSid("chat");
        binding.setCellModel(cellModel);
        // Forces the binding to apply now, before the row is measured.
        binding.executePendingBindings();
    }
}
