/*
 * Shows a received gift message: the gift view is first sized from the cell's image dimensions,
 * then its image is loaded from gift_info with a ChatGiftImageControllerListener attached, and the
 * cell model is bound to the layout. Long presses come from the ChatMessageViewHolder base.
 */
package com.torlenor.xiaoju.chat.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.fresco.helper.Phoenix;
import com.torlenor.xiaoju.chat.image.controller.ChatGiftImageControllerListener;
import com.torlenor.xiaoju.chat.listener.ChatOnItemLongClickListener;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.chat.utils.LayoutParamsUtils;
import com.torlenor.xiaoju.databinding.VdbReceivedMessageGiftBinding;

public class ReceiveGiftViewHolder extends ChatMessageViewHolder<VdbReceivedMessageGiftBinding> {

    public ReceiveGiftViewHolder(LayoutInflater inflater, ViewGroup parent,
                                 ChatOnItemLongClickListener onItemLongClickListener) {
        super(VdbReceivedMessageGiftBinding.inflate(inflater, parent, false),
                onItemLongClickListener);
    }

    @Override
    public void bind(ChatMessageCellModel cellModel, int i) {
        super.bind(cellModel, i);
        // Sizing runs before the load and does not depend on the gift URL, so the view gets its
        // size even when no image is loaded.
        LayoutParamsUtils.adjustLayoutParams(binding.sdvGift, cellModel);
        ChatMessageInfo chatMessageInfo = cellModel.getData();
        // Each link of the chain is checked, so a message without gift_info or without a URL skips
        // the load.
        if (chatMessageInfo != null && chatMessageInfo.gift_info != null && !TextUtils.isEmpty(chatMessageInfo.gift_info.gift_img_url)) {
            Phoenix.with(binding.sdvGift)
                    .setControllerListener(new ChatGiftImageControllerListener(binding.sdvGift))
                    .load(chatMessageInfo.gift_info.gift_img_url);
        }
        binding.sdvAvatar.setSid("chat");
        binding.setCellModel(cellModel);
        binding.executePendingBindings();
    }
}
