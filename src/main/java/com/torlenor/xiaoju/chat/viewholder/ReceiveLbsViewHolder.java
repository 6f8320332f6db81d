/*
 * Binds a received location chat row. It sends taps on the content area to the content click
 * listener and long presses to the item long-click listener, then hands the cell model to the
 * data-binding layout. The tap reports the data and position captured when bind ran. The long
 * press reads the base-class model field and the holder's adapter position at the moment of the
 * press.
 */
package com.torlenor.xiaoju.chat.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlenor.xiaoju.chat.listener.ChatContentOnClickListener;
import com.torlenor.xiaoju.chat.listener.ChatOnItemLongClickListener;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.databinding.VdbReceivedMessageLbsBinding;

public class ReceiveLbsViewHolder extends ChatMessageViewHolder<VdbReceivedMessageLbsBinding> {

    /**
     * Optional; when it is null, taps on the content do nothing.
     */
    private ChatContentOnClickListener mOnClickListener;

    public ReceiveLbsViewHolder(LayoutInflater inflate, ViewGroup parent, ChatContentOnClickListener clickContentListener, ChatOnItemLongClickListener longClickListener) {
        super(VdbReceivedMessageLbsBinding.inflate(inflate, parent, false), longClickListener);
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
                    // The position is read at press time, so it stays correct if rows above were
                    // inserted or removed after this bind.
                    int longClickPosition = getAdapterPosition();
                    mOnItemLongClickListener.onItemLongClick(v, mCellModel.getData(), longClickPosition);
                }
                // Returning true consumes the long press so no click follows it.
                return true;
            }
        });
        binding.sdvAvatar.setSid("chat");
        binding.setCellModel(cellModel);
        // Applies the bound model to the views now rather than on the next frame, so the row is
        // laid out with this message's data.
        binding.executePendingBindings();
    }
}
