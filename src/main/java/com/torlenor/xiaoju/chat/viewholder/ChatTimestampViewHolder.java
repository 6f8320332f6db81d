/*
 * Binds a TimestampInfo row, which is not a chat message cell, by writing its time value into the
 * timestamp text view; it has no click or long-press handling.
 */
package com.torlenor.xiaoju.chat.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.chat.model.TimestampInfo;
import com.torlenor.xiaoju.databinding.VdbChatTimeStampBinding;

public class ChatTimestampViewHolder extends BaseVdbViewHolder<TimestampInfo, VdbChatTimeStampBinding> {

    public ChatTimestampViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(VdbChatTimeStampBinding.inflate(inflater, parent, false));
    }

    @Override
    public void bind(TimestampInfo cellModel, int i) {
        super.bind(cellModel, i);
        binding.tvTimestamp.setText(cellModel.time);
        binding.executePendingBindings();
    }
}
