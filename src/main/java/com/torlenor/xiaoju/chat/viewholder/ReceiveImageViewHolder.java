package com.torlenor.xiaoju.chat.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.fresco.helper.Phoenix;
import com.torlenor.xiaoju.chat.image.controller.ChatSingleImageControllerListener;
import com.torlenor.xiaoju.chat.listener.ChatContentOnClickListener;
import com.torlenor.xiaoju.chat.listener.ChatOnItemLongClickListener;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.chat.utils.LayoutParamsUtils;
import com.torlenor.xiaoju.databinding.VdbReceivedMessageImageBinding;

/**
 * Shows a received image message. The content view is sized to the image, and the big_url image is
 * loaded through Phoenix with a ChatSingleImageControllerListener. Taps and long presses on the
 * content area go to the two listeners given to the constructor.
 */
public class ReceiveImageViewHolder extends ChatMessageViewHolder<VdbReceivedMessageImageBinding> {

    /**
     * May be null, in which case a tap is ignored.
     */
    private ChatContentOnClickListener mOnClickListener;

    public ReceiveImageViewHolder(LayoutInflater inflater, ViewGroup parent,
                                  ChatContentOnClickListener onClickListener,
                                  ChatOnItemLongClickListener onItemLongClickListener) {
        super(VdbReceivedMessageImageBinding.inflate(inflater, parent, false), onItemLongClickListener);
        mOnClickListener = onClickListener;
    }

    @Override
    public void bind(final ChatMessageCellModel cellModel, final int position) {
        super.bind(cellModel, position);
        LayoutParamsUtils.adjustLayoutParams(binding.sdvContent, cellModel);
        Phoenix.with(binding.sdvContent)
                .setControllerListener(new ChatSingleImageControllerListener(binding.sdvContent))
                .load(cellModel.getData().big_url);

        binding.llChatContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    // Reports the position passed to bind, fixed when the row was bound. The long
                    // press below reads the adapter position at press time instead, and the two
                    // can differ after items are inserted or removed above this row.
                    mOnClickListener.OnClickChatContent(v, cellModel.getData(), position);
                }
            }
        });

        // The content area has its own click listener and so takes the touch. This repeats the
        // base long-press handling there, so a long press on the image is reported the same way as
        // one on the rest of the row.
        binding.llChatContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemLongClickListener != null) {
                    int position = getAdapterPosition();
                    mOnItemLongClickListener.onItemLongClick(v, mCellModel.getData(), position);
                }
                return false;
            }
        });

        binding.sdvAvatar.setSid("chat");
        binding.setCellModel(cellModel);
        binding.executePendingBindings();
    }
}
