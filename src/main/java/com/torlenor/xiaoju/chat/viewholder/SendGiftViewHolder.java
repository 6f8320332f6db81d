/*
 * Binds a sent gift row. It sizes the gift image view from the cell model, loads the gift image
 * with a gift-specific controller listener, and binds the model to the layout.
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
import com.torlenor.xiaoju.databinding.VdbSendMessageGiftBinding;

public class SendGiftViewHolder extends ChatMessageViewHolder<VdbSendMessageGiftBinding> {

    public SendGiftViewHolder(LayoutInflater inflate, ViewGroup parent, ChatOnItemLongClickListener longClickListener) {
        super(VdbSendMessageGiftBinding.inflate(inflate, parent, false), longClickListener);
    }

    @Override
    public void bind(ChatMessageCellModel cellModel, int position) {
        super.bind(cellModel, position);
        // Sizing is done before the load is issued, so the view already has its adjusted size when
        // the request starts.
        LayoutParamsUtils.adjustLayoutParams(binding.sdvGift, cellModel);
        ChatMessageInfo info = cellModel.getData();
        // Here info itself is null-checked as well as gift_info and the URL. Any missing piece
        // skips the image load for this bind.
        if(info != null && info.gift_info != null && !TextUtils.isEmpty(info.gift_info.gift_img_url)){
            Phoenix.with(binding.sdvGift).setControllerListener(new ChatGiftImageControllerListener(binding.sdvGift)).load(info.gift_info.gift_img_url);
        }
        binding.sdvAvatar.setSid("chat");
        binding.setCellModel(cellModel);
        binding.executePendingBindings();
    }
}
