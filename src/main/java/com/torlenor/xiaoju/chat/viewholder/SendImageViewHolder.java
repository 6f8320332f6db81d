/*
 * Binds a sent image row. It sizes the image view from the cell model and loads the message's
 * big_url through a controller listener tied to that view. Taps on the content go to the content
 * click listener, and long presses go to the item long-click listener. The tap passes the data and
 * position captured when bind ran; the long press uses the base-class model and the holder's
 * adapter position at press time.
 */
package com.torlenor.xiaoju.chat.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.fresco.helper.Phoenix;
import com.torlenor.xiaoju.chat.image.controller.ChatSingleImageControllerListener;
import com.torlenor.xiaoju.chat.listener.ChatContentOnClickListener;
import com.torlenor.xiaoju.chat.listener.ChatOnItemLongClickListener;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.chat.utils.LayoutParamsUtils;
import com.torlenor.xiaoju.databinding.VdbSendMessageImageBinding;

public class SendImageViewHolder extends ChatMessageViewHolder<VdbSendMessageImageBinding> {

    /**
     * May be null; taps on the content then do nothing.
     */
    private ChatContentOnClickListener mOnClickListener;

    public SendImageViewHolder(LayoutInflater inflate, ViewGroup parent, ChatContentOnClickListener clickContentListener, ChatOnItemLongClickListener longClickListener) {
        super(VdbSendMessageImageBinding.inflate(inflate, parent, false), longClickListener);
        this.mOnClickListener = clickContentListener;
    }

    @Override
    public void bind(final ChatMessageCellModel cellModel, final int position) {
        super.bind(cellModel, position);
        // Sizing comes first, so the view has its adjusted size when the load starts.
        LayoutParamsUtils.adjustLayoutParams(binding.sdvContent, cellModel);

        Phoenix.with(binding.sdvContent).setControllerListener(new ChatSingleImageControllerListener(binding.sdvContent)).load(cellModel.getData().big_url);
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
                    int longClickPosition = getAdapterPosition();
                    mOnItemLongClickListener.onItemLongClick(v, mCellModel.getData(), longClickPosition);
                }
                // Returns false, so the long press is not reported as consumed.
                return false;
            }
        });
        binding.sdvAvatar.setSid("chat");
        binding.setCellModel(cellModel);
        // Applies the binding at once, so the row is laid out with this message's data.
        binding.executePendingBindings();
    }

}
