/*
 * Binds a sent like or flower row. It loads the message's like_info image into the gift view when
 * that image has a non-empty URL, then binds the model to the layout.
 */
package com.torlenor.xiaoju.chat.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.fresco.helper.Phoenix;
import com.torlenor.xiaoju.chat.listener.ChatOnItemLongClickListener;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.databinding.VdbSendMessageSmallFlowerBinding;

public class SendFlowerViewHolder extends ChatMessageViewHolder<VdbSendMessageSmallFlowerBinding> {

    public SendFlowerViewHolder(LayoutInflater inflate, ViewGroup parent, ChatOnItemLongClickListener longClickListener) {
        super(VdbSendMessageSmallFlowerBinding.inflate(inflate, parent, false), longClickListener);
    }

    @Override
    public void bind(ChatMessageCellModel cellModel, int position) {
        super.bind(cellModel, position);
        ChatMessageInfo info = cellModel.getData();
        // When like_info is null or its URL is empty, no load is requested for the gift view on
        // this bind.
        if(info.like_info != null && !TextUtils.isEmpty(info.like_info.img_url)){
            Phoenix.with(binding.sdvGift).load(info.like_info.img_url);
        }

        binding.sdvAvatar.setSid("chat");
        binding.setCellModel(cellModel);
        // Applies the binding now, so the row measures with this message.
        binding.executePendingBindings();
    }
}
