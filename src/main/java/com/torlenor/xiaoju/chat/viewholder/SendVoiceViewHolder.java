/*
 * Binds a sent voice message row whose bubble width grows with the recording length, and toggles
 * playback on tap. Binding sizes the bubble, asks Apis to fetch the voice file ahead of time, and
 * installs tap and long-press handlers. Play state lives in the cell model's isVoicePlaying flag,
 * which the tap handler sets and the player callbacks clear. Before playing, a notification
 * carrying the message is sent through MessageNotifyCenter.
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
import com.torlenor.xiaoju.databinding.VdbSendMessageVoiceBinding;
import com.torlenor.xiaoju.network.Apis;

public class SendVoiceViewHolder extends ChatMessageViewHolder<VdbSendMessageVoiceBinding> {
    private static final int MAX_VOICE_LENGTH = 60; //最长文字录音时长

    /**
     * Pixels per second of voice: the screen width minus 130 dp, divided by 60 with integer
     * division. On a 1080 px screen at density 3 that is (1080 - 390) / 60 = 11. It can read
     * itemView because field initializers run after the superclass constructor returns.
     */
    private int mVoiceItemWidth = (DensityUtil.getDisplayWidth(itemView.getContext()) - DensityUtil.dipToPixels(itemView.getContext(), 130)) / MAX_VOICE_LENGTH;

    public SendVoiceViewHolder(LayoutInflater inflater, ViewGroup parent, ChatOnItemLongClickListener onItemLongClickListener) {
        super(VdbSendMessageVoiceBinding.inflate(inflater, parent, false), onItemLongClickListener);
    }

    @Override
    public void bind(final ChatMessageCellModel cellModel, final int position) {
        super.bind(cellModel, position);
        binding.sdvAvatar.setSid("chat");
        ViewGroup.LayoutParams layoutParams = binding.bubble.getLayoutParams();
        int voiceLength = cellModel.getData().voice_length;
        // Recordings of 20 seconds or less all get the 20-second width; with 11 px per second, 5 s
        // gives 220 px and 30 s gives 330 px.
        if(voiceLength > 20){
            layoutParams.width = mVoiceItemWidth * voiceLength;
        }else{
            layoutParams.width = mVoiceItemWidth * 20;
        }
        //预加载语音播放的文件
        Apis.downloadVoice(cellModel.getVoiceUrl());
        binding.bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a bubble that is playing stops playback instead of starting it again.
                if(cellModel.isVoicePlaying.get()){
                    cellModel.isVoicePlaying.set(false);
                    VoicePlayManager.get().stopVoice();
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putInt("method", EventType.OBSERVABLE_CHAT_VOICE_PLAY_STATUS);
                    // getData() must be Parcelable at runtime, or this cast throws
                    // ClassCastException.
                    bundle.putParcelable("data", (Parcelable) cellModel.getData());
                    MessageNotifyCenter.getInstance().doNotify(bundle);
                    cellModel.isVoicePlaying.set(true);
                    // The flag is set before playback starts; stop, completion and error each
                    // clear it, while onStart leaves it as is.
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
                    int adapterPosition = getAdapterPosition();
                    mOnItemLongClickListener.onItemLongClick(v, mCellModel.getData(), adapterPosition);
                }
                return true;
            }
        });
        binding.setCellModel(cellModel);
        binding.executePendingBindings();
    }
}
