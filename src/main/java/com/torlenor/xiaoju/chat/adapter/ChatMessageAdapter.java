/*
 * Maps each row of a paged chat message list to a RecyclerView row layout and fills it with data.
 * For a position, getBLMItemViewType turns the row's model (a chat message with a content type and
 * a direction, or a timestamp) into an integer code. onCreateBLMViewHolder turns that code into a
 * view holder built from the shared LayoutInflater and the two listeners. onBindBLMViewHolder
 * reads the same row again and casts the holder by that code before calling its bind. The three
 * methods must agree code by code, and the RecyclerView callbacks delegate to them after
 * onCreateViewHolder makes sure the inflater exists.
 */
package com.torlenor.xiaoju.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseListPagingAdapter;
import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.chat.listener.ChatContentOnClickListener;
import com.torlenor.xiaoju.chat.listener.ChatOnItemLongClickListener;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.chat.model.ChatMessageListRequest;
import com.torlenor.xiaoju.chat.model.ChatMessageType;
import com.torlenor.xiaoju.chat.model.TimestampInfo;
import com.torlenor.xiaoju.chat.viewholder.ChatConfirmOrderViewHolder;
import com.torlenor.xiaoju.chat.viewholder.ChatOrderViewHolder;
import com.torlenor.xiaoju.chat.viewholder.ChatSystemViewHolder;
import com.torlenor.xiaoju.chat.viewholder.ChatTimestampViewHolder;
import com.torlenor.xiaoju.chat.viewholder.ReceiveFlowerViewHolder;
import com.torlenor.xiaoju.chat.viewholder.ReceiveGiftViewHolder;
import com.torlenor.xiaoju.chat.viewholder.ReceiveImageViewHolder;
import com.torlenor.xiaoju.chat.viewholder.ReceiveLbsViewHolder;
import com.torlenor.xiaoju.chat.viewholder.ReceiveStoreViewHolder;
import com.torlenor.xiaoju.chat.viewholder.ReceiveTxtViewHolder;
import com.torlenor.xiaoju.chat.viewholder.ReceiveUnknownViewHolder;
import com.torlenor.xiaoju.chat.viewholder.ReceiveVideoChatViewHolder;
import com.torlenor.xiaoju.chat.viewholder.ReceiveVoiceViewHolder;
import com.torlenor.xiaoju.chat.viewholder.SendFlowerViewHolder;
import com.torlenor.xiaoju.chat.viewholder.SendGiftViewHolder;
import com.torlenor.xiaoju.chat.viewholder.SendImageViewHolder;
import com.torlenor.xiaoju.chat.viewholder.SendLbsViewHolder;
import com.torlenor.xiaoju.chat.viewholder.SendStoreViewHolder;
import com.torlenor.xiaoju.chat.viewholder.SendTxtViewHolder;
import com.torlenor.xiaoju.chat.viewholder.SendVideoChatViewHolder;
import com.torlenor.xiaoju.chat.viewholder.SendVoiceViewHolder;

/**
 * desc: 全部聊天信息列表
 */

public class ChatMessageAdapter extends BaseListPagingAdapter<ChatMessageListRequest> {
    /**
     * Click listener handed to the image, location and store holders in both directions, always
     * together with the long-click listener. Text, voice, order, gift, flower and video-chat
     * holders get only the long-click listener.
     */
    private ChatContentOnClickListener mOnPhotoClickListener;
    /**
     * Long-click listener passed to every holder except the timestamp and system-message holders,
     * which are built without any listener.
     */
    private ChatOnItemLongClickListener mOnLongClickListener;

    /**
     * Both listeners are stored before any holder exists, so every holder created later receives
     * the same two instances.
     */
    public ChatMessageAdapter(ChatMessageListRequest list,
                              ChatContentOnClickListener onClickListener,
                              ChatOnItemLongClickListener onLongClickListener) {
        // The paged request list goes to the superclass; every method below reads rows through the
        // inherited mList.
        super(list);

        mOnPhotoClickListener = onClickListener;
        mOnLongClickListener = onLongClickListener;

    }

    /**
     * View-type codes shared by the three dispatch methods. Each value must stay distinct, because
     * the switch statements below use them as case labels and RecyclerView keeps a separate
     * recycling pool per code. Sent and received variants of the same content type get different
     * codes, so their holders are never reused for each other.
     */
    private static final int MESSAGE_TYPE_RECV_TXT = 0;
    private static final int MESSAGE_TYPE_SENT_TXT = 1;
    private static final int MESSAGE_TYPE_SENT_IMAGE = 2;
    private static final int MESSAGE_TYPE_SENT_LOCATION = 3;
    private static final int MESSAGE_TYPE_RECV_LOCATION = 4;
    private static final int MESSAGE_TYPE_RECV_IMAGE = 5;
    private static final int MESSAGE_TYPE_SENT_VOICE = 6;
    private static final int MESSAGE_TYPE_RECV_VOICE = 7;
    private static final int MESSAGE_TYPE_SENT_SHARE = 10;//发送门店
    private static final int MESSAGE_TYPE_RECV_SHARE = 11;//接受门店
    private static final int MESSAGE_TYPE_TIMESTAMP = 12;//时间戳
    private static final int MESSAGE_TYPE_ORDER = 13;//订单
    private static final int MESSAGE_TYPE_SYSTEM_RECV_TXT = 14;//系统消息
    private static final int MESSAGE_TYPE_SYSTEM_SENT_TXT = 15;//系统消息

    private static final int MESSAGE_TYPE_CONFIRM_ORDER = 16;//确认订单

    private static final int MESSAGE_TYPE_RECV_GIFT = 17;//收到礼物
    private static final int MESSAGE_TYPE_SENT_GIFT = 18;//发送礼物

    private static final int MESSAGE_TYPE_RECV_ROSE = 19;//收到玫瑰
    private static final int MESSAGE_TYPE_SENT_ROSE = 20;//发送玫瑰

    private static final int MESSAGE_TYPE_RECV_VIDEO_CHAT = 21;//收到视频聊天
    private static final int MESSAGE_TYPE_SENT_VIDEO_CHAT = 22;//发送视频聊天

    /**
     * Video codes sit at 8 and 9, between the voice and share codes; only their distinctness
     * matters, not their order.
     */
    private static final int MESSAGE_TYPE_RECV_VIDEO = 9;
    private static final int MESSAGE_TYPE_SENT_VIDEO = 8;

    /**
     * Catch-all code for a chat message of an unlisted content type and for any row model that is
     * neither a chat message nor a timestamp.
     */
    private static final int MESSAGE_TYPE_RECV_UNKNOWN = 100;//未知

    @Override
    public int getItemCount() {
        // Row count is the size of the request list, so rows added to it only appear after the
        // adapter is notified.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the method that decides the layout from the row model at this position.
        return getBLMItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once, from the context of the first parent seen, and reused for
        // every later holder; each holder constructor below receives it as its first argument.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        return onCreateBLMViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The code is recomputed from the row at this position rather than read from the holder,
        // so it matches the holder's class only while that row keeps the same model it had when
        // the holder was created.
        onBindBLMViewHolder(holder, position, getItemViewType(position));
    }

    @Override
    public int getBLMItemViewType(int position) {

        // Position must lie within the list's items; get throws on an index outside that range.
        IModel message = mList.getItems().get(position);

        // Chat messages are sorted first by content type and then, for most types, by direction.
        // For example, a GIFT message whose isReceive() is true yields 17 and later gets a
        // ReceiveGiftViewHolder, while the same message with isReceive() false yields 18 and a
        // SendGiftViewHolder.
        if (message instanceof ChatMessageCellModel) {
            ChatMessageCellModel chatMessageCellModel = (ChatMessageCellModel) message;
            if (chatMessageCellModel.getType() == ChatMessageType.TXT) {
                // 系统通知账号发出的文本按系统消息展示
                if (chatMessageCellModel.getSendUID() == 10000000L) {
                    return chatMessageCellModel.isReceive() ?
                            MESSAGE_TYPE_SYSTEM_RECV_TXT : MESSAGE_TYPE_SYSTEM_SENT_TXT;
                }
                return chatMessageCellModel.isReceive() ?
                        MESSAGE_TYPE_RECV_TXT : MESSAGE_TYPE_SENT_TXT;
            } else if (chatMessageCellModel.getType() == ChatMessageType.IMAGE) {
                return chatMessageCellModel.isReceive() ?
                        MESSAGE_TYPE_RECV_IMAGE : MESSAGE_TYPE_SENT_IMAGE;

            } else if (chatMessageCellModel.getType() == ChatMessageType.LOCATION) {
                return chatMessageCellModel.isReceive() ?
                        MESSAGE_TYPE_RECV_LOCATION : MESSAGE_TYPE_SENT_LOCATION;

            } else if (chatMessageCellModel.getType() == ChatMessageType.VOICE) {
                return chatMessageCellModel.isReceive() ?
                        MESSAGE_TYPE_RECV_VOICE : MESSAGE_TYPE_SENT_VOICE;

            } else if (chatMessageCellModel.getType() == ChatMessageType.VIDEO) {
                return chatMessageCellModel.isReceive() ?
                        MESSAGE_TYPE_RECV_VIDEO : MESSAGE_TYPE_SENT_VIDEO;

            } else if (chatMessageCellModel.getType() == ChatMessageType.SHARE) {
                return chatMessageCellModel.isReceive() ?
                        MESSAGE_TYPE_RECV_SHARE : MESSAGE_TYPE_SENT_SHARE;

            } else if (chatMessageCellModel.getType() == ChatMessageType.ORDER) {
                // Order and confirm-order rows get one code each whatever their direction, so a
                // single holder class lays out both sides.
                return MESSAGE_TYPE_ORDER;
            } else if (chatMessageCellModel.getType() == ChatMessageType.CONFIRM_ORDER) {
                return MESSAGE_TYPE_CONFIRM_ORDER;
            } else if (chatMessageCellModel.getType() == ChatMessageType.GIFT) {
                return chatMessageCellModel.isReceive() ?
                        MESSAGE_TYPE_RECV_GIFT : MESSAGE_TYPE_SENT_GIFT;
            } else if (chatMessageCellModel.getType() == ChatMessageType.RED_FLOWER) {
                return chatMessageCellModel.isReceive() ?
                        MESSAGE_TYPE_RECV_ROSE : MESSAGE_TYPE_SENT_ROSE;
            } else if (chatMessageCellModel.getType() == ChatMessageType.VIDEO_CHAT) {
                return chatMessageCellModel.isReceive() ?
                        MESSAGE_TYPE_RECV_VIDEO_CHAT : MESSAGE_TYPE_SENT_VIDEO_CHAT;
            } else {
                // Any content type missing from this chain falls back to the unknown code, so
                // adding a new ChatMessageType without a branch here shows the message in the
                // unknown layout.
                return MESSAGE_TYPE_RECV_UNKNOWN;
            }
        } else if (message instanceof TimestampInfo) {
            // Timestamp rows are separators inserted among the messages and have their own code
            // and holder.
            return MESSAGE_TYPE_TIMESTAMP;
        } else {
            return MESSAGE_TYPE_RECV_UNKNOWN;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBLMViewHolder(ViewGroup parent, int viewType) {
        // Each case must build the exact holder class that the bind switch below casts to for the
        // same code; a mismatch raises ClassCastException at bind time.
        switch (viewType) {
            case MESSAGE_TYPE_RECV_TXT:
                // 接受文本类型
                return new ReceiveTxtViewHolder(mLayoutInflater, parent, mOnLongClickListener);
            case MESSAGE_TYPE_SENT_TXT:
                // 发送文本
                return new SendTxtViewHolder(mLayoutInflater, parent, mOnLongClickListener);
            case MESSAGE_TYPE_SENT_IMAGE:
                // 发送图片的viewholder
                return new SendImageViewHolder(mLayoutInflater, parent,
                        mOnPhotoClickListener, mOnLongClickListener);
            case MESSAGE_TYPE_SENT_VOICE:
                // 发送语音
                return new SendVoiceViewHolder(mLayoutInflater, parent, mOnLongClickListener);
            case MESSAGE_TYPE_RECV_VOICE:
                // 接受语音
                return new ReceiveVoiceViewHolder(mLayoutInflater, parent, mOnLongClickListener);
            case MESSAGE_TYPE_RECV_IMAGE:
                // 接受图片
                return new ReceiveImageViewHolder(mLayoutInflater, parent,
                        mOnPhotoClickListener, mOnLongClickListener);
            case MESSAGE_TYPE_RECV_LOCATION:
                // 接受位置
                return new ReceiveLbsViewHolder(mLayoutInflater, parent,
                        mOnPhotoClickListener, mOnLongClickListener);
            case MESSAGE_TYPE_SENT_LOCATION:
                // 发送位置
                return new SendLbsViewHolder(mLayoutInflater, parent,
                        mOnPhotoClickListener, mOnLongClickListener);
            case MESSAGE_TYPE_SENT_SHARE:
                // 发送门店
                return new SendStoreViewHolder(mLayoutInflater, parent,
                        mOnPhotoClickListener, mOnLongClickListener);
            case MESSAGE_TYPE_RECV_SHARE:
                // 接受门店
                return new ReceiveStoreViewHolder(mLayoutInflater, parent,
                        mOnPhotoClickListener, mOnLongClickListener);
            case MESSAGE_TYPE_TIMESTAMP:
                //时间戳
                return new ChatTimestampViewHolder(mLayoutInflater, parent);
            case MESSAGE_TYPE_ORDER:
                //订单
                return new ChatOrderViewHolder(mLayoutInflater, parent, mOnLongClickListener);
            // Received and sent system text share one holder class, so the direction chosen
            // earlier only affects which recycling pool the view lands in.
            case MESSAGE_TYPE_SYSTEM_RECV_TXT:
            case MESSAGE_TYPE_SYSTEM_SENT_TXT:
                //系统消息
                return new ChatSystemViewHolder(mLayoutInflater, parent);
            case MESSAGE_TYPE_CONFIRM_ORDER:
                //确认订单
                return new ChatConfirmOrderViewHolder(mLayoutInflater, parent, mOnLongClickListener);
            // Both video codes and the unknown code build the unknown-message holder, so those
            // rows use the same layout.
            case MESSAGE_TYPE_SENT_VIDEO:
            case MESSAGE_TYPE_RECV_VIDEO:
            case MESSAGE_TYPE_RECV_UNKNOWN:
                //未知
                return new ReceiveUnknownViewHolder(mLayoutInflater, parent, mOnLongClickListener);
            case MESSAGE_TYPE_RECV_GIFT:
                //接收礼物
                return new ReceiveGiftViewHolder(mLayoutInflater, parent, mOnLongClickListener);
            case MESSAGE_TYPE_SENT_GIFT:
                //发送礼物
                return new SendGiftViewHolder(mLayoutInflater, parent, mOnLongClickListener);
            case MESSAGE_TYPE_RECV_ROSE:
                //接收玫瑰
                return new ReceiveFlowerViewHolder(mLayoutInflater, parent, mOnLongClickListener);
            case MESSAGE_TYPE_SENT_ROSE:
                //发送玫瑰
                return new SendFlowerViewHolder(mLayoutInflater, parent, mOnLongClickListener);
            case MESSAGE_TYPE_RECV_VIDEO_CHAT:
                //接收视频聊天
                return new ReceiveVideoChatViewHolder(mLayoutInflater, parent, mOnLongClickListener);
            case MESSAGE_TYPE_SENT_VIDEO_CHAT:
                //发送视频聊天
                return new SendVideoChatViewHolder(mLayoutInflater, parent, mOnLongClickListener);
            // A code not listed above produces no holder here.
            default:
                break;

        }
        return null;
    }

    @Override
    public void onBindBLMViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        // The row is fetched again by position, the same way getBLMItemViewType did, so both
        // methods must see the same list contents.
        IModel message = mList.getItems().get(position);

        if (message instanceof ChatMessageCellModel) {
            ChatMessageCellModel chatMessageCellModel = (ChatMessageCellModel) message;
            // Every recognised chat code is bound through the switch; the unknown code goes to the
            // else branch, which matches the ReceiveUnknownViewHolder built for code 100.
            if (viewType != MESSAGE_TYPE_RECV_UNKNOWN) {
                switch (viewType) {
                    case MESSAGE_TYPE_RECV_TXT:
                        ((ReceiveTxtViewHolder) holder).bind(chatMessageCellModel, position);
                        break;
                    case MESSAGE_TYPE_SENT_TXT:
                        ((SendTxtViewHolder) holder).bind(chatMessageCellModel, position);
                        break;
                    case MESSAGE_TYPE_SENT_IMAGE:
                        ((SendImageViewHolder) holder).bind(chatMessageCellModel, position);
                        break;
                    case MESSAGE_TYPE_SENT_LOCATION:
                        ((SendLbsViewHolder) holder).bind(chatMessageCellModel, position);
                        break;
                    case MESSAGE_TYPE_RECV_LOCATION:
                        ((ReceiveLbsViewHolder) holder).bind(chatMessageCellModel, position);
                        break;
                    case MESSAGE_TYPE_RECV_IMAGE:
                        ((ReceiveImageViewHolder) holder).bind(chatMessageCellModel, position);
                        break;
                    case MESSAGE_TYPE_SENT_VOICE:
                        ((SendVoiceViewHolder) holder).bind(chatMessageCellModel, position);
                        break;
                    case MESSAGE_TYPE_RECV_VOICE:
                        ((ReceiveVoiceViewHolder) holder).bind(chatMessageCellModel, position);
                        break;
                    // For the two video codes nothing is bound here, so the holder built for them
                    // keeps whatever it shows by default or from its last use.
                    case MESSAGE_TYPE_SENT_VIDEO:
                    case MESSAGE_TYPE_RECV_VIDEO:
                        break;
                    case MESSAGE_TYPE_SENT_SHARE:
                        ((SendStoreViewHolder) holder).bind(chatMessageCellModel, position);
                        break;
                    case MESSAGE_TYPE_RECV_SHARE:
                        ((ReceiveStoreViewHolder) holder).bind(chatMessageCellModel, position);
                        break;
                    case MESSAGE_TYPE_ORDER:
                        //订单
                        ((ChatOrderViewHolder) holder).bind(chatMessageCellModel, position);
                        break;
                    case MESSAGE_TYPE_SYSTEM_RECV_TXT:
                    case MESSAGE_TYPE_SYSTEM_SENT_TXT:
                        //系统消息
                        ((ChatSystemViewHolder) holder).bind(chatMessageCellModel, position);
                        break;
                    case MESSAGE_TYPE_CONFIRM_ORDER:
                        //确认订单
                        ((ChatConfirmOrderViewHolder) holder).bind(chatMessageCellModel, position);
                        break;
                    case MESSAGE_TYPE_RECV_GIFT:
                        //接收礼物
                        ((ReceiveGiftViewHolder) holder).bind(chatMessageCellModel, position);
                        break;
                    case MESSAGE_TYPE_SENT_GIFT:
                        //发送礼物
                        ((SendGiftViewHolder) holder).bind(chatMessageCellModel, position);
                        break;
                    case MESSAGE_TYPE_RECV_ROSE:
                        //接收玫瑰
                        ((ReceiveFlowerViewHolder) holder).bind(chatMessageCellModel, position);
                        break;
                    case MESSAGE_TYPE_SENT_ROSE:
                        //发送玫瑰
                        ((SendFlowerViewHolder) holder).bind(chatMessageCellModel, position);
                        break;
                    case MESSAGE_TYPE_RECV_VIDEO_CHAT:
                        //接收视频聊天
                        ((ReceiveVideoChatViewHolder) holder).bind(chatMessageCellModel, position);
                        break;
                    case MESSAGE_TYPE_SENT_VIDEO_CHAT:
                        //发送视频聊天
                        ((SendVideoChatViewHolder) holder).bind(chatMessageCellModel, position);
                        break;

                }
            } else {
                //未知
                ((ReceiveUnknownViewHolder) holder).bind(chatMessageCellModel, position);
            }

        } else if (message instanceof TimestampInfo) {
            // Timestamp rows only ever get code 12 from getBLMItemViewType, so only that case is
            // handled here. A row model of any other class got code 100 and an unknown-message
            // holder, but neither branch of this method matches it, so the holder is not bound
            // here.
            TimestampInfo timestampInfo = (TimestampInfo) message;
            switch (viewType) {
                case MESSAGE_TYPE_TIMESTAMP:
                    //时间戳
                    ((ChatTimestampViewHolder) holder).bind(timestampInfo, position);
                    break;

            }
        }
    }
}
