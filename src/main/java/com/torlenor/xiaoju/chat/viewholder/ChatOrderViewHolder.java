/*
 * Shows an order chat row bound to the message's order_info and, on a tap, opens the order detail
 * screen with the order number passed under "order_no" in a Bundle.
 */
package com.torlenor.xiaoju.chat.viewholder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlenor.xiaoju.chat.listener.ChatOnItemLongClickListener;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.databinding.VdbChatOrderItemBinding;
import com.torlenor.xiaoju.nav.Navigator;

public class ChatOrderViewHolder extends ChatMessageViewHolder<VdbChatOrderItemBinding> {

    public ChatOrderViewHolder(LayoutInflater inflater, ViewGroup parent, ChatOnItemLongClickListener listener) {
        super(VdbChatOrderItemBinding.inflate(inflater, parent, false), listener);
    }

    @Override
    public void bind(ChatMessageCellModel cellModel, int i) {
        super.bind(cellModel, i);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                ChatMessageInfo info = cellModel.getData();
                // Checked at tap time: a missing message, a missing order_info or an empty order
                // number makes the tap do nothing.
                if (info == null || info.order_info == null || TextUtils.isEmpty(info.order_info.order_no)) {
                    return;
                }
                bundle.putString("order_no", (cellModel.getData()).order_info.order_no);
                Navigator.goToOrderDetail(bundle);
            }
        });
        // order_info is handed to the layout as is, even when null; only the tap path checks it.
        binding.setOrder((cellModel.getData()).order_info);
        binding.executePendingBindings();
    }
}
