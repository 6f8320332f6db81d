/*
 * Binds a received video-chat row. It loads the message's video-chat image into the gift image
 * view when one is given, then binds the cell model to the layout.
 */
package com.torlenor.xiaoju.chat.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.fresco.helper.Phoenix;
import com.torlenor.xiaoju.chat.listener.ChatOnItemLongClickListener;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.databinding.VdbReceivedMessageVideoChatBinding;

public class ReceiveVideoChatViewHolder extends ChatMessageViewHolder<VdbReceivedMessageVideoChatBinding> {

    public ReceiveVideoChatViewHolder(LayoutInflater inflate, ViewGroup parent, ChatOnItemLongClickListener longClickListener) {
        super(VdbReceivedMessageVideoChatBinding.inflate(inflate, parent, false), longClickListener);
    }

    @Override
    public void bind(ChatMessageCellModel cellModel, int position) {
        super.bind(cellModel, position);
        ChatMessageInfo info = cellModel.getData();
        // The image needs both a non-null video_chat_info and a non-empty img_url. Otherwise no
        // load is requested for the image view on this bind.
        if(info.video_chat_info != null && !TextUtils.isEmpty(info.video_chat_info.img_url)){
            Phoenix.with(binding.sdvGift).load(info.video_chat_info.img_url);
        }

        binding.sdvAvatar.setSid("chat");
        binding.setCellModel(cellModel);
        binding.executePendingBindings();
    }
}
