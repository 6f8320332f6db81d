/*
 * Binds a chat row whose message type is not recognised, showing a fixed notice in place of the
 * message body.
 */
package com.torlenor.xiaoju.chat.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torlenor.xiaoju.chat.listener.ChatOnItemLongClickListener;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.databinding.VdbReceivedMessageUnknownBinding;

public class ReceiveUnknownViewHolder extends ChatMessageViewHolder<VdbReceivedMessageUnknownBinding> {

    public ReceiveUnknownViewHolder(LayoutInflater inflate, ViewGroup parent, ChatOnItemLongClickListener longClickListener) {
        super(VdbReceivedMessageUnknownBinding.inflate(inflate, parent, false), longClickListener);
    }

    @Override
    public void bind(ChatMessageCellModel cellModel, int position) {
        super.bind(cellModel, position);
        binding.sdvAvatar.setSid("chat");
        // The notice reads "[Unknown message type] please update to the latest version to view".
        // It is written into the cell model before setCellModel, because the layout takes its
        // content from the model.
        cellModel.setContent("[未知消息类型] 请更新至最新版查看");
        binding.setCellModel(cellModel);
        binding.executePendingBindings();
    }
}
