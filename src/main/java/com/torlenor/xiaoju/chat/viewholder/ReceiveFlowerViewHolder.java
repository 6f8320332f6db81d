/*
 * Shows a received flower message: the gift image is loaded through Phoenix from like_info's image
 * URL, and the rest of the row is bound from the cell model through data binding. Long presses
 * come from the ChatMessageViewHolder base.
 */
package com.torlenor.xiaoju.chat.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.fresco.helper.Phoenix;
import com.torlenor.xiaoju.chat.listener.ChatOnItemLongClickListener;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.databinding.VdbReceivedMessageSmallFlowerBinding;

public class ReceiveFlowerViewHolder extends ChatMessageViewHolder<VdbReceivedMessageSmallFlowerBinding> {

    public ReceiveFlowerViewHolder(LayoutInflater inflater, ViewGroup parent,
                                   ChatOnItemLongClickListener onItemLongClickListener) {
        super(VdbReceivedMessageSmallFlowerBinding.inflate(inflater, parent, false),
                onItemLongClickListener);
    }

    @Override
    public void bind(ChatMessageCellModel cellModel, int i) {
        super.bind(cellModel, i);
        ChatMessageInfo chatMessageInfo = cellModel.getData();
        // The image is loaded only when like_info exists and has a non-empty URL; otherwise this
        // bind starts no load.
        if (chatMessageInfo.like_info != null && !TextUtils.isEmpty(chatMessageInfo.like_info.img_url)) {
            Phoenix.with(binding.sdvGift)
                    .load(chatMessageInfo.like_info.img_url);
        }
        binding.sdvAvatar.setSid("chat");
        binding.setCellModel(cellModel);
        binding.executePendingBindings();
    }
}
