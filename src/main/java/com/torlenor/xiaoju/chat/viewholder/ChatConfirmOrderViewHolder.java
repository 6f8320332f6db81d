/*
 * Shows a confirm-order chat row from the cell's ConfirmOrderInfo and, on a tap, asks Apis for
 * that order's status; long presses are handled by the ChatMessageViewHolder base.
 */
package com.torlenor.xiaoju.chat.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlenor.xiaoju.chat.listener.ChatOnItemLongClickListener;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.chat.model.ConfirmOrderInfo;
import com.torlenor.xiaoju.databinding.VdbChatConfirmOrderItemBinding;
import com.torlenor.xiaoju.network.Apis;

public class ChatConfirmOrderViewHolder extends ChatMessageViewHolder<VdbChatConfirmOrderItemBinding> {

    public ChatConfirmOrderViewHolder(LayoutInflater inflater, ViewGroup parent,
                                      ChatOnItemLongClickListener onItemLongClickListener) {
        super(VdbChatConfirmOrderItemBinding.inflate(inflater, parent, false), onItemLongClickListener);
    }

    @Override
    public void bind(ChatMessageCellModel cellModel, int i) {
        super.bind(cellModel, i);
        final ConfirmOrderInfo confirmOrderInfo = cellModel.getConfirmOrderInfo();
        binding.setConfirmOrder(confirmOrderInfo);
        // The listener is replaced on each bind, so a tap always uses the order last bound to this
        // recycled row.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(confirmOrderInfo.order_no)) {
                    Apis.getOrderStatus(confirmOrderInfo.order_no, null);
                }
            }
        });
        // Applies the binding now rather than on the next frame, so a recycled row does not
        // briefly show the previous message.
        binding.executePendingBindings();
    }
}
