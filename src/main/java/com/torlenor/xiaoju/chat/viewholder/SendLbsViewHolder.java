/*
 * Binds a sent location row. Taps on the content go to the content click listener, with the data
 * and position captured when bind ran. Long presses go to the item long-click listener, with the
 * base-class model and the adapter position read at press time. After that, the model is bound to
 * the layout.
 */
package com.torlenor.xiaoju.chat.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlenor.xiaoju.chat.listener.ChatContentOnClickListener;
import com.torlenor.xiaoju.chat.listener.ChatOnItemLongClickListener;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.databinding.VdbSendMessageLbsBinding;

public class SendLbsViewHolder extends ChatMessageViewHolder<VdbSendMessageLbsBinding> {

    /**
     * Optional; a null listener leaves taps on the content without effect.
     */
    private ChatContentOnClickListener mOnClickListener;

    public SendLbsViewHolder(LayoutInflater inflate, ViewGroup parent, ChatContentOnClickListener clickContentListener, ChatOnItemLongClickListener longClickListener) {
        super(VdbSendMessageLbsBinding.inflate(inflate, parent, false), longClickListener);
        this.mOnClickListener = clickContentListener;
    }

    @Override
    public void bind(final ChatMessageCellModel cellModel, final int position) {
        super.bind(cellModel, position);
        binding.llChatContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.OnClickChatContent(v, cellModel.getData(), position);
                }
            }
        });
        binding.llChatContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemLongClickListener != null) {
                    // Read at press time, so the reported position stays correct if rows above
                    // were inserted or removed after this bind.
                    int longClickPosition = getAdapterPosition();
                    mOnItemLongClickListener.onItemLongClick(v, mCellModel.getData(), longClickPosition);
                }
                // Returning true consumes the long press so no click follows it.
                return true;
            }
        });
        binding.sdvAvatar.setSid("chat");
        binding.setCellModel(cellModel);
        binding.executePendingBindings();
    }

}
