/*
 * Builds and binds the rows of the message list. The provider inflates the data-binding layout and
 * wraps it in a holder. bind pushes the cell model into that binding and fills the message text,
 * rendered as spans for text messages. It also installs a long-press menu whose entries depend on
 * whether the chat is a system message, unread or pinned. Picking an entry sends an action code to
 * the shared item-click listener, and opening the menu sends code 4.
 */
package com.torlenor.xiaoju.message.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.solnevel.beyond.list.helper.ViewHolderProvider;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.common.model.SpanString;
import com.torlenor.xiaoju.databinding.VdbMessageItemBinding;
import com.torlenor.xiaoju.message.model.MessageCellModel;

public class MessageListViewHolderProvider extends ViewHolderProvider<MessageCellModel,
        MessageListViewHolderProvider.MessageListViewHolder> {

    public MessageListViewHolderProvider(boolean alternateFooter) {
        super(alternateFooter);
    }

    /**
     * attachToParent is false because the list adds the row view itself; parent only supplies
     * layout parameters.
     */
    @Override
    public MessageListViewHolder onCreateViewHolder(LayoutInflater inflater,
                                                    ViewGroup parent,
                                                    OnItemClickListener3 onItemClickListener3) {
        // 获取当前需要借口的出Binding类，把inflater向下传。
        VdbMessageItemBinding binding = VdbMessageItemBinding.inflate(
                inflater, parent, false);

        return new MessageListViewHolder(binding, onItemClickListener3);
    }

    public static class MessageListViewHolder extends BaseVdbViewHolder<MessageCellModel, VdbMessageItemBinding> {
        /**
         * Holds only the popup from the most recent long press on this holder, which dismiss
         * closes.
         */
        private AttachListPopupView mListPopupView;

        public MessageListViewHolder(VdbMessageItemBinding binding, OnItemClickListener3<MessageCellModel> onItemClickListener3) {
            super(binding, onItemClickListener3);
        }

        @Override
        public void bind(MessageCellModel cellModel, int position) {
            super.bind(cellModel, position);

            binding.setCellModel(cellModel);

            // Null cells skip this step, so tvMessage is left to the data binding alone.
            if (!cellModel.isNull()) {
                if (cellModel.isText()) {
                    SpanString.setText(binding.tvMessage, cellModel.getSpanContent());
                } else {
                    binding.tvMessage.setText(cellModel.getContent());
                }
            }

            // A new builder is made on every bind, anchored to this row's itemView.
            XPopup.Builder builder = new XPopup.Builder(mContext)
                    .watchView(itemView);
            // Each bind replaces the listener, so a recycled row acts on the cell model it
            // currently shows.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    String[] items;
                    // A system message gets a single mark-as-read entry, and no menu once read.
                    // Other chats list mark-as-read only when unread, then pin or unpin by state,
                    // then delete.
                    if (cellModel.isSystemMessage()) {
                        if (cellModel.hasUnread()) {
                            items = new String[]{"标记为已读"};
                        } else {
                            items = null;
                        }
                    } else {
                        if (cellModel.hasUnread()) {
                            if (cellModel.hasTop()) {
                                items = new String[]{"标记为已读", "取消置顶", "删除该聊天"};
                            } else {
                                items = new String[]{"标记为已读", "置顶聊天", "删除该聊天"};
                            }
                        } else {
                            if (cellModel.hasTop()) {
                                items = new String[]{"取消置顶", "删除该聊天"};
                            } else {
                                items = new String[]{"置顶聊天", "删除该聊天"};
                            }
                        }
                    }

                    // Returning true still consumes the long press even though no menu opens.
                    if(items == null) {
                        return true;
                    }

                    mListPopupView = builder.asAttachList(items, null, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            // Here position is the chosen entry's index in the menu and hides the
                            // row position, so this index is what reaches the listener. For an
                            // unread pinned chat, 0 gives 2, 1 gives 3 and 2 gives 1; for a read
                            // unpinned chat, 0 gives 0 and 1 gives 1.
                            int action = 0;
                            if (!cellModel.isSystemMessage()) {
                                if (cellModel.hasUnread()) {
                                    if (position == 0) {
                                        action = 2;
                                    } else if (position == 1) {
                                        if (cellModel.hasTop()) {
                                            action = 3;
                                        } else {
                                            action = 0;
                                        }
                                    } else if (position == 2) {
                                        action = 1;
                                    } else {
                                        action = 0;
                                    }
                                } else {
                                    if (position == 0) {
                                        if (cellModel.hasTop()) {
                                            action = 3;
                                        } else {
                                            action = 0;
                                        }
                                    } else if (position == 1) {
                                        action = 1;
                                    } else {
                                        action = 0;
                                    }
                                }
                            } else {
                                // A system menu only appears when unread and has one entry, so a
                                // selection yields 2.
                                if (cellModel.hasUnread()) {
                                    action = 2;
                                }
                            }

                            if (mOnItemClickListener3 != null) {
                                mOnItemClickListener3.onClick(v, cellModel, position, action);
                            }
                        }
                    });

                    mListPopupView.show();

                    // Code 4 is reported with the row position as soon as the menu opens, before
                    // any entry is chosen.
                    if (mOnItemClickListener3 != null) {
                        mOnItemClickListener3.onClick(v, cellModel, position, 4);
                    }

                    return true;
                }
            });

            // Applies the bindings now instead of on the next frame, so a reused row does not
            // briefly show the previous item.
            binding.executePendingBindings();
        }

        /**
         * Does nothing when no popup was opened or it is already hidden.
         */
        public void dismiss() {
            if (mListPopupView != null && mListPopupView.isShow()) {
                mListPopupView.dismiss();
            }
        }
    }
}
