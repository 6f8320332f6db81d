/*
 * Binds a sent plain-text chat row: after the base bind it sets the avatar's sid, hands the cell
 * model to the data binding and applies it at once.
 */
package com.torlenor.xiaoju.chat.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torlenor.xiaoju.chat.listener.ChatOnItemLongClickListener;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.databinding.VdbSendMessageTxtBinding;

public class SendTxtViewHolder extends ChatMessageViewHolder<VdbSendMessageTxtBinding>{

    public SendTxtViewHolder(LayoutInflater inflater, ViewGroup parent, ChatOnItemLongClickListener onItemLongClickListener) {
        // Only a long-press listener is passed; this row has no tap handler.
        super(VdbSendMessageTxtBinding.inflate(inflater, parent, false),onItemLongClickListener);
    }

    @Override
    public void bind(ChatMessageCellModel cellModel,int position) {
        super.bind(cellModel, position);
        binding.sdvAvatar.setSid("chat");
        binding.setCellModel(cellModel);
        binding.executePendingBindings();
    }
}
