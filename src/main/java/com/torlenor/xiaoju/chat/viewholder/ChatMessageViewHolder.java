/*
 * Base for chat message rows built from a data-binding layout. It reports a long press anywhere on
 * the row to a ChatOnItemLongClickListener, with the message data and adapter position; subclasses
 * add their own bind logic.
 */
package com.torlenor.xiaoju.chat.viewholder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.anbetter.log.MLog;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.chat.listener.ChatOnItemLongClickListener;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;

public abstract class ChatMessageViewHolder<VDB extends ViewDataBinding> extends BaseVdbViewHolder<ChatMessageCellModel, VDB> {

    protected ChatOnItemLongClickListener mOnItemLongClickListener;

    public ChatMessageViewHolder(VDB b, ChatOnItemLongClickListener listener) {
        super(b);
        mOnItemLongClickListener = listener;
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                MLog.i("onLongClick");
                if (mOnItemLongClickListener != null) {
                    // Read at press time, so moves since the last bind are reflected; RecyclerView
                    // gives NO_POSITION (-1) for a row being removed.
                    int position = getAdapterPosition();
                    mOnItemLongClickListener.onItemLongClick(v, mCellModel.getData(), position);
                }
                return false;
            }
        });
    }
}
