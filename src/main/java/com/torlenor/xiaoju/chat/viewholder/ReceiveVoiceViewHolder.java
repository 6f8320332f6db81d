/*
 * Binds a received voice message. It sizes the bubble by the clip's length, requests the voice
 * file, and toggles playback on tap. Play state lives in the cell model's isVoicePlaying: the tap
 * handler sets it and the player callbacks clear it. The first play of an unread message also
 * marks it read, both locally and on the server, and broadcasts a play-status event.
 */
package com.torlenor.xiaoju.chat.viewholder;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.chat.listener.ChatOnItemLongClickListener;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.chat.voice.play.OnMediaPlayerListener;
import com.torlenor.xiaoju.chat.voice.play.VoicePlayManager;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.databinding.VdbReceivedMessageVoiceBinding;
import com.torlenor.xiaoju.network.Apis;

public class ReceiveVoiceViewHolder extends ChatMessageViewHolder<VdbReceivedMessageVoiceBinding> {

    /**
     * Longest clip length the width scale is built for. The free screen width is divided by this
     * value to get the width for each second.
     */
    private static final int MAX_VOICE_LENGTH = 60;
    private int mVoiceItemWidth;

    public ReceiveVoiceViewHolder(LayoutInflater inflate, ViewGroup parent, ChatOnItemLongClickListener longClickListener) {
        super(VdbReceivedMessageVoiceBinding.inflate(inflate, parent, false), longClickListener);
        // 每秒语音对应的气泡宽度
        int screenWidth = DensityUtil.getDisplayWidth(itemView.getContext());
        int voiceIconWidth = DensityUtil.dipToPixels(itemView.getContext(), 130);
        // Uses integer division. For example, a 1080 px screen with 130 dp at 3x density (390 px)
        // gives (1080 - 390) / 60 = 11 px per second.
        mVoiceItemWidth = ( screenWidth - voiceIconWidth ) / MAX_VOICE_LENGTH;

    }

    @Override
    public void bind(final ChatMessageCellModel cellModel, final int position) {
        super.bind(cellModel, position);
        ViewGroup.LayoutParams layoutParams = binding.bubble.getLayoutParams();
        int voice_length = cellModel.getData().voice_length;
        // Clips of 20 seconds or less share a minimum width of 20 units. At 11 px per unit, a 5
        // second clip gets 220 px and a 45 second clip gets 495 px.
        if (voice_length > 20) {
            layoutParams.width = voice_length * mVoiceItemWidth;
        } else {
            layoutParams.width = 20 * mVoiceItemWidth;
        }
        // The download is requested on every bind, before any tap.
        Apis.downloadVoice(cellModel.getVoiceUrl());
        binding.bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the clip is playing stops playback instead of restarting it.
                if (cellModel.isVoicePlaying.get()) {
                    cellModel.isVoicePlaying.set(false);
                    VoicePlayManager.get().stopVoice();
                } else {
                    // A readStatus of 0 means unread here. It is set to 1 through both the setter
                    // and the observable field before the server call, so the view shows it as
                    // read at once.
                    if (cellModel.readStatus.get() == 0) {
                        cellModel.setReadStatus(1);
                        cellModel.readStatus.set(1);
                        Apis.resetReadStatus(cellModel.getChatUid(), cellModel.getMTime(), null);
                    }
                    Bundle data = new Bundle();
                    data.putInt("method", EventType.OBSERVABLE_CHAT_VOICE_PLAY_STATUS);
                    // The cast throws ClassCastException if the message data does not implement
                    // Parcelable.
                    data.putParcelable("data", (Parcelable) cellModel.getData());
                    MessageNotifyCenter.getInstance().doNotify(data);
                    // Set before playback is requested. onStop, onCompletion and onError each
                    // reset it to false, so onStart has nothing left to do.
                    cellModel.isVoicePlaying.set(true);
                    VoicePlayManager.get().downloadAndPlay(cellModel.getVoiceUrl(), new OnMediaPlayerListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onStop() {
                            cellModel.isVoicePlaying.set(false);
                        }

                        @Override
                        public void onCompletion() {
                            cellModel.isVoicePlaying.set(false);
                        }

                        @Override
                        public void onError() {
                            cellModel.isVoicePlaying.set(false);
                        }
                    });

                }
            }
        });
        binding.bubble.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemLongClickListener != null) {
                    int longClickPosition = getAdapterPosition();
                    mOnItemLongClickListener.onItemLongClick(v, mCellModel.getData(), longClickPosition);
                }
                return true;
            }
        });
        binding.sdvAvatar.setSid("chat");
        binding.setCellModel(cellModel);
        binding.executePendingBindings();
    }
}
