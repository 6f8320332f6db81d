/*
 * Binds a sent video-chat message row: after the base bind it loads the message's video chat
 * image, sets the avatar's sid, then gives the cell model to the data binding and applies it at
 * once.
 */
package com.torlenor.xiaoju.chat.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.fresco.helper.Phoenix;
import com.torlenor.xiaoju.chat.listener.ChatOnItemLongClickListener;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.databinding.VdbSendMessageVideoChatBinding;

public class SendVideoChatViewHolder extends ChatMessageViewHolder<VdbSendMessageVideoChatBinding> {
    public SendVideoChatViewHolder(LayoutInflater inflater, ViewGroup parent, ChatOnItemLongClickListener onItemLongClickListener) {
        super(VdbSendMessageVideoChatBinding.inflate(inflater, parent, false), onItemLongClickListener);
    }

    @Override
    public void bind(ChatMessageCellModel cellModel, int position) {
        super.bind(cellModel,position);
        ChatMessageInfo chatMessageInfo = cellModel.getData();
        // The image is loaded only when video_chat_info exists and has a non-empty img_url;
        // otherwise sdvGift is not touched here.
        if(chatMessageInfo.video_chat_info != null && !TextUtils.isEmpty(chatMessageInfo.video_chat_info.img_url)){
            Phoenix.with(binding.sdvGift)
                    .load(chatMessageInfo.video_chat_info.img_url);
        }
        binding.sdvAvatar.setSid("chat");
        binding.setCellModel(cellModel);
        binding.executePendingBindings();
    }
}
